/*
 * Builds and holds the app-wide network stack and creates child components that get this component
 * as their parent. Three providers form a chain: the API service provider (index 0) pulls the
 * OkHttp client (index 1), which pulls the logging interceptor (index 2). DoubleCheck wraps each
 * one, so each object is built lazily on its first get() and the same instance is returned
 * afterwards. The anonymous builders use `self` to pass this component on, because `this` inside
 * them means the builder.
 */
package com.valmerix

import com.valmerix.remote.api.RemoteApi
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import com.google.gson.GsonBuilder
import dagger.internal.DoubleCheck
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.internal.Preconditions

class ApplicationComponent(
    @JvmField val applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule
) : BaseAppComponent() {

    /**
     * Inside the object expressions below, `this` is the builder itself, so they use this field to
     * reach the outer component.
     */
    val self: ApplicationComponent = this

    /**
     * Nothing is built when these fields are set. ProviderImpl reads the sibling providers only
     * inside get(), so the order of these fields does not matter.
     */
    var loggingInterceptorProvider: Provider<HttpLoggingInterceptor> =
        DoubleCheck.provider(ProviderImpl<HttpLoggingInterceptor>(this, 2))
    var okHttpClientProvider: Provider<OkHttpClient> =
        DoubleCheck.provider(ProviderImpl<OkHttpClient>(this, 1))
    @JvmField
    var apiServiceProvider: Provider<RemoteApi> =
        DoubleCheck.provider(ProviderImpl<RemoteApi>(this, 0))

    /**
     * An empty set, so no flag is contributed here.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            // The holder is ignored. The same builder is returned so the call can be chained.
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build() = ActivityRetainedComponent(self)
        }

    /**
     * Nothing is injected into the application by this component.
     */
    override fun injectApplication() {}

    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        object : ServiceComponentBuilder {
            // service() must be called before build(). Otherwise the `!!` in build() throws a
            // NullPointerException.
            var service: android.app.Service? = null
            override fun service(service: android.app.Service) = apply { this.service = service }
            override fun build() = NotificationComponent(self, service!!)
        }

    // Index 0: API service, 1: OkHttp client, 2: logging interceptor
    class ProviderImpl<T>(
        val owner: ApplicationComponent,
        val index: Int
    ) : Provider<T> {

        /**
         * Each branch builds a new object. Caching comes only from the DoubleCheck wrapper around
         * this provider. The cast to T is unchecked, so a mismatched index fails only where the
         * caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            when (index) {
                0 -> {
                    // Taken through the owner's provider so the API service and any other user
                    // share one cached client.
                    val okHttpClient = owner.okHttpClientProvider.get()
                    val gsonBuilder = GsonBuilder()
                    // Lenient parsing lets the converter accept JSON that Gson's strict mode would
                    // reject.
                    gsonBuilder.setLenient()
                    // The base URL comes from the system property valmerix.baseUrl, with the
                    // literal used only when the property is unset. Retrofit requires it to end in
                    // a slash.
                    val api = Retrofit.Builder()
                        .baseUrl(System.getProperty("valmerix.baseUrl", "https://appapi.example/00000000-0000-0000-0000-000000000000.asmx/"))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                        .build()
                        .create(RemoteApi::class.java)
                    return api as T
                }
                1 -> {
                    val loggingInterceptor = owner.loggingInterceptorProvider.get()
                    // Connect and read timeouts are both 15 seconds. The write timeout keeps
                    // OkHttp's default.
                    val unit = TimeUnit.SECONDS
                    val okHttpClient = OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(15L, unit)
                        .readTimeout(15L, unit)
                        .build()
                    // Throws if the built client is null, so a null is never handed to the
                    // DoubleCheck cache.
                    Preconditions.checkNotNullFromProvides(okHttpClient)
                    return okHttpClient as T
                }
                2 -> {
                    val loggingInterceptor = HttpLoggingInterceptor()
                    // NONE keeps request and response contents, including any credentials or
                    // personal data they carry, out of the device log.
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                    return loggingInterceptor as T
                }
                else -> throw AssertionError(index)
            }
        }
    }
}
