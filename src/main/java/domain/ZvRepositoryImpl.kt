package domain

import android.content.Context

/**
 * Keeps the site's domain and the time it was set in their own preferences file.
 */
class ZvRepositoryImpl(context: Context) : ZvRepository {

    private val prefs = context.getSharedPreferences("zv_domain", Context.MODE_PRIVATE)

    override fun getDomain(): String? = prefs.getString(KEY_DOMAIN, null)

    override fun setDomain(domain: String?) {
        prefs.edit().putString(KEY_DOMAIN, domain).apply()
    }

    override fun setTimestamp(timestamp: Long) {
        prefs.edit().putLong(KEY_TIMESTAMP, timestamp).apply()
    }

    override val host: String? get() = getDomain()

    private companion object {
        const val KEY_DOMAIN = "domain"
        const val KEY_TIMESTAMP = "timestamp"
    }
}
