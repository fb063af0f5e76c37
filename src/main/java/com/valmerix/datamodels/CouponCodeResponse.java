/*
 * Declares no fields, so Gson maps nothing from a JSON body into it.
 */
package com.valmerix.datamodels;

public class CouponCodeResponse {
}
