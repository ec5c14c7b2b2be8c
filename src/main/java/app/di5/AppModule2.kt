package app.di5

import android.app.Application
import android.content.Context
import app.resources.AndroidResourceProvider
import app.network.SessionHolder
import app.resources.ResourceProvider
import app.retrofit.adapter.CoroutineCallAdapterFactory
import app.session.UpdateCheckSource
import app.session.UpdateRequiredListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalmefen.data.retrofit.coroutines.CoroutineErrorHandler
import com.zalmefen.data.retrofit.deserializers.UnitDeserializer
import com.zalmefen.data.retrofit.deserializers.ZonedDateTimeDeserializer
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.os.NetworkConnectivityChecker
import okhttp3.OkHttpClient
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import serverConfig.ServerConfig

/**
 * The application's module: the network part (the server's URLs, Gson, the HTTP client and the
 * Retrofit that the API interfaces are made from).
 */
class AppModule2(private val application: Application) {

    init {
        // The server's URLs come from the app's settings whoever reads them first: code also reads
        // ServerUrlResolver directly (the session's support-chat link does, before any request).
        ServerConfig.attach(application)
    }

    fun serverUrlResolver(): ServerUrlResolver {
        ServerConfig.attach(application)
        return ServerUrlResolver
    }

    fun resourceProvider(context: Context): ResourceProvider = AndroidResourceProvider(context)

    fun networkConnectivityChecker(context: Context): NetworkConnectivityChecker = NetworkConnectivityChecker(context)

    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Unit::class.java, UnitDeserializer())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
        .create()

    fun provideSessionHolder(): SessionHolder = SessionHolder(OkHttpClient())

    fun provideCoroutineErrorHandler(
        updateCheckSource: UpdateCheckSource,
        updateRequiredListener: UpdateRequiredListener
    ): CoroutineErrorHandler = CoroutineErrorHandler(updateCheckSource, updateRequiredListener)

    /** The Retrofit of the app's API, at the base URL that the settings give. */
    fun provideApiService(
        serverUrlResolver: ServerUrlResolver,
        sessionProvider: SessionHolder,
        gson: Gson,
        tokenProvider: ResourceProvider,
        coroutineErrorHandler: CoroutineErrorHandler,
        appOs: NetworkConnectivityChecker
    ): Retrofit = Retrofit.Builder()
        .baseUrl(serverUrlResolver.apiUrl())
        .client(sessionProvider.client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory(tokenProvider, appOs, coroutineErrorHandler))
        .build()

    /** The same Retrofit, calling through the session's client. */
    fun provideRetrofit(retrofit: Retrofit, client: SessionHolder): Retrofit =
        retrofit.newBuilder().client(client.client).build()

    /** The same Retrofit, calling through the (decorated) session client. */
    fun provideDecoratedRetrofit(retrofit: Retrofit, client: SessionHolder): Retrofit =
        retrofit.newBuilder().client(client.client).build()
}
