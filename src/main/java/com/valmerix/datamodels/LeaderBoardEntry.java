package com.valmerix.datamodels;

public class LeaderBoardEntry {
}
