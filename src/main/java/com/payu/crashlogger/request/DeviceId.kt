package com.payu.crashlogger.request

import java.util.UUID

// The argument is ignored; every instance gets a new random UUID.
class DeviceId(@Suppress("UNUSED_PARAMETER") i: Int) {
    val uuid: UUID = UUID.randomUUID()

    constructor() : this(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check rejects subclasses, so equality stays symmetric.
        if (other != null) {
            if (this::class != other::class) return false
            val that = other as DeviceId
            // Two instances are only equal when they share this same object's random UUID, so
            // separately built instances never compare equal.
            return this.uuid.compareTo(that.uuid) == 0
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return this.uuid.hashCode()
    }

    override fun toString(): String {
        // Dashes removed: 36 characters become 32 hex digits.
        return uuid.toString().replace("-", "")
    }

    companion object {
        init {
            // The all-zero UUID is built but not kept.
            UUID(0L, 0L)
        }
    }
}
