/*
 * Groups the app, device and OS descriptions into one value whose equality and hash delegate to
 * each member's own equals and hashCode.
 */
package com.payu.crashlogger.request

internal class Contexts(val app: AppInfo, val device: DeviceInfo, val os: OsInfo) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contexts) return false
        if (app != other.app) return false
        if (device != other.device) return false
        if (os != other.os) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash keeps the app, device, os order; equal instances still hash alike because equals
        // checks the same three.
        var result = app.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + os.hashCode()
        return result
    }

    override fun toString(): String {
        return "Contexts(app=$app, device=$device, os=$os)"
    }
}
