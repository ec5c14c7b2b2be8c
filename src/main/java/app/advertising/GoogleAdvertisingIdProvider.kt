/*
 * Fetches the advertising ID from Google Play services and caches it, using double-checked locking
 * so concurrent callers share one lookup.
 */
package app.advertising

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zalmefen.utils.logThrowable

class GoogleAdvertisingIdProvider(private val context: Context) : AdvertisingIdProvider {

    private val lock = Any()

    @Volatile
    private var cachedId: String? = null

    override fun getAdvertisingId(): String {
        // The volatile field is read once into a local, so the fast path skips the lock.
        val cachedId = cachedId
        if (cachedId != null) {
            return cachedId
        }
        synchronized(lock) {
            return this.cachedId ?: run {
                val id: String? =
                    try {
                        AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    } catch (_: NoClassDefFoundError) {
                        // Advertising ID client is unavailable; leave the ID unset
                        null
                    } catch (exception: Exception) {
                        logThrowable(exception)
                        null
                    }
                // A failed lookup stores null, so the next call tries again, while this caller
                // gets an empty string.
                this.cachedId = id
                this.cachedId.orEmpty()
            }
        }
    }
}
