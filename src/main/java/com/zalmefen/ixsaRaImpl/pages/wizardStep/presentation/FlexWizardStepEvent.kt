/*
 * Defines the closed set of actions and requests that the wizard step's presentation layer
 * receives, from map long-presses and address edits to price, payment-option, promocode,
 * suggestion, image and date-tab changes. Because the class is sealed, a `when` over it can be
 * exhaustive, so adding a subtype makes every exhaustive `when` handle it. Most subtypes carry the
 * controlName of the control that raised them so one handler can route by control. SetInputValue
 * and SetSingleSelectedValue use uniqueName instead, and parameterless actions are data objects.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import java.util.UUID

sealed class FlexWizardStepEvent {

    data object Update : FlexWizardStepEvent()

    data class MapLongClickEvent(
        val controlName: String,
        val latitude: Double,
        val longitude: Double,
    ) : FlexWizardStepEvent()

    data class AddAddressEvent(
        val controlName: String,
    ) : FlexWizardStepEvent()

    /**
     * Edit and remove identify the address by UUID rather than by list position, so the reference
     * stays valid if other entries are added or removed first.
     */
    data class EditAddressEvent(
        val controlName: String,
        val addressUuid: UUID,
    ) : FlexWizardStepEvent()

    data class RemoveAddressEvent(
        val controlName: String,
        val addressUuid: UUID,
    ) : FlexWizardStepEvent()

    data class ClearStartDateClick(
        val controlName: String,
    ) : FlexWizardStepEvent()

    data class ClearEndDateClick(
        val controlName: String,
    ) : FlexWizardStepEvent()

    data class StartDateClick(
        val controlName: String,
        val label: String,
    ) : FlexWizardStepEvent()

    data class EndDateClick(
        val controlName: String,
        val label: String,
    ) : FlexWizardStepEvent()

    data class SwitchChangedEvent(
        val controlName: String,
        val isChecked: Boolean,
    ) : FlexWizardStepEvent()

    data class MinPriceErrorEvent(val controlName: String, val error: String) : FlexWizardStepEvent()

    data class PriceChangedEvent(val controlName: String, val price: Int) : FlexWizardStepEvent()

    /**
     * Carries no controlName and holds its limit as a Long, while PriceChangedEvent holds an Int
     * price, so comparing the two needs a widening conversion.
     */
    data class BudgetOverSbrLimitEvent(val maxSbrPrice: Long, val isB2BSelected: Boolean) : FlexWizardStepEvent()

    data class RoundTripChangedEvent(val controlName: String, val isChecked: Boolean) : FlexWizardStepEvent()

    data object SbrMoreClickedEvent : FlexWizardStepEvent()

    data class SbrOptionSelectedEvent(val controlName: String) : FlexWizardStepEvent()

    data class B2bOptionSelectedEvent(val controlName: String) : FlexWizardStepEvent()

    data class CashOptionSelectedEvent(val controlName: String) : FlexWizardStepEvent()

    data object RequestLocationEvent : FlexWizardStepEvent()

    data class SetInputValue(
        val uniqueName: String,
        val value: String,
        val subcategoryId: Long,
    ) : FlexWizardStepEvent()

    data class SetSingleSelectedValue(
        val uniqueName: String,
        val selectedId: Long,
        val text: String,
        val icon: String
    ) : FlexWizardStepEvent()

    /**
     * text and icon default to empty strings, so a caller that only toggles selection can pass id,
     * controlName and isSelected alone.
     */
    data class SetMultiSelectedValueEvent(
        val id: Long,
        val controlName: String,
        val isSelected: Boolean,
        val text: String = "",
        val icon: String = "",
    ) : FlexWizardStepEvent()

    /**
     * label and selectedValue are nullable, so the picker can open with no title and no
     * preselected option.
     */
    data class SingleSelectWithDrumEvent(
        val controlName: String,
        val label: String?,
        val options: List<FlexWizardStepUIData.Option>,
        val selectedValue: FlexWizardStepUIData.Option?,
    ) : FlexWizardStepEvent()

    data class PhoneChangedEvent(val phone: String) : FlexWizardStepEvent()

    data class SendPromocodeEvent(val promocode: String, val controlName: String) : FlexWizardStepEvent()

    data class PromocodeChangeEvent(val controlName: String) : FlexWizardStepEvent()

    /**
     * Constructing it with no argument sets currentSubcategoryId to -1L.
     */
    data class LoadSuggestsEvent(
        val currentSubcategoryId: Long = -1L
    ) : FlexWizardStepEvent()

    data class TextAreaClickEvent(
        val controlName: String,
    ) : FlexWizardStepEvent()

    data class TaskNameSuggestClickEvent(
        val controlName: String,
        val suggestionId: Long,
        val text: String,
        val type: Int,
        val location: String,
        val subcategoryId: Long,
        val currentSubcategoryId: Long,
        val subcategoryName: String,
    ) : FlexWizardStepEvent()


    // Images
    data class MediaPickEvent(
        val controlName: String,
    ) : FlexWizardStepEvent()

    data class ImageDeleteEvent(
        val controlName: String,
        val imageId: Long,
    ) : FlexWizardStepEvent()

    /**
     * Carries both the requested and the current tab index so a handler can tell whether the tab
     * actually changes.
     */
    data class ChangeDateTabEvent(
        val controlName: String,
        val position: Int,
        val currentPosition: Int,
    ) : FlexWizardStepEvent()

    data object RequestLocationPermissionsEvent: FlexWizardStepEvent()

    // The step view model handles these too (written from its branches; nothing in the tree sends them yet).
    data object ClearError : FlexWizardStepEvent()

    data class ResetValue(val controlName: String) : FlexWizardStepEvent()

    /**
     * Has the same fields as ImageDeleteEvent but in reverse order, so positional construction
     * must follow this declaration.
     */
    data class DeletePhoto(val imageId: Long, val controlName: String) : FlexWizardStepEvent()

    data class ShowCloudMessage(val price: Int, val isFinal: Boolean) : FlexWizardStepEvent()

    data class SbrRequest(val controlName: String) : FlexWizardStepEvent()

    data object NotifyEvent : FlexWizardStepEvent()

}
