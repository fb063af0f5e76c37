/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.valmerix.datamodels;

public class TopEducator {
}
