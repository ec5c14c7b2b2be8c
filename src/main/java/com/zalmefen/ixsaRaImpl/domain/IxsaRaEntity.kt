/*
 * Models one step of a multi-step form: step metadata, progress and an ordered list of typed
 * controls whose var fields hold the current answers. Control is a sealed hierarchy, so a `when`
 * over it can be exhaustive. Each variant carries its own optional validation rules and limits.
 * The nested value types (options, payment settings, budgets, images, places) appear only inside
 * controls or as step-level edit parameters. Many fields are var, so an instance is meant to be
 * updated in place as the user answers rather than rebuilt.
 */
package com.zalmefen.ixsaRaImpl.domain

import com.zalmefen.ixsaRaImpl.types.DataType
import com.zalmefen.ixsaRaImpl.types.DateRangeType
import com.zalmefen.ixsaRaImpl.types.ValidationType
import java.util.UUID

/**
 * As a data class with var properties, equals and hashCode read the current values, so changing
 * progress or isFormCompleted changes equality and hash. An instance stored in a hash-based
 * collection should therefore not be mutated.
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

    /**
     * controlName is the only member shared by every variant, so code that handles controls
     * generically can only key them by this name.
     */
    sealed class Control {
        abstract val controlName: String

        /**
         * maxNumber is required while both length limits are nullable. Each length limit is paired
         * with its own nullable error message.
         */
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
        ) : Control()

        data class Switch(
            override val controlName: String,
            val label: String,
            val description: String,
            val validationRules: List<ValidationRule>?,
            var value: Boolean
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
         * selectedValues is a Set of data-class Options, so duplicates are detected by comparing
         * all Option fields, including the mutable text.
         */
        data class MultiSelect(
            override val controlName: String,
            val options: List<Option>,
            val validationRules: List<ValidationRule>?,
            val isRequired: Boolean,
            var selectedValues: Set<Option>
        ) : Control()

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
            val minLengthError: String?
        ) : Control()

        /**
         * Start and end are stored as separate nullable Longs, so either end of the range can be
         * unset on its own.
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

        /**
         * addresses may contain Place.Empty entries, so its size counts unfilled slots as well as
         * real points. minAddressesCount is required while maxAddressesCount is nullable.
         */
        data class Address(
            override val controlName: String,
            val isAvailableRoundTrip: Boolean,
            var isRoundTrip: Boolean,
            val validationRules: List<ValidationRule>?,
            var addresses: List<Place>,
            val maxAddressesCount: Long?,
            val maxAddressesCountError: String?,
            val minAddressesCount: Long,
            val minAddressesCountError: String?,
            val hint: String,
            val numberOfInputs: Long
        ) : Control()

        /**
         * The isSbr field here is a separate nullable value from the isSbr derived in
         * PaymentOptionsParams. Nothing in this file links the two.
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
            val ownBudget: Int?
        ) : Control()

        data class ImagePicker(
            override val controlName: String,
            val validationRules: List<ValidationRule>?,
            val description: String,
            var photoSessionKey: String,
            val photoList: List<Image>
        ) : Control()

        data class Separator(override val controlName: String) : Control()
    }

    /**
     * value is untyped, so a reader must cast it according to type.
     */
    data class ValidationRule(
        val type: ValidationType,
        val value: Any?,
        val message: String?
    )

    /**
     * Because text is var and part of equals/hashCode, setting it on an Option already held in a
     * MultiSelect's set changes its hash. Lookups for that element can then fail.
     */
    data class Option(
        val label: String?,
        val id: Long,
        val icon: String?,
        val isEditable: Boolean = false,
        var text: String? = null
    )

    data class PaymentOptionsParams(var selectedPaymentOption: PaymentOption?) {

        /**
         * Computed on each read. It is false when selectedPaymentOption is null, CASH or B2B.
         */
        val isSbr: Boolean
            get() = selectedPaymentOption == PaymentOption.SBR
    }

    enum class PaymentOption {
        SBR, CASH, B2B
    }

    data class Budget(
        val id: Int,
        val price: Int,
        val type: Int
    )

    data class Image(
        val id: Long,
        val uuid: UUID
    )

    data class FlexibleEditParams(
        val formId: String,
        val draftVersion: String?,
        val parentStepName: String?,
        val taskId: Long?,
        val isFirstEditStep: Boolean
    )

    /**
     * Separate from the sealed Control hierarchy; this file defines no mapping between the 11
     * entries and the Control subclasses.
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

    /**
     * Unlike Control, a Place is keyed by a UUID, which lets otherwise identical places in a list
     * stay distinct.
     */
    sealed class Place {
        abstract val controlName: UUID

        data class Point(
            val latitude: Double,
            val longitude: Double,
            val address: String,
            val locality: String,
            val uuid: UUID,
        ) : Place() {
            /**
             * Derived from uuid, so it always matches that field.
             */
            override val controlName: UUID
                get() = uuid
        }

        /**
         * An Empty place keeps only its uuid, so an unfilled slot keeps a stable identity within
         * the addresses list.
         */
        data class Empty(
            val uuid: UUID
        ): Place() {
            override val controlName: UUID
                get() = uuid
        }
    }
}
