package com.valmerix.datamodels;

public class WebUrlResponse {
}
