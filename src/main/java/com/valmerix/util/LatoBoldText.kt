/*
 * Text view that always applies the Lato Bold font when it is built. Each constructor calls
 * loadTypeface, which first tries the asset file and, if loading throws, uses the bundled font
 * resource instead.
 */
package com.valmerix.util

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.valmerix.AppResources

class LatoBoldText : AppCompatTextView {

    constructor(context: Context) : super(context) {
        loadTypeface(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadTypeface(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        loadTypeface(context)
    }

    fun loadTypeface(context: Context) {
        val tf = try {
            Typeface.createFromAsset(context.assets, "fonts/lato_bold.ttf")
        } catch (e: Exception) {
            // Any exception from the asset load lands here, so the font resource is the fallback.
            ResourcesCompat.getFont(context, AppResources.lato_bold)
        }
        setTypeface(tf)
    }

}
