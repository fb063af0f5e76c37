/*
 * Contract for any object that can be asked to reload itself.
 */
package com.valmerix.activity;

public interface Reloadable {
    void reload();
}
