/*
 * Reads and writes the site's domain, the time it was set and the anti-fraud redirect settings as
 * keys of the app-private "zv_domain" preferences file. Each setter queues its write with apply(),
 * so a read right after a write sees the new value in memory before it reaches disk.
 */
package domain

import android.content.Context

/**
 * Keeps the site's domain and the time it was set in their own preferences file.
 */
class ZvRepositoryImpl(context: Context) : ZvRepository {

    private val prefs = context.getSharedPreferences("zv_domain", Context.MODE_PRIVATE)

    override fun getDomain(): String? = prefs.getString(KEY_DOMAIN, null)

    override fun setDomain(domain: String?) {
        // A null domain removes the key, so getDomain() then returns null.
        prefs.edit().putString(KEY_DOMAIN, domain).apply()
    }

    override fun setTimestamp(timestamp: Long) {
        prefs.edit().putLong(KEY_TIMESTAMP, timestamp).apply()
    }

    override val host: String? get() = getDomain()

    override val isAntiFraudEnabled: Boolean get() = prefs.getBoolean(KEY_ANTI_FRAUD_ENABLED, false)

    /**
     * An unset away page reads as an empty string, not null.
     */
    override val antiFraudPath: String get() = prefs.getString(KEY_AWAY_PAGE_URI, null).orEmpty()

    override val antiFraudHost: String get() = getDomain().orEmpty()

    override fun setAntiFraudRedirect(enabled: Boolean, awayPageUri: String) {
        // Both values go in one edit, so they are committed together.
        prefs.edit()
            .putBoolean(KEY_ANTI_FRAUD_ENABLED, enabled)
            .putString(KEY_AWAY_PAGE_URI, awayPageUri)
            .apply()
    }

    private companion object {
        const val KEY_DOMAIN = "domain"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_ANTI_FRAUD_ENABLED = "anti_fraud_enabled"
        const val KEY_AWAY_PAGE_URI = "away_page_uri"
    }
}
