package com.valmerix.datamodels;

public class ErrorResponse {
}
