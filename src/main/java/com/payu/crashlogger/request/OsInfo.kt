/*
 * Describes the operating system by build, kernel version and version, with name fixed to
 * "Android"; equality and hashing cover all four fields, though name is the same for every
 * instance.
 */
package com.payu.crashlogger.request

class OsInfo(val build: String, val kernelVersion: String, val version: String) {
    /**
     * Not a constructor parameter, so it cannot be set by callers.
     */
    val name: String = "Android"

    override fun hashCode(): Int {
        var result = build.hashCode()
        result = 31 * result + kernelVersion.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    /**
     * Prints snake_case keys such as kernel_version.
     */
    override fun toString(): String =
        "Os(build=$build, kernel_version=$kernelVersion, name=$name, version=$version)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OsInfo) return false
        if (build != other.build) return false
        if (kernelVersion != other.kernelVersion) return false
        if (name != other.name) return false
        if (version != other.version) return false
        return true
    }
}
