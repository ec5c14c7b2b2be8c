/*
 * Models one step of a multi-step form: step metadata and progress, plus an ordered list of typed
 * controls that hold the user's current answers. Control is a sealed hierarchy, so code that
 * renders or validates a step can match exhaustively on the kind of control. Many fields are var,
 * so entities and their controls are edited in place rather than rebuilt. An entity can refer to
 * another entity through prevState, so states form a chain that ends at null.
 */
package com.zalmefen.ixsaRaImpl.main.domain

import com.zalmefen.ixsaRaImpl.main.types.DataType
import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import com.zalmefen.ixsaRaImpl.main.types.ValidationType
import java.util.UUID

/**
 * As a data class, equals and hashCode cover every constructor field, including var fields and
 * prevState, so comparing two entities also compares their whole prevState chains. copy() is
 * shallow: the copy shares the same controls list and the same mutable control objects.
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
    val flexibleEditParams: FlexibleEditParams?,
    val hasOffers: Boolean = false,
    val isActivatePhoneScreen: Boolean = false,
    var prevState: IxsaRaEntity? = null,
    val isMoveToBack: Boolean? = false,
    var currentSuggest: Control.Input.TaskNameSuggest? = null,
    var promocodeError: String? = null
) {
    /**
     * Used only when flexibleEditParams is non-null. Only formId and isFirstEditStep are always
     * present; the other fields may be null.
     */
    data class FlexibleEditParams(
        val formId: String,
        val draftVersion: String?,
        val parentStepName: String?,
        val taskId: Long?,
        val isFirstEditStep: Boolean,
    )

    /**
     * text is var but still part of equals and hashCode, so changing it changes how the option
     * compares.
     */
    data class Option(
        val label: String?,
        val id: Long,
        val icon: String?,
        val isEditable: Boolean = false,
        var text: String? = null
    )

    data class Budget(
        val id: Int,
        val price: Int,
        val type: Int
    )

    /**
     * value is typed Any?, so readers must cast it according to type; equality relies on that
     * value's own equals.
     */
    data class ValidationRule(
        val type: ValidationType,
        val value: Any?,
        val message: String?
    )

    /**
     * Every subclass is declared here, so a when over Control needs no else branch. controlName is
     * the only member they all share.
     */
    sealed class Control {
        abstract val controlName: String

        data class TextArea(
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
            val minLengthError: String?,
        ) : Control()

        data class Input(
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
            val maxNumber: Long
        ) : Control() {

            /**
             * Nested in Input, but the entity's currentSuggest field also holds one independently
             * of any control.
             */
            data class TaskNameSuggest(
                val text: String,
                val subcategoryId: Long,
                val suggestionType: Int,
                val suggestionId: Long,
                val subcategoryName: String
            )
        }

        /**
         * isSbr is stored here, while PaymentOptionsParams.isSbr is derived from the selected
         * option. Nothing in this class keeps the two values in step.
         */
        data class Price(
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
            val ownBudget: Int?,
            var promocode: String?,
            var commissionPercent: Int?,
            var commissionMinRub: Int?,
            val defaultPromocode: String?,
            val defaultCommissionPercent: Int?,
            val defaultCommissionMinRub: Int?,
        ) : Control()

        /**
         * selectedValues is a Set of data-class Options, so membership depends on every Option
         * field. If an option's var text changes after it is added, its hash changes and lookups
         * in the set can miss it.
         */
        data class MultiSelect(
            override val controlName: String,
            val options: List<Option>,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            var selectedValues: Set<Option>
        ) : Control()

        data class Switch(
            override val controlName: String,
            val label: String,
            val description: String,
            val validationRules: List<ValidationRule>?,
            var value: Boolean
        ) : Control()

        /**
         * photoList is a val that always refers to the same list, but the list itself can still
         * change. copy() shares that list with the original.
         */
        data class ImagePicker(
            override val controlName: String,
            val validationRules: List<ValidationRule>?,
            val description: String,
            var photoSessionKey: String,
            val photoList: MutableList<Image>
        ) : Control()

        data class SingleSelect(
            override val controlName: String,
            val label: String,
            val options: List<Option>,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            var selectedValue: Option?
        ) : Control()

        /**
         * addresses can mix Point and Empty entries, and each entry is identified by its own uuid.
         * minAddressesCount is required, while maxAddressesCount is nullable.
         */
        data class Address(
            override val controlName: String,
            val isAvailableRoundTrip: Boolean,
            var isRoundTrip: Boolean,
            val validationRules: List<ValidationRule>?,
            var addresses: List<Location2>,
            val maxAddressesCount: Long?,
            val maxAddressesCountError: String?,
            val minAddressesCount: Long,
            val minAddressesCountError: String?,
            val hint: String,
            val numberOfInputs: Long,
            var myLocation: MyLocation? = null
        ) : Control() {
            data class MyLocation(
                val longitude: Double,
                val latitude: Double
            )
        }

        /**
         * Start and end dates are set separately, and each has its own flag recording whether the
         * user changed it.
         */
        data class DateRange(
            override val controlName: String,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            var startDate: Long?,
            var isStartDateChangedByUser: Boolean,
            var endDate: Long?,
            var isEndDateChangedByUser: Boolean,
            var dateRangeType: DateRangeType,
            var currentPosition: Int

        ) : Control()

        data class Separator(
            override val controlName: String
        ) : Control()

    }

    /**
     * There are eleven constants but ten Control subclasses, so the two do not match one to one.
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
         * This getter has no backing field and is recomputed on each read. It is true only for
         * SBR; null, CASH and B2B all give false.
         */
        val isSbr get() = selectedPaymentOption == PaymentOption.SBR
    }

    enum class PaymentOption {
        SBR, CASH, B2B
    }

    /**
     * Empty keeps only a uuid, so two empty slots with different uuids are unequal and stay
     * distinct in a list.
     */
    sealed class Location2 {
        abstract val uuid: UUID

        data class Point(
            val latitude: Double,
            val longitude: Double,
            val address: String,
            val locality: String,
            override val uuid: UUID
        ) : Location2()

        data class Empty(
            override val uuid: UUID
        ) : Location2()

    }

    data class Image(
        val id: Long,
        val uuid: UUID
    )

}
