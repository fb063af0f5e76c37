package androidx.activity

import android.content.Intent

import androidx.compose.animation.core.m1
import androidx.compose.foundation.text.o1
import androidx.fragment.app.FragmentActivity

import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.TapAwareLinearLayout
import com.valmerix.util.UserCacheManager

import java.util.Arrays

object i0 {
    @JvmStatic
    fun a(
        spec: m1,
        initialValue: androidx.compose.animation.core.p,
        targetValue: androidx.compose.animation.core.p,
        initialVelocity: androidx.compose.animation.core.p
    ): Long {
        val delay = spec.c()
        // Delay plus duration, both in milliseconds, converted to nanoseconds; 100 ms plus 300 ms
        // gives 400,000,000.
        return (spec.g() + delay) * 1000000L
    }

    @JvmStatic
    fun b(value: Float, density: androidx.compose.ui.unit.c): Int {
        val px = density.q0(value)
        // An infinite pixel value maps to Int.MAX_VALUE instead of being rounded.
        return if (px.isInfinite()) Int.MAX_VALUE
        else androidx.compose.runtime.external.kotlinx.collections.immutable.internal.b.D(px)
    }

    @JvmStatic
    fun c(size: Long, density: androidx.compose.ui.unit.c): Long {
        // The unspecified size maps to the unspecified dp size instead of being converted.
        return if (size != androidx.compose.ui.geometry.f.c) {
            j0.f(
                density.g0(androidx.compose.ui.geometry.f.d(size)),
                density.g0(androidx.compose.ui.geometry.f.b(size))
            )
        } else {
            androidx.compose.ui.unit.g.c
        }
    }

    @JvmStatic
    fun d(textUnit: Long, density: androidx.compose.ui.unit.c): Float {
        // Only sp units are accepted; any other unit type throws.
        if (!androidx.compose.ui.unit.n.a(androidx.compose.ui.unit.m.b(textUnit), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px".toString())
        }
        val value = androidx.compose.ui.unit.m.c(textUnit)
        // Scales by the font scale o0() and then the density; 2 sp at font scale 1.5 and density 3
        // gives 9 px.
        val scaled = density.o0() * value
        return density.density * scaled
    }

    @JvmStatic
    fun e(size: Long, density: androidx.compose.ui.unit.c): Long {
        // The unspecified dp size maps to the unspecified geometry size.
        return if (size != androidx.compose.ui.unit.g.c) {
            androidx.compose.runtime.external.kotlinx.collections.immutable.internal.b.k(
                density.q0(androidx.compose.ui.unit.g.b(size)),
                density.q0(androidx.compose.ui.unit.g.a(size))
            )
        } else {
            androidx.compose.ui.geometry.f.c
        }
    }

    @JvmStatic
    fun f(capacity: Int, text: String?, number: Int): String {
        return StringBuilder(capacity).append(text).append(number).toString()
    }

    @JvmStatic
    fun g(first: String, firstNumber: Int, second: String?, secondNumber: Int, third: String?): String {
        return StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third).toString()
    }

    @JvmStatic
    fun h(args: Array<Any?>, count: Int, format: String, message: String?): String {
        // Only the first count arguments are formatted; message is not used.
        return String.format(format, *Arrays.copyOf(args, count))
    }

    @JvmStatic
    fun i(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun j(fragment: LearnFragmentNew, message: String?) {
        val activity: FragmentActivity = fragment.requireActivity()
        o1.r(activity)
    }

    @JvmStatic
    fun k(
        first: TapAwareLinearLayout, firstName: String?, firstVisibility: Int,
        second: TapAwareLinearLayout, secondName: String?, secondVisibility: Int,
        third: TapAwareLinearLayout, thirdName: String?, thirdVisibility: Int
    ) {
        first.visibility = firstVisibility
        second.visibility = secondVisibility
        third.visibility = thirdVisibility
    }

    @JvmStatic
    fun l(manager: UserCacheManager, builder: CommonParams.Builder, tokenKey: String?, key: String?, value: String?) {
        builder.add(manager.getToken(), tokenKey)
        builder.add(key, value)
    }

    @JvmStatic
    fun m(intent: Intent, key: String?, defaultValue: String?): Boolean {
        // Throws when the intent has no extras; a missing key gives the default value, which must
        // not be null.
        return intent.extras!!.getString(key, defaultValue).isEmpty()
    }
}
