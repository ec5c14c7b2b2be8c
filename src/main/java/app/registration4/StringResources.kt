package app.registration4

import com.zalmefen.R

/**
 * Strings of the task editor's field pages.
 */
object StringResources {
    @JvmField val taskPeriodTitle = R.string.task_period_title
    @JvmField val startDateTitle = R.string.task_period_start_date
    @JvmField val endDateTitle = R.string.task_period_end_date
    @JvmField val invalidPeriodError = R.string.task_period_invalid
    @JvmField val wheelsTitle = R.string.edit_task_wheels_title
    @JvmField val wheelsCountTitle = R.string.edit_task_wheels_count
    @JvmField val wheelsDiscsTitle = R.string.edit_task_wheels_discs
    @JvmField val wheelsRadiusTitle = R.string.edit_task_wheels_radius
    @JvmField val unspecified = R.string.edit_task_unspecified
    @JvmField val FACTORY = R.string.edit_task_parcel_title
    @JvmField val weightPickerTitle = R.string.edit_task_parcel_weight_picker
    @JvmField val garvaRiaDescription = R.string.edit_task_parcel_description
    @JvmField val garvaRiaHeader = R.string.edit_task_parcel_load_unload
    @JvmField val garvaRiaSubtitle = R.string.edit_task_parcel_load_unload_subtitle
    @JvmField val CARGO_PARAMETERS_TITLE = R.string.edit_task_cargo_title
    @JvmField val weightTitle = R.string.edit_task_cargo_sizes
    @JvmField val loadUnloadTitle = R.string.edit_task_cargo_load_unload
    @JvmField val floorNotSelected = R.string.edit_task_cargo_floor_not_selected
    @JvmField val zeroFloorLabel = R.string.edit_task_cargo_zero_floor
    @JvmField val loadFloorTitle = R.string.edit_task_cargo_load_floor
    @JvmField val unloadFloorTitle = R.string.edit_task_cargo_unload_floor
    @JvmField val liftTitle = R.string.edit_task_cargo_lift
    @JvmField val briveTroTitle = R.string.edit_task_auto_maker_title
    @JvmField val briveTroDefault = R.string.edit_task_auto_maker_default
    @JvmField val auto_year_title = R.string.edit_task_auto_year_title
    @JvmField val notSelected = R.string.edit_task_auto_year_not_selected
    @JvmField val AUTO_MODEL_TITLE = R.string.edit_task_auto_model_title
    @JvmField val ANY_MODEL = R.string.edit_task_auto_model_any
    @JvmField val AUTO_VARIANT_TITLE = R.string.edit_task_auto_variant_title
    @JvmField val auto_variant_default = R.string.edit_task_auto_variant_default
    @JvmField val TASK_PHOTO_TITLE = R.string.edit_task_photo_title
    @JvmField val removeDialogMessage = R.string.edit_task_photo_remove_message
    @JvmField val removeDialogPositive = R.string.edit_task_photo_remove_positive
    @JvmField val removeDialogNegative = R.string.edit_task_photo_remove_negative
    @JvmField val closeDialogMessage = R.string.edit_task_photo_close_message
    @JvmField val closeDialogPositive = R.string.edit_task_photo_close_positive
    @JvmField val budgetPickerTitle = R.string.edit_task_price_budget_picker
    @JvmField val budgetRangeMinLabel = R.string.edit_task_price_range_min
    @JvmField val budgetRangeMaxLabel = R.string.edit_task_price_range_max
    @JvmField val bonusSwitchTitle = R.string.edit_task_price_bonus_switch_title
    @JvmField val bonusSwitchMessage = R.string.edit_task_price_bonus_switch_message
    @JvmField val bonusSwitchNeutralButton = R.string.edit_task_price_bonus_switch_neutral
    @JvmField val bonusSwitchPositiveButton = R.string.edit_task_price_bonus_switch_positive
    @JvmField val sbrDisableTitle = R.string.edit_task_price_sbr_disable_title
    @JvmField val sbrDisableMessage = R.string.edit_task_price_sbr_disable_message
    @JvmField val sbrDisablePositiveButton = R.string.edit_task_price_sbr_disable_positive
    @JvmField val sbrDisableNegativeButton = R.string.edit_task_price_sbr_disable_negative
    @JvmField val sbrEnabledTitle = R.string.edit_task_price_sbr_enabled_title
    @JvmField val sbrEnabledMessage = R.string.edit_task_price_sbr_enabled_message
    @JvmField val sbrEnabledPositiveButton = R.string.edit_task_price_sbr_enabled_positive
    @JvmField val sbrEnabledNegativeButton = R.string.edit_task_price_sbr_enabled_negative
    @JvmField val sbrLimitTitle = R.string.edit_task_price_sbr_limit_title
    @JvmField val sbrLimitMessage = R.string.edit_task_price_sbr_limit_message
    @JvmField val sbrLimitNeutralButton = R.string.edit_task_price_sbr_limit_neutral
    @JvmField val bonusDescription = R.string.edit_task_price_bonus_description
    @JvmField val titleTeaching = R.string.edit_task_price_title_teaching
    @JvmField val titleDefault = R.string.edit_task_price_title_default
    @JvmField val subcategoryWithoutPrice = R.string.edit_task_price_subcategory_without_price
    @JvmField val subcategoryWithPrice = R.string.edit_task_price_subcategory_with_price
    @JvmField val bonusHintMax = R.string.edit_task_price_bonus_hint_max
    @JvmField val bonusHintMin = R.string.edit_task_price_bonus_hint_min
    @JvmField val limitHint = R.string.edit_task_price_limit_hint
    @JvmField val address = R.string.edit_task_task_address
    @JvmField val addresses = R.string.edit_task_task_addresses
    @JvmField val locationOptionHint = R.string.edit_task_task_address_location_option_hint
    @JvmField val firstAddressHint = R.string.edit_task_task_address_first_hint
    @JvmField val secondAddressHint = R.string.edit_task_task_address_second_hint
    @JvmField val unsavedChangesText = R.string.edit_task_unsaved_changes_text
    @JvmField val unsavedChangesPositive = R.string.edit_task_unsaved_changes_positive
    @JvmField val unsavedChangesNegative = R.string.edit_task_unsaved_changes_negative
    @JvmField val locationTitle = R.string.edit_task_location_title
    @JvmField val addressTitleFilled = R.string.edit_task_address_title_filled
    @JvmField val addressTitleEmpty = R.string.edit_task_address_title_empty
    @JvmField val dateRange = R.string.edit_task_date_range
    @JvmField val scheduleTitleBegin = R.string.edit_task_schedule_title_begin
    @JvmField val scheduleTitleEnd = R.string.edit_task_schedule_title_end
    @JvmField val scheduleTitleRange = R.string.edit_task_schedule_title_range
    @JvmField val scheduleTitleNone = R.string.edit_task_schedule_title_none
    @JvmField val priceRangeMin = R.string.edit_task_price_range_min
    @JvmField val priceRangeMax = R.string.edit_task_price_range_max
    @JvmField val statusEmailAndPrivate = R.string.edit_task_status_email_and_private
    @JvmField val statusEmailNotifications = R.string.edit_task_status_email_notifications
    @JvmField val statusPrivate = R.string.edit_task_status_private
}
