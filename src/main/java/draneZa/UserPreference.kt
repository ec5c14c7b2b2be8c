package draneZa

import com.zalmefen.R

/** The plurals of the cash executor choice. */
object UserPreference {
    /** "N days of insurance left", the executor's insurance ahead. */
    val insuranceDays: Int = R.plurals.price_plural
}
