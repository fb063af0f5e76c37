package com.payu.crashlogger.request

/**
 * Device part of a crash report's contexts; compared by identity.
 */
internal class DeviceInfo
