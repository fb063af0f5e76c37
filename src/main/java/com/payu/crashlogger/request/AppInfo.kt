/*
 * Holds an app's build, identifier and version as a value type: equality compares all three
 * strings, and the hash folds them in order with multiplier 31.
 */
package com.payu.crashlogger.request

internal class AppInfo(val build: String, val identifier: String, val version: String) {
    override fun hashCode(): Int {
        var result = build.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    /**
     * Prints the fields under snake_case keys such as app_build.
     */
    override fun toString(): String =
        "App(app_build=$build, app_identifier=$identifier, app_version=$version)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false
        if (build != other.build) return false
        if (identifier != other.identifier) return false
        if (version != other.version) return false
        return true
    }
}
