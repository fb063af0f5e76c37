package com.valmerix.datamodels;

public class SubCourse {
}
