/*
 * Declares the contract for a wizard step screen that shows typed form controls and their errors,
 * with a Serializable data class holding each control's initial state. Every control info carries
 * a controlName, and the clear and per-type error methods address an already shown control by that
 * name alone. The update methods take an UpdateReason with the new info, so an implementation
 * receives why a control is being refreshed. Loading, title, subtitle, scrolling and closing calls
 * act on the screen as a whole.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import com.zalmefen.ixsaRaImpl.legacy.types.DateRangeType
import com.zalmefen.presentation.updater.UpdateReason
import java.io.Serializable
import java.util.UUID

/**
 * Implementations decide how a repeated show or update with the same controlName is handled;
 * nothing here enforces uniqueness of names.
 */
interface IxsaRaStepView {
    fun showSeparator(initInfo: SeparatorInitInfo, expectedCountSeparatorsOnScreen: Int)
    fun showSingleSelect(initInfo: SingleSelectInitInfo)
    fun showMultiSelect(initInfo: MultiSelectInitInfo)
    fun showTextArea(initInfo: TextAreaInitInfo)
    fun showSwitch(initInfo: SwitchInitInfo)
    fun scrollToFirstError()
    fun updatePrice(initInfo: PriceInitInfo, updateReason: UpdateReason)
    fun updateTextField(initInfo: TextFieldInitInfo, updateReason: UpdateReason)
    fun clearFieldError(controlName: String)
    fun updateIntField(initInfo: IntFieldInitInfo, updateReason: UpdateReason)
    fun hideLoading()
    fun showImagePicker(initInfo: ImagePickerInitInfo)
    fun closeScreen()
    fun updateDoubleField(initInfo: DoubleFieldInitInfo, updateReason: UpdateReason)
    fun updateDateRange(initInfo: DateRangeInitInfo, updateReason: UpdateReason)
    fun updateSingleSelect(initInfo: SingleSelectInitInfo, updateReason: UpdateReason)

    fun showLoading()
    fun setTitle(value: String)
    fun setSubtitle(value: String)

    /**
     * Each error method takes a nullable message, so one method can carry both a message and its
     * absence for the same control.
     */
    fun showSingleSelectError(controlName: String, error: String?)
    fun showTextFieldError(controlName: String, error: String?)
    fun showTextAreaError(controlName: String, error: String?)
    fun showPriceError(controlName: String, error: String?)
    fun showMultiSelectError(controlName: String, error: String?)
    fun showSwitchError(controlName: String, error: String?)
    fun showIntFieldError(controlName: String, error: String?)
    fun showDoubleFieldError(controlName: String, error: String?)
    fun showDateRangeError(controlName: String, error: String?)
    fun showImagePickerError(controlName: String, error: String?)

    /**
     * Both states expose the same abstract uuid, so a photo entry can be matched across the switch
     * from Uploading to Ready. Only Ready has an imageId and url.
     */
    sealed class PhotoUploadState : Serializable {
        abstract val uuid: UUID

        data class Uploading(
            override val uuid: UUID
        ) : PhotoUploadState()

        data class Ready(
            override val uuid: UUID,
            val imageId: Long,
            val url: String
        ) : PhotoUploadState()
    }

    data class SeparatorInitInfo(
        val controlName: String,
    ) : Serializable

    data class SwitchInitInfo(
        val controlName: String,
        val label: String,
        val description: String,
        val value: Boolean
    ) : Serializable

    data class TextAreaInitInfo(
        val controlName: String,
        val label: String,
        val placeholder: String?,
        val value: String
    ) : Serializable

    data class TextFieldInitInfo(
        val controlName: String,
        val label: String,
        val placeholder: String,
        val description: String,
        val value: String
    ) : Serializable

    data class SingleSelectInitInfo(
        val controlName: String,
        val label: String,
        val options: List<Option>,
        val selectedId: Long?
    ) : Serializable

    data class DoubleFieldInitInfo(
        val controlName: String,
        val label: String,
        val placeholder: String,
        val description: String,
        val value: Double?,
        val maxNumber: Int
    ) : Serializable

    data class IntFieldInitInfo(
        val controlName: String,
        val label: String,
        val placeholder: String,
        val description: String,
        val value: Int?,
        val maxNumber: Int
    ) : Serializable

    /**
     * photoList may mix Uploading and Ready entries, in list order.
     */
    data class ImagePickerInitInfo(
        val controlName: String,
        val description: String,
        val photoList: List<PhotoUploadState>
    ) : Serializable

    /**
     * The two dates are kept as plain strings, and their format is not checked here.
     */
    data class DateRangeInitInfo(
        val controlName: String,
        val startDate: String,
        val endDate: String,
        val dateRangeType: DateRangeType,
        val currentPosition: Int,
    ) : Serializable

    data class Option(
        val label: String,
        val id: Long,
        val icon: String?,
        val isEditable: Boolean,
        val text: String?
    ) : Serializable

    /**
     * selectedItems is keyed by Long, the same type as Option.id, mapping each key to whether that
     * option is chosen.
     */
    data class MultiSelectInitInfo(
        val controlName: String,
        val options: List<Option>,
        val selectedItems: Map<Long, Boolean>
    ) : Serializable

    /**
     * text is a var in a data class, so changing it changes this Budget's equals and hashCode.
     */
    data class Budget(
        var text: String,
        val price: Int,
        val budgetId: Int,
        val type: Int
    ) : Serializable

    /**
     * Each payment type has a fixed lowercase tag string, separate from the enum's own name.
     */
    enum class PaymentType(val tag: String) {
        SBR("sbr"), CASH("cash"), B2B("b2b");
    }

    enum class PaymentOptionState {
        DEFAULT, DISABLED, ERROR;
    }

    /**
     * isEnabled and state are vars, so an option can be changed in place after the params holding
     * it are built.
     */
    data class PaymentTypeOption(
        val title: String,
        val description: String,
        var isEnabled: Boolean,
        val paymentType: PaymentType,
        var state: PaymentOptionState,
    ) : Serializable

    /**
     * selectedPaymentType is nullable, which allows a state with none of the options chosen.
     */
    data class PaymentTypeOptionsParams(
        val options: List<PaymentTypeOption>,
        val selectedPaymentType: PaymentType?,
        val showSbrLimitOver: Boolean
    ) : Serializable

    /**
     * isSbr is a nullable Boolean and has three possible values, unlike isB2b. price and
     * currentBudgetId are nullable Ints, while maxSbrPrice is a Long.
     */
    data class PriceInitInfo(
        val controlName: String,
        val isSbr: Boolean?,
        val isB2b: Boolean,
        val description: String,
        val price: Int?,
        val currentBudgetId: Int?,
        val isExactPrice: Boolean,
        val minSbrPriceInfo: String,

        val budgetList: List<Budget>?,
        val isBudgetOverSbrLimit: Boolean,
        val agreementB2b: String,
        val isOfferPaymentSelectionFeatureEnabled: Boolean,
        val hidePaymentTypeLaterBanner: Boolean,
        val paymentTypeOptionsParams: PaymentTypeOptionsParams?,
        val error: String?,
        val maxSbrPrice: Long,
    ) : Serializable
}
