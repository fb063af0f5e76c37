/*
 * Declares a single refresh3 callback for implementing classes to supply.
 */
package com.valmerix.activity;

public interface Refreshable {
	void refresh3();
}
