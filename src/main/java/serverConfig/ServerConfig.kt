package serverConfig

import android.content.Context
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Reads the server the app uses from the app's own settings: the base URL stored under
 * PREF_BASE_URL in the "app_preference" file (AppPreferenceImpl.baseUrl, set for a test stand
 * and applied by the launcher). With no base URL stored, the production server is used.
 */
object ServerConfig {

    private const val PREFS_NAME = "app_preference"
    private const val PREF_BASE_URL = "PREF_BASE_URL"
    private const val PRODUCTION_HOST = "marketplace.example"

    @Volatile
    private var context: Context? = null

    /** Gives the settings' context; the app module does it when the root graph makes it. */
    fun attach(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun create(): ServerConfigInfo {
        val baseUrl = context
            ?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            ?.getString(PREF_BASE_URL, null)
            ?.toHttpUrlOrNull()
            ?: return ServerConfigInfo(
                host = PRODUCTION_HOST,
                staticHost = "static.$PRODUCTION_HOST",
                apiUrl = "https://api.$PRODUCTION_HOST/v110/",
                socketUrl = "https://$PRODUCTION_HOST"
            )
        val host = if (baseUrl.port == defaultPort(baseUrl.scheme)) baseUrl.host else "${baseUrl.host}:${baseUrl.port}"
        return ServerConfigInfo(host = host, staticHost = host, apiUrl = baseUrl.toString(), socketUrl = "${baseUrl.scheme}://$host", uploadHost = host)
    }

    /** The server as the settings name it now (read anew on each call). */
    fun current(): ServerConfigInfo = create()

    private fun defaultPort(scheme: String) = if (scheme == "https") 443 else 80
}
