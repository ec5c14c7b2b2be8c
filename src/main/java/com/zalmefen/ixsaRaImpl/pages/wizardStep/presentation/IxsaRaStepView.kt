/*
 * Declares what a wizard step screen must do: show or hide loading, show an empty state, go back,
 * show status and footer text, and render or update each kind of control. Each control method
 * receives an init-info data class carrying a controlName string, and the error methods take that
 * same kind of name to address a control. Every init-info class implements Serializable, so each
 * type nested in one (Option, Budget, ImageState, payment types) implements or is an enum of
 * Serializable as well.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.ixsaRaImpl.types.DateRangeType
import com.zalmefen.presentation.updater.UpdateState
import java.io.Serializable
import java.util.UUID

/**
 * The update methods pass a nullable UpdateState alongside the init info, while the show methods
 * take the init info alone.
 */
internal interface IxsaRaStepView {
    fun showEmptyState()
    fun showLoading()
    fun hideLoading()
    fun goBack()
    fun showSingleSelect(initInfo: SingleSelectInitInfo)
    fun updateSingleSelect(initInfo: SingleSelectInitInfo, updateReason: UpdateState?)
    fun updateTextField(initInfo: TextFieldInitInfo, updateReason: UpdateState?)
    fun updateIntField(initInfo: IntFieldInitInfo, updateReason: UpdateState?)
    fun updateDoubleField(initInfo: DoubleFieldInitInfo, updateReason: UpdateState?)
    fun updatePriceField(initInfo: PriceInitInfo, updateReason: UpdateState?)
    fun showTextArea(initInfo: TextAreaInitInfo)
    /**
     * This and the per-part error methods below share the same (controlName, nullable error)
     * shape.
     */
    fun showFieldError(controlName: String, error: String?)
    fun clearControlError(controlName: String)
    fun showFooter(value: String)
    fun showMultiSelect(initInfo: MultiSelectInitInfo)
    fun showTitleError(controlName: String, error: String?)
    fun showHintError(controlName: String, error: String?)
    fun showValueError(controlName: String, error: String?)
    fun showAmountError(controlName: String, error: String?)
    fun showPlaceholderError(controlName: String, error: String?)
    fun showDescriptionError(controlName: String, error: String?)
    fun showNoteError(controlName: String, error: String?)
    fun showLabelError(controlName: String, error: String?)
    fun showCaptionError(controlName: String, error: String?)
    fun showSwitch(initInfo: SwitchInitInfo)
    fun showStatusMessage(value: String)
    fun showDateRangeField(initInfo: DateRangeInitInfo, updateReason: UpdateState?)
    /**
     * Besides the separator's own name, the caller passes how many separators it expects on
     * screen.
     */
    fun showSeparator(initInfo: SeparatorInitInfo, expectedCountSeparatorsOnScreen: Int)
    fun showImagePicker(initInfo: ImagePickerInitInfo)

    /**
     * photoList holds images in either state, so one list can mix uploading and ready items.
     */
    data class ImagePickerInitInfo(
        val controlName: String,
        val description: String,
        val photoList: List<ImageState>
    ) : Serializable

    /**
     * Both states expose uuid through the base type, so it can be read without checking which
     * state an item is in.
     */
    sealed class ImageState : Serializable {
        abstract val uuid: UUID

        /**
         * Has only a uuid, with no server id or url.
         */
        data class Uploading(
            override val uuid: UUID,
        ) : ImageState()

        /**
         * Adds the server-side imageId and url to the uuid.
         */
        data class Ready(
            override val uuid: UUID,
            val imageId: Long,
            val url: String,
        ) : ImageState()
    }

    /**
     * Both dates are kept as String here rather than parsed date types.
     */
    data class DateRangeInitInfo(
        val controlName: String,
        val startDate: String,
        val endDate: String,
        val dateRangeType: DateRangeType,
        val currentPosition: Int
    ) : Serializable

    /**
     * isSbr is a nullable Boolean, so it has three states, unlike isB2b. maxSbrPrice is a Long
     * while price is a nullable Int.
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
        val maxSbrPrice: Long
    ) : Serializable

    /**
     * selectedPaymentType is nullable, so there may be no selection among options.
     */
    data class PaymentTypeOptionsParams(
        val options: List<PaymentTypeOption>,
        val selectedPaymentType: PaymentType?,
        val showSbrLimitOver: Boolean
    ) : Serializable

    /**
     * isEnabled and state are var, so they can change after creation, and that change also alters
     * equals and hashCode.
     */
    data class PaymentTypeOption(
        val title: String,
        val description: String,
        var isEnabled: Boolean,
        val paymentType: PaymentType,
        var state: PaymentOptionState
    ) : Serializable

    enum class PaymentOptionState {
        DEFAULT,
        DISABLED,
        ERROR
    }

    /**
     * Each constant carries a lowercase string tag next to its name.
     */
    enum class PaymentType(val tag: String) {
        SBR("sbr"),
        CASH("cash"),
        B2B("b2b")
    }

    /**
     * text is var while price, budgetId and type are fixed.
     */
    data class Budget(
        var text: String,
        val price: Int,
        val budgetId: Int,
        val type: Int
    ): Serializable

    data class SingleSelectInitInfo(
        val controlName: String,
        val label: String,
        val options: List<Option>,
        val selectedId: Long?
    ) : Serializable

    /**
     * icon and text are nullable, so an option may have neither.
     */
    data class Option(
        val label: String,
        val id: Long,
        val icon: String?,
        val isEditable: Boolean,
        val text: String?
    ) : Serializable

    data class TextFieldInitInfo(
        val controlName: String,
        val label: String,
        val placeholder: String,
        val description: String,
        val value: String
    ) : Serializable

    /**
     * value is nullable, so the field can start empty; maxNumber is an Int.
     */
    data class IntFieldInitInfo(
        val controlName: String,
        val label: String,
        val placeholder: String,
        val description: String,
        val value: Int?,
        val maxNumber: Int
    ) : Serializable

    /**
     * value is a nullable Double, but maxNumber stays an Int.
     */
    data class DoubleFieldInitInfo(
        val controlName: String,
        val label: String,
        val placeholder: String,
        val description: String,
        val value: Double?,
        val maxNumber: Int
    ) : Serializable

    /**
     * Unlike the text field, placeholder here is nullable.
     */
    data class TextAreaInitInfo(
        val controlName: String,
        val label: String,
        val placeholder: String?,
        val value: String
    ) : Serializable

    /**
     * selectedItems maps a Long key, the same type as Option.id, to a Boolean flag.
     */
    data class MultiSelectInitInfo(
        val controlName: String,
        val options: List<Option>,
        val selectedItems: Map<Long, Boolean>
    ) : Serializable

    data class SwitchInitInfo(
        val controlName: String,
        val label: String,
        val description: String,
        val value: Boolean
    ) : Serializable

    data class SeparatorInitInfo(
        val controlName: String
    ) : Serializable
}
