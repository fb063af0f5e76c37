/*
 * A singleton no-argument function that does nothing, usable wherever a () -> Unit is required.
 */
package com.valmerix

object UnitLambda : () -> Unit {
    override fun invoke() = Unit
}
