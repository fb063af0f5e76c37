/*
 * Model class with no fields or methods; instances carry no data.
 */
package com.valmerix.datamodels.contentPage;

public class Creator {
}
