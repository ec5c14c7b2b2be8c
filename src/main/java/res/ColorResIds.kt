package res

import com.zalmefen.tariffsImpl.R

/**
 * Plurals of the unlimited package page: a package's bonus days and its days.
 */
object ColorResIds {
    @JvmField val status020_1: Int = R.plurals.tariffs_bonus_days
    @JvmField val status000_2: Int = R.plurals.tariffs_days_count
}
