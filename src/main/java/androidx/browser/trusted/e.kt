/*
 * Gathers unrelated helpers in one class. The instance acts as a lifecycle that starts listeners
 * at once, an integer interpolator, and a VPA validation callback that ignores its results. The
 * companion object holds an HTTP body check, a Bundle key check, color white point constants and
 * an AES helper. In that helper, encrypt builds its cipher through cipher(mode) and Base64-encodes
 * the result.
 */
package androidx.browser.trusted

import android.os.Bundle
import android.util.Base64
import androidx.compose.ui.graphics.colorspace.WhitePoint
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.nineoldandroids.animation.TypeEvaluator
import com.razorpay.ValidateVpaCallback
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class e : Lifecycle, TypeEvaluator<Number>, ValidateVpaCallback {
    override fun addListener(listener: LifecycleListener) {
        // No listener is stored, so each one gets onStart right away and never gets a later stop
        // or destroy call.
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleListener) {}
    companion object {
        @JvmStatic
        fun requiresBody(requestMethod: String): Boolean {
            // For example, "POST" gives true, while "GET" and "HEAD" give false; the comparison is
            // case-sensitive.
            return requestMethod != "GET" && requestMethod != "HEAD"
        }

        @JvmStatic
        fun requireKey(bundle: Bundle, key: String) {
            // Only the key's presence is checked; a key mapped to null still passes.
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain $key")
            }
        }

        /**
         * CIE xy chromaticity coordinates of the standard illuminants.
         */
        @JvmField
        val ILLUMINANT_D50 = WhitePoint(0.34567f, 0.35850f)
        @JvmField
        val ILLUMINANT_C = WhitePoint(0.31006f, 0.31616f)
        @JvmField
        val ILLUMINANT_D65 = WhitePoint(0.31271f, 0.32902f)
        @JvmField
        val ILLUMINANT_D60 = WhitePoint(0.32168f, 0.33767f)
        /**
         * The D50 white in XYZ, scaled so that Y is 1.
         */
        @JvmField
        val D50_XYZ = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        @JvmStatic
        fun encrypt(text: String?): String? {
            try {
                // A null text fails at text!! inside the try, so it returns null as any cipher
                // error does.
                return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text!!.toByteArray(Charset.forName("UTF-8"))), Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /** The AES cipher of encrypt in the given mode (1 encrypts; the service reads the fields with 2). */
        @JvmStatic
        fun cipher(mode: Int): Cipher {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val sharedKey = ByteArray(16)
            val data = "ENCRYPTION_KEY_PLACEHOLDER".toByteArray(Charset.forName("UTF-8"))
            // At most 16 bytes are copied, matching the 128-bit AES key size. The same array then
            // serves as both key and IV.
            System.arraycopy(
                data,
                0,
                sharedKey,
                0,
                if (data.size <= 16) data.size else 16
            )
            val secretKeySpec = SecretKeySpec(sharedKey, "AES")
            cipher.init(mode, secretKeySpec, IvParameterSpec(sharedKey))
            return cipher
        }
    }

    override fun onResponse(response: JSONObject) {}
    override fun onFailure() {}
    /**
     * Both values must be Int. For example, start 10, end 20 and fraction 0.25 give 10 + 10 × 0.25
     * = 12.5, and toInt truncates this to 12.
     */
    override fun evaluate(fraction: Float, startValue: Number, endValue: Number): Number =
        ((startValue as Int) + ((endValue as Int) - startValue) * fraction).toInt()

}
