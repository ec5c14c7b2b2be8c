package strings

import com.zalmefen.tariffsImpl.R

/** The my-tariffs page's plural keys (resource ids). */
object PluralKeys {
    @JvmField val tariffLimitedActive: Int = R.plurals.tariffs_limited_active
}
