/*
 * Holds stateless one-call helpers for Compose, Intents, logging and string building; each
 * forwards its arguments to library calls and returns at once, so no call depends on another.
 */
package androidx.activity

import android.content.Intent
import android.util.Log

import androidx.compose.animation.core.Animation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

object b {
    @JvmStatic
    fun then(base: Modifier, other: Modifier): Modifier {
        // Identity check against the empty Modifier companion: combining with it returns base
        // itself rather than a CombinedModifier wrapper.
        return if (other !== Modifier) CombinedModifier(base, other) else base
    }

    @JvmStatic
    fun newIntentWithExtra(action: String?, type: String?, key: String?, value: String?): Intent {
        val intent = Intent(action)
        intent.setType(type)
        intent.putExtra(key, value)
        return intent
    }

    @JvmStatic
    fun appendNumber(builder: StringBuilder, number: Int, suffix: Char): String {
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        return builder.toString()
    }

    @JvmStatic
    fun <T> invokeAndStartGroup(
        changed: Int,
        content: Function3<SkippableUpdater<T>, Composer, Int, Unit>,
        scope: SkippableUpdater<T>,
        composer: Composer,
        value: Int
    ) {
        // Content runs with changed as its flags before the replaceable group keyed by value
        // opens, so that group is left open for the caller to end.
        content.invoke(scope, composer, changed)
        composer.startReplaceableGroup(value)
    }

    @JvmStatic
    fun logNumber(prefix: String, number: Int, tag: String?) {
        Log.d(tag, StringBuilder(prefix).append(number).toString())
    }

    @JvmStatic
    fun isFinished(animation: Animation<*, *>, time: Long): Boolean {
        // The animation counts as finished once the time reaches its duration, inclusive of
        // equality.
        return time >= animation.durationNanos
    }
}
