package resourceKeys

import com.zalmefen.R

/** The documents pages' string keys (resource ids); `res.StringKeys` and `strings.StringKeys` in some of their files. */
object StringKeys {
    @JvmField val dialogNeutralButton: Int = R.string.dalbedex_dialog_ok
    @JvmField val dialogButtonLabel: Int = R.string.dalbedex_dialog_ok
    @JvmField val errorMessage: Int = R.string.dalbedex_error_message
    @JvmField val errorDialogButton: Int = R.string.dalbedex_dialog_ok
    @JvmField val countryNotAvailableTitle: Int = R.string.dalbedex_country_not_available_title
    @JvmField val countryNotAvailableMessage: Int = R.string.dalbedex_country_not_available_message
    @JvmField val countryNotAvailableButton: Int = R.string.dalbedex_dialog_ok
}
