package androidx.browser.trusted

import android.content.Context
import android.os.Bundle
import android.util.Base64
import androidx.compose.foundation.w1
import androidx.compose.foundation.x1
import androidx.compose.foundation.y1
import androidx.compose.foundation.z1
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collection.g
import androidx.compose.ui.graphics.colorspace.w
import androidx.compose.ui.graphics.q
import androidx.compose.ui.graphics.s
import androidx.compose.ui.graphics.t0
import androidx.compose.ui.platform.k1
import androidx.transition.b0
import com.bumptech.glide.manager.h
import com.facebook.internal.v0
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent
import com.google.android.play.core.internal.j0
import com.microsoft.clarity.i.r
import com.microsoft.clarity.i.t
import com.microsoft.clarity.i.u
import com.nineoldandroids.animation.k
import com.razorpay.ValidateVpaCallback
import io.ktor.utils.io.v
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.collections.x
import kotlinx.serialization.descriptors.f
import kotlinx.serialization.descriptors.i
import org.json.JSONObject

class e : h, j0, k, ValidateVpaCallback {
    override fun a(listener: com.bumptech.glide.manager.i) {
        listener.onStart()
    }

    override fun e(listener: com.bumptech.glide.manager.i) {}
    companion object {
        @Composable
        @JvmStatic
        fun rememberFlingBehavior(): androidx.compose.foundation.gestures.e {
            val defaultFlingConfig = androidx.compose.animation.i.a
            val currentDensity = k1.e_3.current
            val density = currentDensity.getDensity()
            val flingSpec = remember(density) { androidx.compose.animation.core.w(androidx.compose.animation.h(currentDensity)) }
            return remember(flingSpec) { androidx.compose.foundation.gestures.e(flingSpec) }
        }

        @Composable
        @JvmStatic
        fun rememberPlatformIndication(): z1 {
            val context: Context = androidx.compose.ui.platform.t0.b_4.current
            val factory: x1? = y1.a_4.current
            val rememberedIndication: z1 = if (factory != null) remember(
                context,
                factory
            ) { androidx.compose.foundation.d(context, factory) } else w1.a_4
            return rememberedIndication
        }

        @JvmStatic
        fun requiresBody(requestMethod: String): Boolean {
            return requestMethod != "GET" && requestMethod != "HEAD"
        }

        @JvmStatic
        fun buildCommonBundle(
            shareContent: ShareContent<*, *>,
            shouldFailOnDataError: Boolean
        ): Bundle {
            val intent = Bundle()
            v0.I(
                intent,
                "com.facebook.platform.extra.LINK",
                shareContent.a
            )
            v0.H(
                "com.facebook.platform.extra.PLACE",
                shareContent.c,
                intent
            )
            v0.H(
                "com.facebook.platform.extra.REF",
                shareContent.e,
                intent
            )
            intent.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", shouldFailOnDataError)
            val peopleIds = shareContent.b
            if (peopleIds != null && !peopleIds.isEmpty()) {
                intent.putStringArrayList(
                    "com.facebook.platform.extra.FRIENDS",
                    ArrayList<String>(peopleIds)
                )
            }
            return intent
        }

        @JvmStatic
        fun buildShareBundle(
            appCallId: UUID,
            shareContent: ShareContent<*, *>,
            shouldFailOnDataError: Boolean
        ): Bundle? {
            return when (shareContent) {
                is ShareLinkContent -> buildCommonBundle(shareContent, shouldFailOnDataError)
                is SharePhotoContent -> {
                    val intent = shareContent
                    val photoUrls =
                        com.facebook.share.internal.h.a(intent, appCallId) ?: x.a_4
                    val intent1 = buildCommonBundle(intent, shouldFailOnDataError)
                    intent1.putStringArrayList("com.facebook.platform.extra.PHOTOS", ArrayList<String>(photoUrls as Collection<String>))
                    return intent1
                }
                is ShareVideoContent -> null
                else -> null
            }
        }

        @JvmStatic
        suspend fun copyBytes(from: v, to: v): Long {
            kotlin.require(from !== to)
            // Nothing is copied; after the argument check this always fails.
            throw NullPointerException()
        }

        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            vararg typeParameters: kotlinx.serialization.descriptors.e,
            builder: Function1<kotlinx.serialization.descriptors.a, Unit>
        ): f {
            if (serialName.isBlank()) throw IllegalArgumentException("Blank serial names are prohibited")
            val builderInstance = kotlinx.serialization.descriptors.a(serialName)
            builder(builderInstance)
            return f(
                serialName,
                i.a.a,
                builderInstance.b.size,
                kotlin.collections.o.w0(typeParameters),
                builderInstance
            )
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: kotlinx.serialization.descriptors.h,
            vararg typeParameters: kotlinx.serialization.descriptors.e,
            builder: Function1<kotlinx.serialization.descriptors.a, Unit>
        ): f {
            require(
                !serialName.isBlank()
            ) { "Blank serial names are prohibited" }
            require(
                kind != i.a.a
            ) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val builderInstance = kotlinx.serialization.descriptors.a(serialName)
            builder(builderInstance)
            return f(
                serialName,
                kind,
                builderInstance.b.size,
                kotlin.collections.o.w0(
                    typeParameters
                ),
                builderInstance
            )
        }

        @JvmStatic
        fun findIndexByKey(key: Int, array: g<*>): Int {
            var low = 0
            var high = array.c_3 - 1
            while (low < high) {
                val mid = (high - low) / 2 + low
                val todo = array.a_4[mid] as androidx.compose.foundation.lazy.layout.c
                when {
                    todo.a_4 == key -> return mid
                    todo.a_4 > key -> high = mid - 1
                    key < (array.a_4[mid + 1] as androidx.compose.foundation.lazy.layout.c).a_4 -> return mid
                    else -> low = mid + 1
                }
            }
            return low
        }

        @JvmStatic
        fun paintText(paragraph: androidx.compose.ui.text.f, canvas: s, brush: q, alpha: Float, shadow: t0?, decoration: androidx.compose.ui.text.style.i?, drawStyle: androidx.compose.ui.graphics.drawscope.g?, blendMode: Int) {
            for (lineRow in paragraph.h) {
                lineRow.a_4.a(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
                canvas.o(0.0f, lineRow.a_4.getHeight().toFloat())
            }
        }

        @JvmStatic
        fun create(version: Long, callback: com.microsoft.clarity.h.c): androidx.arch.core.executor.e {
            return if (version < 78L) {
                com.microsoft.clarity.i.l(callback)
            } else com.microsoft.clarity.i.k(callback)
        }

        @JvmStatic
        fun requireKey(bundle: Bundle, key: String) {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain $key")
            }
        }

        // Walks to the first segment with an id of at least [id] that is not removed,
        // appending new segments as needed; returns [closedState] once the list is closed.
        @JvmStatic
        fun findSegment(
            segment: kotlinx.coroutines.internal.s,
            id: Long,
            createNewSegment: Function2<Long, kotlinx.coroutines.internal.s, kotlinx.coroutines.internal.s>
        ): Any {
            var current: kotlinx.coroutines.internal.s = segment
            while (current.c < id || current.c()) {
                val old = kotlinx.coroutines.internal.c.a.get(current)
                if (old === closedState) {
                    return closedState
                }
                var next = old as kotlinx.coroutines.internal.s?
                if (next == null) {
                    next = createNewSegment.invoke(current.c + 1L, current)
                    var updated = false
                    while (true) {
                        val updater = kotlinx.coroutines.internal.c.a
                        if (updater.compareAndSet(current, null, next)) {
                            updated = true
                            break
                        }
                        if (updater.get(current) != null) {
                            break
                        }
                    }
                    if (!updated) {
                        continue
                    }
                    if (current.c()) {
                        current.d()
                    }
                }
                current = next
            }
            return current
        }

        @JvmField
        val ILLUMINANT_D50 = w(0.34567f, 0.35850f)
        @JvmField
        val ILLUMINANT_C = w(0.31006f, 0.31616f)
        @JvmField
        val ILLUMINANT_D65 = w(0.31271f, 0.32902f)
        @JvmField
        val ILLUMINANT_D60 = w(0.32168f, 0.33767f)
        @JvmField
        val D50_XYZ = floatArrayOf(0.964212f, 1.0f, 0.825188f)
        @JvmField
        val closedState = b0("CLOSED")

        @JvmStatic
        fun encrypt(text: String): String? {
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val sharedKey = ByteArray(16)
                val data = "ENCRYPTION_KEY_PLACEHOLDER".toByteArray(Charset.forName("UTF-8"))
                System.arraycopy(
                    data,
                    0,
                    sharedKey,
                    0,
                    if (data.size <= 16) data.size else 16
                )
                val secretKeySpec = SecretKeySpec(sharedKey, "AES")
                cipher.init(1, secretKeySpec, IvParameterSpec(sharedKey))
                return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charset.forName("UTF-8"))), 0)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    override fun onResponse(response: JSONObject) {}
    override fun onFailure() {}
    fun createAnimation(version: Long, callback: com.microsoft.clarity.h.c): androidx.dynamicanimation.animation.c {
        return if (version < 86L) com.microsoft.clarity.i.v(version, callback, this) else if (version < 91L) com.microsoft.clarity.i.q(version, callback, this) else if (version < 92L) r(version, callback, this) else if (version < 93L) com.microsoft.clarity.i.s(version, callback, this) else if (version < 94L) t(version, callback, this) else u(version, callback, this)
    }

    override fun b(f: Float, startValue: Number, endValue: Number): Any =
        ((startValue as Int) + ((endValue as Int) - startValue) * f).toInt()

    override fun zza(): Any = com.google.android.play.core.common.b()

}
