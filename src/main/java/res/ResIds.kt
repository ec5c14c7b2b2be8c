package res

import com.zalmefen.tariffsImpl.R

/** The unlimited tariff page's plural keys (resource ids). */
object ResIds {
    @JvmField val daysCount: Int = R.plurals.tariffs_days_count
}
