package welratec.trakzee.network

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import welratec.trakzee.BuildConfig
import java.util.concurrent.TimeUnit

/**
 * Holds the one Retrofit instance for MobileServiceApi. Its base URL is the session's base URL
 * (BuildConfig.SERVER_URL_ARRAY[0] when the session has none); a new base URL builds a new
 * instance, and the clear calls drop it after a server change or logout.
 */
object SessionManager {
    private var retrofit: Retrofit? = null
    private var retrofitBaseUrl: String? = null

    @JvmStatic
    fun getInstance(baseUrl: String?, userId: Any?, projectId: Any?): Retrofit {
        var url = if (baseUrl.isNullOrBlank()) BuildConfig.SERVER_URL_ARRAY[0] else baseUrl
        if (!url.endsWith("/")) url += "/"
        val current = retrofit
        if (current != null && url == retrofitBaseUrl) return current
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        val built = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            // Callbacks of enqueued calls on the main thread, as Retrofit's Android platform delivers them
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        retrofit = built
        retrofitBaseUrl = url
        return built
    }

    @JvmStatic
    fun getRetrofit(baseUrl: String?, userId: Any?, projectId: Any?): Retrofit = getInstance(baseUrl, userId, projectId)

    @JvmStatic
    fun getClient(baseUrl: String?, userId: Any?, projectId: Any?): Retrofit = getInstance(baseUrl, userId, projectId)

    @JvmStatic
    fun getApiClient(baseUrl: String?, userId: Any?, projectId: Any?): Retrofit = getInstance(baseUrl, userId, projectId)

    @JvmStatic
    fun createService(baseUrl: String?, userId: Any?, projectId: Any?): Retrofit = getInstance(baseUrl, userId, projectId)

    @JvmStatic
    fun reset() {
        retrofit = null
        retrofitBaseUrl = null
    }

    @JvmStatic fun clear() = reset()
    @JvmStatic fun clearSession() = reset()
    @JvmStatic fun clearUserSession() = reset()
    @JvmStatic fun clearServerSession() = reset()
    @JvmStatic fun clearPrefs() = reset()
    @JvmStatic fun clearCache() = reset()
    @JvmStatic fun hideProgress() = ProgressHelper.hideProgress()
}
