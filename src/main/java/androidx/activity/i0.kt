/*
 * Gathers stateless helpers: Compose unit conversions through a Density, an animation duration in
 * nanoseconds, string assembly, and small UI and request shortcuts. Each result depends only on
 * the arguments, so calls need no order.
 */
package androidx.activity

import android.content.Intent

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.foundation.text.o1
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.fragment.app.Fragment

import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.TapAwareLinearLayout
import com.valmerix.util.UserCacheManager

import java.util.Arrays
import kotlin.math.roundToInt

object i0 {
    @JvmStatic
    fun durationNanos(
        spec: VectorizedDurationBasedAnimationSpec<AnimationVector>,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        val delay = spec.delayMillis
        // Delay is added before converting to nanoseconds, e.g. 300 ms with a 50 ms delay gives
        // 350,000,000.
        return (spec.durationMillis + delay) * 1000000L
    }

    @JvmStatic
    fun dpToPx(value: Float, density: Density): Int {
        val px = with(density) { Dp(value).toPx() }
        // An infinite pixel value becomes Int.MAX_VALUE; finite ones round half up, e.g. 1.5 dp at
        // density 3 is 4.5 px, giving 5.
        return if (px.isInfinite()) Int.MAX_VALUE
        else px.roundToInt()
    }

    @JvmStatic
    fun toDpSize(size: Size, density: Density): DpSize {
        // Unspecified passes straight through; otherwise each side is divided by density, e.g. 300
        // px at density 2 gives 150 dp.
        return if (size != Size.Unspecified) {
            with(density) {
                DpSize(
                    size.width.toDp(),
                    size.height.toDp()
                )
            }
        } else {
            DpSize.Unspecified
        }
    }

    @JvmStatic
    fun spToPx(textUnit: TextUnit, density: Density): Float {
        // Any unit other than Sp throws IllegalStateException before scaling.
        if (textUnit.type != TextUnitType.Sp) {
            throw IllegalStateException("Only Sp can convert to Px".toString())
        }
        val value = textUnit.value
        // Scales by the font scale and then the density; 2 sp at font scale 1.5 and density 3
        // gives 9 px.
        val scaled = density.fontScale * value
        return density.density * scaled
    }

    @JvmStatic
    fun toSize(size: DpSize, density: Density): Size {
        // The reverse of toDpSize: Unspecified maps to Size.Unspecified, else each side is
        // multiplied by density, so 150 dp at density 2 is 300 px.
        return if (size != DpSize.Unspecified) {
            with(density) {
                Size(
                    size.width.toPx(),
                    size.height.toPx()
                )
            }
        } else {
            Size.Unspecified
        }
    }

    @JvmStatic
    fun appendNumber(capacity: Int, text: String?, number: Int): String {
        return StringBuilder(capacity).append(text).append(number).toString()
    }

    @JvmStatic
    fun appendAll(first: String, firstNumber: Int, second: String?, secondNumber: Int, third: String?): String {
        return StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third).toString()
    }

    @JvmStatic
    fun formatFirst(args: Array<Any?>, count: Int, format: String, message: String?): String {
        // Only the first count elements of args reach the format; a count above args.size pads
        // with nulls, and a negative one throws.
        return String.format(format, *Arrays.copyOf(args, count))
    }

    @JvmStatic
    fun newStringBuilder(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun showNoInternetToast(fragment: Fragment, message: String?) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        o1.showNoInternetToast(fragment.requireActivity())
    }

    @JvmStatic
    fun setVisibilities(
        first: TapAwareLinearLayout, firstName: String?, firstVisibility: Int,
        second: TapAwareLinearLayout, secondName: String?, secondVisibility: Int,
        third: TapAwareLinearLayout, thirdName: String?, thirdVisibility: Int
    ) {
        first.visibility = firstVisibility
        second.visibility = secondVisibility
        third.visibility = thirdVisibility
    }

    @JvmStatic
    fun addTokenAndParam(manager: UserCacheManager, builder: CommonParams.Builder, tokenKey: String?, value: String?, paramName: String?) {
        // The cached token is added first, then value, both into the caller's builder, which is
        // not built here.
        builder.add(manager.getToken(), tokenKey)
        builder.add(value, paramName)
    }

    @JvmStatic
    fun isStringExtraEmpty(intent: Intent, key: String?, defaultValue: String?): Boolean {
        // Extras must exist or !! throws; a missing key yields defaultValue, so an empty default
        // gives true.
        return intent.extras!!.getString(key, defaultValue).isEmpty()
    }
}
