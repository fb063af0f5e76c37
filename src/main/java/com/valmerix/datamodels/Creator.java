/*
 * Declares no fields, so Gson maps nothing from JSON into it.
 */
package com.valmerix.datamodels;

public class Creator {
}
