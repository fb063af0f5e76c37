/*
 * Builds Retrofit instances for the app's web services and caches each in its own private nullable
 * field, filled on the first call to its getter and reused after that. Most getters use lenient
 * Gson, the RxJava 3 call adapter and the 20-second client from createHttpClientBuilder. They
 * differ in timeouts, interceptors, base URL or Gson options. Base URLs are read from system
 * properties only when a field is first built, so an override has to be set before that first
 * call. The many short aliases only forward to getNewApiInterface or getApiInterfaceWithRxJava, so
 * they share those two caches.
 */
package com.valmerix.retrofit2

import androidx.fragment.app.FragmentActivity
import com.valmerix.cachingApi.OfflineCacheInterceptor
import com.valmerix.cachingApi.ResponseCacheInterceptor
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RestClient {
    private var retrofit: Retrofit? = null
    private var retrofitWithLogging: Retrofit? = null
    private var retrofitDefault: Retrofit? = null
    private var retrofitValmerixWeb: Retrofit? = null
    private var retrofitWithTimeouts: Retrofit? = null
    private var retrofitRxJava: Retrofit? = null
    private var retrofitRxJavaTimeouts: Retrofit? = null
    private var retrofitCaching: Retrofit? = null
    private var retrofitPhonePe: Retrofit? = null

    @JvmField
    var BKS_KEYSTORE_RAW_FILE_ID: Int? = 0
    @JvmField
    var SSL_KEY_PASSWORD_STRING_ID: Int? = 0

    /** The web service's base URL; the setting valmerix.baseUrl points it at another server. */
    @JvmStatic
    fun serviceBaseUrl(): String = System.getProperty("valmerix.baseUrl", "https://appapi.example/service.asmx/")

    /**
     * Uses the "retrofit" field, which only this method fills.
     */
    @JvmStatic
    fun getNewApiInterface(): NewApiInterface {
        // The null check is the whole cache: once the field is set it is kept for the process, so
        // a later change to valmerix.baseUrl does not affect it.
        if (retrofit == null) {
            try {
                // setLenient lets Gson accept loosely formed JSON, such as unquoted names or
                // single-quoted strings, instead of throwing.
                val gson = GsonBuilder().setLenient().create()
                retrofit = Retrofit.Builder()
                    .baseUrl(serviceBaseUrl())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(createHttpClientBuilder().build()).build()

            } catch (e: Exception) {
                // If the build throws, for example because Retrofit rejects a base URL that does
                // not end in "/", the trace is printed and the field stays null. The !! on the
                // return line then throws a NullPointerException, and the next call tries to build
                // again.
                e.printStackTrace()
            }
        }
        return retrofit!!.create(NewApiInterface::class.java)
    }

    // Keeps its own cached instance, separate from getNewApiInterface()
    @JvmStatic
    fun getNewApiInterfaceWithLogging(): NewApiInterface {
        if (retrofitWithLogging == null) {
            try {
                val gson = GsonBuilder().setLenient().create()

                // This client skips the 20-second timeouts from createHttpClientBuilder and adds
                // NetworkInterceptor at the network level. It is cached in "retrofitWithLogging".
                retrofitWithLogging = Retrofit.Builder().client(
                    OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                        .addNetworkInterceptor(NetworkInterceptor()).build()
                ).baseUrl(serviceBaseUrl())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return retrofitWithLogging!!.create(NewApiInterface::class.java)
    }

    @JvmStatic
    fun getNewApiInterfaceWithTimeouts(): NewApiInterface {
        if (retrofitWithTimeouts == null) {
            try {
                val gson = GsonBuilder().setLenient().create()

                // Each of connect, read and write gets 180 seconds, which is three minutes, and
                // this client adds no logging interceptor.
                retrofitWithTimeouts = Retrofit.Builder()
                    .baseUrl(serviceBaseUrl())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(
                        OkHttpClient.Builder()
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .build()
                    ).build()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return retrofitWithTimeouts!!.create(NewApiInterface::class.java)
    }

    /**
     * This alias and getUserService, getClient, getApi, getSecondaryApi and getService all share
     * the retrofit field and its 20-second client.
     */
    @JvmStatic
    fun getApiService(): NewApiInterface = getNewApiInterface()

    @JvmStatic
    fun getUserService(): NewApiInterface = getNewApiInterface()

    @JvmStatic
    fun getClient(): NewApiInterface = getNewApiInterface()

    @JvmStatic
    fun getApi(): NewApiInterface = getNewApiInterface()

    @JvmStatic
    fun getSecondaryApi(): NewApiInterface = getNewApiInterface()

    /**
     * This alias and getRxService, getRxApi, getRxApiService, getRxBackendService and
     * getCourseService share retrofitRxJava.
     */
    @JvmStatic
    fun getApiInterface(): ApiInterfaceWithRxJava = getApiInterfaceWithRxJava()

    @JvmStatic
    fun getService(): NewApiInterface = getNewApiInterface()

    @JvmStatic
    fun getRxService(): ApiInterfaceWithRxJava = getApiInterfaceWithRxJava()

    @JvmStatic
    fun getRxApi(): ApiInterfaceWithRxJava = getApiInterfaceWithRxJava()

    @JvmStatic
    fun getRxApiService(): ApiInterfaceWithRxJava = getApiInterfaceWithRxJava()

    @JvmStatic
    fun getRxBackendService(): ApiInterfaceWithRxJava = getApiInterfaceWithRxJava()

    @JvmStatic
    fun getCourseService(): ApiInterfaceWithRxJava = getApiInterfaceWithRxJava()

    @JvmStatic
    fun getApiInterfaceWithRxJava(): ApiInterfaceWithRxJava {
        if (retrofitRxJava == null) {
            try {
                val gson = GsonBuilder().setLenient().create()

                // Configured like getNewApiInterface, but as a separate Retrofit on its own
                // OkHttpClient, with ApiInterfaceWithRxJava as the service type.
                retrofitRxJava = Retrofit.Builder().client(createHttpClientBuilder().build())
                    .baseUrl(serviceBaseUrl())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return retrofitRxJava!!.create(ApiInterfaceWithRxJava::class.java)
    }

    // Keeps its own cached instance, separate from getApiInterfaceWithRxJava()
    @JvmStatic
    fun getApiInterfaceWithRxJavaTimeouts(): ApiInterfaceWithRxJava {
        // The 30-second client here is cached in "retrofitRxJavaTimeouts", apart from the
        // 20-second client of getApiInterfaceWithRxJava.
        if (retrofitRxJavaTimeouts == null) {
            try {
                val gson = GsonBuilder().setLenient().create()
                retrofitRxJavaTimeouts = Retrofit.Builder().client(
                    OkHttpClient.Builder()
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .build()
                )
                    .baseUrl(serviceBaseUrl())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return retrofitRxJavaTimeouts!!.create(ApiInterfaceWithRxJava::class.java)
    }

    @JvmStatic
    fun getCachingApiInterface(activity: FragmentActivity): ApiInterfaceWithRxJava {
        // Only the first call's activity is used: the cached client keeps the cache directory and
        // interceptors built from it, and activities passed on later calls are ignored.
        if (retrofitCaching == null) {
            try {
                // serializeNulls makes Gson write null fields as JSON null instead of leaving them
                // out; only this getter and getPhonePeApiInterface set it.
                val gson = GsonBuilder().setLenient().serializeNulls().create()
                retrofitCaching = Retrofit.Builder().client(createCachingHttpClient(activity))
                    .baseUrl(serviceBaseUrl())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return retrofitCaching!!.create(ApiInterfaceWithRxJava::class.java)
    }

    @JvmStatic
    fun getPhonePeApiInterface(): ApiInterfaceWithRxJava {
        if (retrofitPhonePe == null) {
            try {
                val gson = GsonBuilder().setLenient().serializeNulls().create()
                retrofitPhonePe = Retrofit.Builder().client(createHttpClientBuilder().build())
                    .baseUrl(System.getProperty("valmerix.phonePeBaseUrl", "https://api.phonepe.com/apis/hermes/pg/v1/"))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build()
                // A successful first build returns here. The return after the try serves later
                // calls, and its !! throws if the build failed.
                return retrofitPhonePe!!.create(ApiInterfaceWithRxJava::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return retrofitPhonePe!!.create(ApiInterfaceWithRxJava::class.java)
    }

    /**
     * Unlike the other builders, this one uses a default Gson and no RxJava call adapter. It is
     * cached in its own "retrofitDefault" field.
     */
    @JvmStatic
    fun getDefaultRetrofit(): Retrofit {
        if (retrofitDefault == null) {
            // With no try here, a build failure reaches the caller, and the field stays null so
            // the next call retries.
            retrofitDefault = Retrofit.Builder()
                .baseUrl(serviceBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClientBuilder().build())
                .build()
        }
        return retrofitDefault!!
    }

    @JvmStatic
    fun getValmerixWebApi(): UploadApi {
        if (retrofitValmerixWeb == null) {
            try {
                val gson = GsonBuilder().setLenient().create()

                // This uses the valmerix.webBaseUrl property and adds no RxJava adapter, so
                // UploadApi methods need return types Retrofit handles on its own, such as Call.
                retrofitValmerixWeb = Retrofit.Builder()
                    .baseUrl(System.getProperty("valmerix.webBaseUrl", "https://web.example/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(createHttpClientBuilder().build())
                    .build()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return retrofitValmerixWeb!!.create(UploadApi::class.java)
    }

    @JvmStatic
    fun createHttpClientBuilder(): OkHttpClient.Builder {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        // Each call creates a new builder with a fresh logging interceptor that logs nothing and
        // 20-second timeouts.
        return OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
    }

    @JvmStatic
    fun createCachingHttpClient(activity: FragmentActivity): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        // OkHttpClient().newBuilder() starts from a default client with no timeouts set, so
        // OkHttp's 10-second defaults apply. 10L * 1024 * 1024 is 10,485,760 bytes of disk cache
        // in http-cache under cacheDir. OfflineCacheInterceptor and logging are application
        // interceptors, which run before the cache is checked. ResponseCacheInterceptor, as a
        // network interceptor, runs only for requests that reach the network.
        return OkHttpClient().newBuilder()
            .cache(Cache(File(activity.cacheDir, "http-cache"), 10L * 1024 * 1024))
            .addNetworkInterceptor(ResponseCacheInterceptor(activity))
            .addInterceptor(OfflineCacheInterceptor(activity))
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }
}
