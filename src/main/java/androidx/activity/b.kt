package androidx.activity

import android.content.Intent
import android.util.Log

import androidx.compose.runtime.h
import androidx.compose.runtime.r2

import com.google.android.gms.measurement.internal.zzgd

object b {
    @JvmStatic
    fun b(base: androidx.compose.ui.g, other: androidx.compose.ui.g): androidx.compose.ui.g {
        // An empty other modifier returns base unchanged, so no combined node wraps an empty
        // modifier.
        return if (other !== androidx.compose.ui.g.a.c) androidx.compose.ui.c(base, other) else base
    }

    @JvmStatic
    fun c(action: String?, type: String?, key: String?, value: String?): Intent {
        val intent = Intent(action)
        intent.setType(type)
        intent.putExtra(key, value)
        return intent
    }

    @JvmStatic
    fun d(builder: StringBuilder, number: Int, suffix: Char): String {
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun e(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        return builder.toString()
    }

    @JvmStatic
    fun f(changed: Int, content: androidx.compose.runtime.internal.a, scope: r2, composer: h, value: Int) {
        // Content is invoked before the composer call that receives value, so that order must
        // hold.
        content.N(scope, composer, changed)
        composer.e(value)
    }

    @JvmStatic
    fun g(measurementService: zzgd, message: String?) {
        measurementService.zzaA().zzj().zza(message)
    }

    @JvmStatic
    fun h(prefix: String, number: Int, tag: String?) {
        Log.d(tag, StringBuilder(prefix).append(number).toString())
    }

    @JvmStatic
    fun a(animation: androidx.compose.animation.core.f, time: Long): Boolean {
        // The animation counts as finished once the time reaches its b() value, inclusive of
        // equality.
        return time >= animation.b()
    }
}
