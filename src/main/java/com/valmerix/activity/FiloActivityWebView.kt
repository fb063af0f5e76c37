/*
 * Opens a web page inside a WebView with JavaScript and DOM storage enabled, passing a freshly
 * built JWT in the page's query string. The token carries a fixed subject and audience, is dated
 * one hour back, expires 100 hours ahead and is built with the none algorithm. A WebAppBridge
 * registered as FiloApp lets the page call closeApp, which finishes the activity on the UI thread.
 */
package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.auth0.jwt.JWT
import com.valmerix.R
import com.valmerix.util.CommonUtil

import java.util.Date

class FiloActivityWebView : AppCompatActivity() {

    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filo_web_view)
        CommonUtil.setupActivity(this)

        webView = findViewById(R.id.webView)

        // Enable JavaScript
        webView.settings.javaScriptEnabled = true
        webView.settings.userAgentString = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.6167.164 Mobile Safari/537.36 SampleApp/1.0.0"
        webView.settings.domStorageEnabled = true

        val filoToken: String? = try {
            val algorithm = com.auth0.jwt.algorithms.Algorithm.none()

            val currentTime = Date().time
            // 1000 * 60 * 60 is 3,600,000 ms, one hour back; the expiry adds 360,000,000 ms, 100
            // hours, which still fits in an Int before joining the Long time.
            val iatTime = Date(currentTime - (1000 * 60 * 60))
            val expTime = Date(currentTime + (1000 * 60 * 60 * 100))

            val token = JWT.create()
                .withSubject("PARTNER_ID_PLACEHOLDER")
                .withIssuedAt(iatTime)
                .withExpiresAt(expTime)
                .withAudience("student.askfilo.com")
                .sign(algorithm)

            token

        } catch (exception: Exception) {
            exception.printStackTrace();
            null
        }

        // Posted 100 ms later, the load runs after onCreate has set the WebViewClient and added
        // the JavaScript interface, which only appears in pages loaded after
        // addJavascriptInterface.
        Handler().postDelayed(Runnable {

            webView.loadUrl("https://student.askfilo.com/filo-web-htmls/sampleapp/index.html?token=${filoToken}")

        },100)

        // Enable WebViewClient
        webView.webViewClient = WebViewClient()

        webView.addJavascriptInterface(WebAppBridge(this@FiloActivityWebView), "FiloApp")
    }

    class WebAppBridge(val hostActivity: Activity) {

        @JavascriptInterface
        fun closeApp() {
            // JavascriptInterface methods run on a WebView background thread, so finishing is
            // posted to the UI thread.
            hostActivity.runOnUiThread(Runnable {
                hostActivity.finish();
            })
        }

    }

    companion object {
        const val ZERO_FLAG = 0
    }
}
