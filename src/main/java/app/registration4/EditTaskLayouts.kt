/*
 * Lists the layout ids of the task editor's pages, mostly as an activity layout paired with a
 * fragment layout, plus the rows and views those fragments inflate. Every activity entry except
 * SINGLE_SELECT_ACTIVITY points at the same edit_task_toolbar_activity layout, as
 * centringToolbarLayout does, so a change to that layout reaches each of those pages at once. The
 * names mix constant-case, camelCase and snake_case, so search by resource value, not by naming
 * pattern, when looking for a page's layout.
 */
package app.registration4

import com.zalmefen.R

/**
 * Layouts of the task editor and its field pages.
 */
object EditTaskLayouts {
    @JvmField val SINGLE_SELECT_ACTIVITY = R.layout.edit_task_single_select_activity
    @JvmField val SINGLE_SELECT_FRAGMENT = R.layout.edit_task_single_select_fragment
    @JvmField val singleSelectItem = R.layout.edit_task_single_select_item
    /**
     * buttonItem points at the check button layout, not at a layout named after buttons.
     */
    @JvmField val buttonItem = R.layout.edit_task_check_button
    @JvmField val radioButton = R.layout.edit_task_radio_button
    @JvmField val singleSelect = R.layout.edit_task_single_select_view
    @JvmField val multiSelect = R.layout.edit_task_multi_select_view
    @JvmField val taskPeriodActivity = R.layout.edit_task_toolbar_activity
    @JvmField val taskPeriodFragment = R.layout.edit_task_period_fragment
    @JvmField val multiSelectActivity = R.layout.edit_task_toolbar_activity
    @JvmField val multiSelectFragment = R.layout.edit_task_multiselect_fragment
    @JvmField val multiselectItem = R.layout.edit_task_multiselect_item
    @JvmField val iconSwitchField = R.layout.edit_task_icon_switch_field
    @JvmField val wheelsActivity = R.layout.edit_task_toolbar_activity
    @JvmField val wheelsFragment = R.layout.edit_task_wheels_fragment
    @JvmField val editTaskDesignControlsFragment = R.layout.edit_task_design_controls_fragment
    @JvmField val PARCEL_PARAMETERS_ACTIVITY = R.layout.edit_task_toolbar_activity
    @JvmField val PARCEL_PARAMETERS_FRAGMENT = R.layout.edit_task_parcel_fragment
    @JvmField val switchWithTitle = R.layout.edit_task_switch_with_title
    @JvmField val switchWithTitleAndSubtitle = R.layout.edit_task_switch_with_title_and_subtitle
    @JvmField val CARGO_PARAMETERS_ACTIVITY = R.layout.edit_task_toolbar_activity
    @JvmField val CARGO_PARAMETERS_FRAGMENT = R.layout.edit_task_cargo_parameters_fragment
    /**
     * centringToolbarLayout is the shared toolbar activity layout under another name, and it sits
     * beside editTaskBriveTroFragment.
     */
    @JvmField val centringToolbarLayout = R.layout.edit_task_toolbar_activity
    @JvmField val editTaskBriveTroFragment = R.layout.edit_task_brive_tro_fragment
    @JvmField val selectableItem = R.layout.edit_task_selectable_item
    @JvmField val edit_task_auto_year_activity = R.layout.edit_task_toolbar_activity
    @JvmField val edit_task_auto_year_fragment = R.layout.edit_task_auto_year_fragment
    @JvmField val ACTIVITY_AUTO_MODEL = R.layout.edit_task_toolbar_activity
    @JvmField val FRAGMENT_AUTO_MODEL = R.layout.edit_task_auto_model_fragment
    @JvmField val ACTIVITY_AUTO_VARIANT = R.layout.edit_task_toolbar_activity
    @JvmField val FRAGMENT_AUTO_VARIANT = R.layout.edit_task_auto_variant_fragment
    @JvmField val TASK_PHOTO_ACTIVITY = R.layout.edit_task_toolbar_activity
    @JvmField val TASK_PHOTO_FRAGMENT = R.layout.edit_task_photo_fragment
    @JvmField val taskPhotoItem = R.layout.edit_task_photo_item
    /**
     * The address page has a fragment layout and an item layout here, with no activity entry of
     * its own.
     */
    @JvmField val TASK_ADDRESS = R.layout.edit_task_task_address_fragment
    @JvmField val taskAddressItem = R.layout.edit_task_task_address_item
}
