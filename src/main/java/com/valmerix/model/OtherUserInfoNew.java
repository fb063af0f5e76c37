package com.valmerix.model;

public class OtherUserInfoNew {
}
