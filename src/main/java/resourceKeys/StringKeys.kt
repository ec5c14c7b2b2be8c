/*
 * Holds string ids for the documents pages as static fields. dialogNeutralButton,
 * dialogButtonLabel, errorDialogButton, countryNotAvailableButton, okButton and dialogOk all point
 * at dalbedex_dialog_ok, so these six hold the same int and editing that one text relabels every
 * button that uses any of them. A field gets its own text only by pointing it at another resource;
 * the other twelve fields each name a distinct resource.
 */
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
    @JvmField val chargeMessage: Int = R.string.dalbedex_charge_message
    @JvmField val chargeConfirmButton: Int = R.string.dalbedex_charge_confirm
    @JvmField val chargeCancelButton: Int = R.string.dalbedex_charge_cancel
    @JvmField val openUrlTitle: Int = R.string.dalbedex_open_url_title
    @JvmField val okButton: Int = R.string.dalbedex_dialog_ok
    @JvmField val dialogOk: Int = R.string.dalbedex_dialog_ok
    @JvmField val greetingsTitle: Int = R.string.dalbedex_greetings_title
    @JvmField val greetingsButton: Int = R.string.dalbedex_greetings_button
    @JvmField val greetingsButtonWithPrice: Int = R.string.dalbedex_greetings_button_with_price
    @JvmField val statusTextWithPrice: Int = R.string.dalbedex_status_text_with_price
    @JvmField val statusTextDefault: Int = R.string.dalbedex_status_text_default
}
