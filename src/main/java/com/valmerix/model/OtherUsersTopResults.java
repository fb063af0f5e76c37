package com.valmerix.model;

public class OtherUsersTopResults {
}
