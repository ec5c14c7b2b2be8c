/*
 * Holds one step of a multi-step form as plain data: the step's details and progress, plus the
 * ordered list of controls to render and fill in. Each control is one case of a sealed hierarchy,
 * so code that branches on a control's kind can use an exhaustive when with no else branch.
 * Mutable var fields carry input and state that change while the step is shown, and val fields
 * keep what the step was built with. Nested value types describe options, validation rules,
 * addresses, images, budgets and payment choice, and several controls share them.
 */
package com.zalmefen.ixsaRaImpl.legacy.domain

import com.zalmefen.ixsaRaImpl.legacy.types.DataType
import com.zalmefen.ixsaRaImpl.legacy.types.DateRangeType
import com.zalmefen.ixsaRaImpl.legacy.types.ValidationType
import java.util.UUID

/**
 * Data class equality, hashCode and copy cover every constructor parameter, including the mutable
 * progress, isFormCompleted, stepSkipped and countExecutors. A copy taken before an edit therefore
 * compares unequal afterwards. Only isFormCompleted has a default; stepSkipped is nullable but
 * must still be passed.
 */
data class IxsaRaEntity(
    var progress: Double,
    val canMoveBack: Boolean,
    val stepName: String,
    val formTitle: String,
    val stepTitle: String?,
    val stepDescription: String?,
    val stepNumber: Long?,
    val controls: List<Control>,
    val formId: String,
    var isFormCompleted: Boolean = false,
    var stepSkipped: Boolean?,
    var countExecutors: Long,
    val flexibleEditParams: FlexibleEditParams?
) {
    sealed class Control {

        /**
         * Each subclass overrides this from its constructor, so it takes part in each control's
         * equality.
         */
        abstract val controlName: String

        /**
         * addresses is a read-only List in a var, so changing it means assigning a new list;
         * entries may mix EmptyLocation and PointLocation.
         */
        data class AddressControl(
            override val controlName: String,
            val isAvailableRoundTrip: Boolean,
            var isRoundTrip: Boolean,
            val validationRules: List<ValidationRule>?,
            var addresses: List<Location>,
            val maxAddressesCount: Long?,
            val maxAddressesCountError: String?,
            val minAddressesCount: Long,
            val minAddressesCountError: String?,
            val hint: String,
            val numberOfInputs: Long,
        ) : Control()

        /**
         * startDate and endDate are nullable, so either end of the range can be unset. The
         * ChangedByUser flags are kept apart from the dates themselves.
         */
        data class DateRangeControl(
            override val controlName: String,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            var startDate: Long?,
            var isStartDateChangedByUser: Boolean,
            var endDate: Long?,
            var isEndDateChangedByUser: Boolean,
            var dateRangeType: DateRangeType,
            var currentPosition: Int,
        ) : Control()

        /**
         * photoList is a MutableList held in a val, so images are added or removed in place. That
         * changes this control's equals and hashCode even though the reference stays the same.
         */
        data class ImagePickerControl(
            override val controlName: String,
            val validationRules: List<ValidationRule>?,
            val description: String,
            var photoSessionKey: String,
            val photoList: MutableList<Image>
        ) : Control()

        data class InputControl(
            override val controlName: String,
            val label: String,
            var placeholder: String,
            val description: String?,
            val dataType: DataType,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            var value: String?,
            val maxLength: Long?,
            val maxLengthError: String?,
            val minLength: Long?,
            val minLengthError: String?,
            val maxNumber: Long,
        ) : Control()

        /**
         * Option equality covers label, icon, isEditable and text as well as id. Two options with
         * the same id but different text are therefore separate members of selectedValues.
         */
        data class MultiSelectControl(
            override val controlName: String,
            val options: List<Option>,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            var selectedValues: Set<Option>
        ) : Control()

        /**
         * isSbr and isB2b are nullable Booleans, so each has three states: null, true and false.
         */
        data class PriceControl(
            override val controlName: String,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            val description: String,
            var isSbr: Boolean?,
            var isB2b: Boolean?,
            val paymentOptionsParams: PaymentOptionsParams?,
            var isExactPrice: Boolean,
            var value: Int?,
            var currentBudgetId: Int?,
            var isBudgetOverSbrLimit: Boolean,
            val minSbrPrice: Long,
            val maxPrice: Long,
            val maxSbrPrice: Long,
            val budgets: List<Budget>?,
            var userWantsEnableSbr: Boolean,
            val isOfferPaymentSelectionFeatureEnabled: Boolean,
            var hidePaymentTypeLaterBanner: Boolean,
            val ownBudget: Int?
        ) : Control()

        data class SeparatorControl(
            override val controlName: String
        ) : Control()

        /**
         * selectedValue is null while no option is chosen.
         */
        data class SingleSelectControl(
            override val controlName: String,
            val label: String,
            val options: List<Option>,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            var selectedValue: Option?
        ) : Control()

        data class SwitchControl(
            override val controlName: String,
            val label: String,
            val description: String,
            val validationRules: List<ValidationRule>?,
            var value: Boolean
        ) : Control()

        data class TextAreaControl(
            override val controlName: String,
            val label: String,
            val placeholder: String,
            val description: String?,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            var value: String,
            val maxLength: Long?,
            val maxLengthError: String?,
            val minLength: Long?,
            val minLengthError: String?
        ) : Control()
    }

    /**
     * text is the only mutable field. Like isEditable, it has a default and can be left out at
     * construction.
     */
    data class Option(
        val label: String?,
        val id: Long,
        val icon: String?,
        val isEditable: Boolean = false,
        var text: String? = null,
    )

    /**
     * value is typed Any?, so whether two rules are equal depends on the equals of whatever object
     * value holds.
     */
    data class ValidationRule(
        val type: ValidationType,
        val value: Any?,
        val message: String?
    )

    sealed class Location {
        abstract val uuid: UUID

        /**
         * EmptyLocation values with different UUIDs are unequal, so several empty slots can sit in
         * one address list and still be told apart.
         */
        data class EmptyLocation(
            override val uuid: UUID
        ) : Location()

        data class PointLocation(
            val latitude: Double,
            val longitude: Double,
            val address: String,
            val locality: String,
            override val uuid: UUID
        ) : Location()
    }

    data class Image(
        val id: Long,
        val uuid: UUID
    )

    data class Budget(
        val id: Int,
        val price: Int,
        val type: Int
    )

    /**
     * Ordinals follow declaration order, so inserting or reordering constants shifts any value
     * built from ordinal.
     */
    enum class ControlType {
        SELECT,
        INPUT,
        SWITCH,
        MULTI_SELECT,
        TEXT_AREA,
        DATE_RANGE,
        ADDRESS,
        PRICE,
        IMAGES,
        PRICE_WITH_SBR,
        SEPARATOR
    }

    data class PaymentOptionsParams(
        var selectedPaymentOption: PaymentOption?
    ) {
        /**
         * This is computed on every read rather than stored, so it is left out of equals, hashCode
         * and copy. It is false when selectedPaymentOption is null, CASH or B2B.
         */
        val isSbrSelected: Boolean
            get() = selectedPaymentOption == PaymentOption.SBR
    }

    enum class PaymentOption {
        SBR, CASH, B2B
    }

    /**
     * Every field is a val, so changed parameters are made with copy rather than by assignment.
     */
    data class FlexibleEditParams(
        val formId: String,
        val draftVersion: String?,
        val parentStepName: String?,
        val taskId: Long?,
        val isFirstEditStep: Boolean
    )
}
