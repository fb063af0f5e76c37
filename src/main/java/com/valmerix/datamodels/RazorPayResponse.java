package com.valmerix.datamodels;

public class RazorPayResponse {
}
