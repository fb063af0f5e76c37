package com.valmerix.datamodels;

public class TestQuestion {
}
