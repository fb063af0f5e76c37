package com.valmerix.activity

import android.net.Uri
import com.payu.custombrowser.Bank
import java.io.Serializable
import java.net.HttpURLConnection

/**
 * The kind selects how the target and content are cast. A wrong pairing throws ClassCastException.
 */
class BackgroundTask(private val target: Any, private val path: String, private val content: Serializable, private val kind: Int) : Runnable {
    override fun run() {
        when(kind){
            0->{
                (target as SubscriptionPaymentActivity_Depricated).processPaymentResponse(path, (content as String), true)
            }
            1->{
                val uploadTask = (target as com.microsoft.clarity.f.r)
                val data2 = content as ByteArray
                val str2 = uploadTask.a.projectId + "/*clarity-playback-token-placeholder*/0/" + path
                val spath = Uri.parse("https://www.clarity.ms/").buildUpon().appendPath("api").appendPath("v1").appendPath("assets").appendPath("web").build().toString()
                // A HEAD request first checks whether the asset already exists, to avoid
                // re-uploading it.
                val headConnection: HttpURLConnection = androidx.appcompat.widget.j.m(spath, "HEAD", mapOf("Content-Path" to str2))
                val exists = try {
                    headConnection.connect()
                    androidx.appcompat.widget.j.r(headConnection)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure of the check counts as not existing, so the upload is attempted.
                    false
                } finally {
                    // Disconnected in finally so the connection is released even after an
                    // exception.
                    headConnection.disconnect()
                }
                if (!exists) {
                    val spath2 = Uri.parse("https://www.clarity.ms/").buildUpon().appendPath("api").appendPath("v1").appendPath("assets").appendPath("web").build().toString()
                    val postConnection: HttpURLConnection = androidx.appcompat.widget.j.m(spath2, "POST", mapOf("Content-Path" to str2, "Content-Type" to "application/octet-stream"))
                    try {
                        androidx.appcompat.widget.j.p(postConnection, data2)
                        postConnection.connect()
                        androidx.appcompat.widget.j.r(postConnection)
                    } catch (e: Exception) {
                        // Upload failures are only printed and never retried here.
                        e.printStackTrace()
                    } finally {
                        postConnection.disconnect()
                    }
                }
            }
            else->{
                Bank.W((target as Bank),path, (content as String))
            }
        }
    }
}
