/*
 * Gathers the tariff pages' string resource ids into static fields that Java reads directly
 * through @JvmField. Most fields drop the tariffs_ prefix of their resource and switch to camel
 * case. buy_limited_package_title and tariff_choice_title instead keep the resource name as their
 * field name. Each value is read from R when the object initializes, so the fields follow the
 * module's current resources.
 */
package app.registrar.alt

import com.zalmefen.tariffsImpl.R

/** The tariffs pages' string keys (resource ids). */
object StringKeys {
    @JvmField val activeTariffDescription: Int = R.string.tariffs_active_tariff_description
    @JvmField val buy_limited_package_title: Int = R.string.buy_limited_package_title
    /**
     * The cancelRecurrent fields and the recurrentCancel fields further down point at separate
     * resources with reordered words, so pick by the resource name, not the field.
     */
    @JvmField val cancelRecurrentConfirm: Int = R.string.tariffs_cancel_recurrent_confirm
    @JvmField val cancelRecurrentDecline: Int = R.string.tariffs_cancel_recurrent_decline
    @JvmField val cancelRecurrentTitle: Int = R.string.tariffs_cancel_recurrent_title
    @JvmField val cardTail: Int = R.string.tariffs_card_tail
    @JvmField val cardTailFormat: Int = R.string.tariffs_card_tail_format
    @JvmField val cartTotal: Int = R.string.tariffs_cart_total
    @JvmField val categoriesTitle: Int = R.string.tariffs_categories_title
    @JvmField val categoryPlaceholder: Int = R.string.tariffs_category_placeholder
    @JvmField val categoryPrice: Int = R.string.tariffs_category_price
    @JvmField val daysLimitTitle: Int = R.string.tariffs_days_limit_title
    @JvmField val dialogButtonText: Int = R.string.tariffs_dialog_button_text
    /**
     * Fields error and loadErrorMessage refer to two different resources.
     */
    @JvmField val error: Int = R.string.tariffs_error
    @JvmField val garvaZaSubtitle: Int = R.string.tariffs_garva_za_subtitle
    @JvmField val infoDialogButton: Int = R.string.tariffs_info_dialog_button
    @JvmField val infoDialogPositiveButton: Int = R.string.tariffs_info_dialog_positive_button
    @JvmField val limitedCartTitle: Int = R.string.tariffs_limited_cart_title
    @JvmField val limitedTariffOffers: Int = R.string.tariffs_limited_tariff_offers
    @JvmField val limitedTariffTitle: Int = R.string.tariffs_limited_tariff_title
    /**
     * A separate resource from limitedTariffTitle, so the two titles are edited independently.
     */
    @JvmField val limitedTariffTitleWithCity: Int = R.string.tariffs_limited_tariff_title_with_city
    @JvmField val loadErrorMessage: Int = R.string.tariffs_load_error_message
    @JvmField val nextPaymentDateAndSum: Int = R.string.tariffs_next_payment_date_and_sum
    @JvmField val nextPaymentInfo: Int = R.string.tariffs_next_payment_info
    @JvmField val nextPaymentSuspended: Int = R.string.tariffs_next_payment_suspended
    @JvmField val offersCount: Int = R.string.tariffs_offers_count
    @JvmField val ok: Int = R.string.tariffs_ok
    /**
     * Fields ok and okButton are separate resources, so changing one text leaves the other as it
     * was.
     */
    @JvmField val okButton: Int = R.string.tariffs_ok_button
    @JvmField val pricePerDayFormat: Int = R.string.tariffs_price_per_day_format
    @JvmField val pricePerOffer: Int = R.string.tariffs_price_per_offer
    @JvmField val recurrentCancelConfirm: Int = R.string.tariffs_recurrent_cancel_confirm
    @JvmField val recurrentCancelDismiss: Int = R.string.tariffs_recurrent_cancel_dismiss
    @JvmField val recurrentCancelMessage: Int = R.string.tariffs_recurrent_cancel_message
    @JvmField val recurrentPackageDisabledDescription: Int = R.string.tariffs_recurrent_package_disabled_description
    @JvmField val recurrentPackageEnabledDescription: Int = R.string.tariffs_recurrent_package_enabled_description
    @JvmField val recurrentPaymentsDisabledDescription: Int = R.string.tariffs_recurrent_payments_disabled_description
    @JvmField val recurrentPaymentsEnabledDescription: Int = R.string.tariffs_recurrent_payments_enabled_description
    @JvmField val salePriceFormat: Int = R.string.tariffs_sale_price_format
    @JvmField val tariffExpired: Int = R.string.tariffs_tariff_expired
    @JvmField val tariffLimitedRecurrent: Int = R.string.tariffs_tariff_limited_recurrent
    @JvmField val tariffPaused: Int = R.string.tariffs_tariff_paused
    @JvmField val tariffUnlimActive: Int = R.string.tariffs_tariff_unlim_active
    @JvmField val tariffUnlimRecurrent: Int = R.string.tariffs_tariff_unlim_recurrent
    /**
     * Keeps the resource name as its field name, unlike the camel-cased fields around it, so
     * callers write StringKeys.tariff_choice_title.
     */
    @JvmField val tariff_choice_title: Int = R.string.tariff_choice_title
    @JvmField val title: Int = R.string.tariffs_title
    @JvmField val totalPrice: Int = R.string.tariffs_total_price
    /**
     * Fields totalPrice and totalPriceFormat point at distinct resources, just as cartTotal is its
     * own resource.
     */
    @JvmField val totalPriceFormat: Int = R.string.tariffs_total_price_format
}
