/*
 * Models the UI state of one wizard step as a sealed hierarchy, either Empty or Success, so
 * consuming code can match on it with an exhaustive when. Success carries step metadata and an
 * ordered list of Control entries. Each Control subclass pairs the shared controlName and nullable
 * error with the fields its widget needs. Helper types such as AddressPoint, MapPin, Budget,
 * Option and UploadState are nested here as plain values, not as controls. Because prevState is
 * itself a FlexWizardStepUIData, a Success can hold earlier states in a chain that ends at Empty.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import android.graphics.Bitmap
import com.zalmefen.ixsaRaImpl.main.types.DataType
import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import java.io.Serializable
import java.util.UUID

sealed class FlexWizardStepUIData {
    /**
     * Declared empty, so members can still be attached to FlexWizardStepUIData.Companion through
     * extension functions.
     */
    companion object

    /**
     * A data object is a singleton, so every Empty state is equal to every other one and prints as
     * "Empty".
     */
    data object Empty : FlexWizardStepUIData()

    /**
     * Only controls, stepName, countExecutors, hasOffers, hasPhoneError, isActivatePhoneScreen and
     * subcategoryName are required. The rest default to empty strings, false, stepNumber 1 and
     * prevState Empty. A copy() call keeps prevState unless it is passed explicitly.
     */
    data class Success(
        val controls: List<Control>,
        val description: String = "",
        val title: String = "",
        val stepNumber: Long = 1,
        val stepName: String,
        val countExecutors: Long,
        val hasOffers: Boolean,
        val isFirstEditStep: Boolean = false,
        val isEditStep: Boolean = false,
        val hasPhoneError: Boolean,
        val isActivatePhoneScreen: Boolean,
        val phone: String = "",
        val subcategoryName: String,
        val executorsBannerText: String = "",
        val isMoveToBack: Boolean = false,
        val prevState: FlexWizardStepUIData = Empty,
        val skipPrevious: Boolean = false,
        val isHeaderStep: Boolean = false,
        val headerTitle: String = "",
        val headerSubtitle: String = "",
        val headerDetails: String = ""
    ) : FlexWizardStepUIData()

    /**
     * Only the classes here that declare ": Control()" are controls. AddressesList, PinList,
     * BitmapValue, AddressPoint, MapPin, Budget and the payment types are nested helpers that do
     * not extend it.
     */
    sealed class Control {
        abstract val controlName: String
        /**
         * Declared nullable, but an override may narrow it to non-null, as SingleSelectWithDrum
         * does.
         */
        abstract val error: String?

        data class AddressesList(
            val list: List<AddressPoint>
        )

        data class PinList(
            val list: List<MapPin>
        )

        data class BitmapValue(
            val bitmap: Bitmap
        )

        /**
         * Both uuid and pointLetter are held per point, so two points with the same name and
         * letter still differ by uuid in data-class equality.
         */
        data class AddressPoint(
            val uuid: UUID,
            val pointLetter: Char,
            val addressName: String,
            val placeholder: String,
            val hintText: String,
            val canBeDeleted: Boolean,
            val hasError: Boolean
        )

        data class MapPin(
            val letter: Char,
            val latitude: Double,
            val longitude: Double,
            val bitmapValue: BitmapValue
        )

        /**
         * Because value is a var, it can be reassigned on the same instance without copy(). As a
         * constructor property it still takes part in equals and hashCode. maxLength defaults to
         * Int.MAX_VALUE, which leaves length uncapped unless a caller passes a limit.
         */
        data class Input(
            override val controlName: String,
            override val error: String?,
            val isTextBySuggest: Boolean,
            val label: String,
            val placeholder: String,
            val description: String,
            val type: DataType,
            var value: String,
            val maxNumber: Int,
            val inputSuggest: InputSuggest,
            val currentSubcategoryId: Long,
            val maxLength: Int = Int.MAX_VALUE
        ) : Control() {
            // Three cases: Init, Empty, or Value with a query and its results. Being sealed, any
            // when over it must handle all three.
            sealed interface InputSuggest {
                data object Init : InputSuggest

                data object Empty : InputSuggest

                /**
                 * searchQuery and suggests are vars, so the suggestion list can be replaced in
                 * place while isNeedToReinitForm stays fixed for the instance.
                 */
                data class Value(
                    var searchQuery: String,
                    var suggests: List<Suggest>,
                    val isNeedToReinitForm: Boolean
                ) : InputSuggest {
                    data class Suggest(
                        val suggestionId: Long,
                        val subcategoryId: Long,
                        val highlight: List<Highlight>,
                        val text: String,
                        val type: Int,
                        val location: String
                    )

                    /**
                     * begin and end are plain Ints, and nothing here checks that begin is not
                     * greater than end.
                     */
                    data class Highlight(
                        val begin: Int,
                        val end: Int
                    )
                }
            }

        }

        data class DateRange(
            override val controlName: String,
            override val error: String?,
            val startDate: String?,
            val endDate: String?,
            val dateRangeType: DateRangeType,
            val currentPosition: Int
        ) : Control()

        data class Switch(
            override val controlName: String,
            override val error: String?,
            val label: String,
            val description: String,
            var value: Boolean
        ) : Control()

        data class TextArea(
            override val controlName: String,
            override val error: String?,
            val label: String?,
            val placeholder: String?,
            var value: String,
            val hint: String? = null
        ) : Control()


        /**
         * Here error is overridden as non-null String, so this control always carries an error
         * string, possibly empty, where the others may hold null.
         */
        data class SingleSelectWithDrum(
            override val controlName: String,
            override val error: String,
            val label: String,
            val options: List<Option>,
            val selectedValue: Option?
        ) : Control()


        data class SingleSelect(
            override val controlName: String,
            override val error: String?,
            val label: String,
            val options: List<Option>,
            val selectedValue: Option?
        ) : Control()
        /**
         * Implements java.io.Serializable. Its fields are a String and Ints, and text can be
         * changed after construction.
         */
        @Suppress("MagicNumber")
        data class Budget(
            var text: String,
            val price: Int,
            val budgetId: Int,
            val type: Int
        ) : Serializable

        data class PaymentTypeOptionsParams(
            val options: List<PaymentTypeOption>,
            val selectedPaymentType: PaymentType?,
            val showSbrLimitOver: Boolean
        ) : Serializable

        @Suppress("MagicNumber")
        data class PaymentTypeOption(
            val title: String,
            val description: String,
            var isEnabled: Boolean,
            val paymentType: PaymentType,
            var state: PaymentOptionState,
            val additionalInfoText: String?
        ) : Serializable

        /**
         * Each constant carries a lowercase tag string, for example CASH has the tag "cash".
         */
        enum class PaymentType(val tag: String) {
            SBR("sbr"),
            CASH("cash"),
            B2B("b2b")
        }

        /**
         * Java enums are serializable, so PaymentTypeOption stays serializable while holding this
         * state.
         */
        enum class PaymentOptionState {
            DEFAULT,
            DISABLED,
            ERROR
        }

        /**
         * Most payment fields are nullable, so price, currentBudgetId, budgetList and
         * paymentTypeOptionsParams may each be missing independently of the others.
         */
        @Suppress("MagicNumber")
        data class Price(
            override val controlName: String,
            override val error: String?,
            val isSbr: Boolean?,
            val isB2b: Boolean?,
            val description: String,
            val price: Int?,
            val currentBudgetId: Int?,
            val isExactPrice: Boolean,
            val minSbrPriceInfo: String,
            val budgetList: List<Budget>?,
            val isBudgetOverSbrLimit: Boolean,
            val isCurrentPriceOverSbrLimit: Boolean,
            val agreementB2b: String,
            val isOfferPaymentSelectionFeatureEnabled: Boolean,
            val hidePaymentTypeLaterBanner: Boolean,
            val paymentTypeOptionsParams: PaymentTypeOptionsParams?,
            val maxSbrPrice: Long,
            val isPromocodeVisible: Boolean,
            val promocodeSuccessText: String?,
            val promocodeErrorText: String?,
            val defaultPromocode: String?

        ) : Control()

        /**
         * Selections are a Set of data-class Options, so two Options with identical label, id,
         * icon, iconUrl, isEditable and text count as one selection.
         */
        data class MultiSelect(
            override val controlName: String,
            override val error: String?,
            val options: List<Option>,
            val selectedValues: Set<Option>
        ) : Control()

        /**
         * Addresses and map pins are held in separate wrapper lists. maxAddressCount and
         * myLocation are nullable, while minAddressCount is always present.
         */
        @Suppress("MagicNumber")
        data class Address(
            override val controlName: String,
            override val error: String?,
            val isMapFeatureEnabled: Boolean,
            val isAvailableRoundTrip: Boolean,
            val isRoundTrip: Boolean,
            val minAddressCount: Long,
            val maxAddressCount: Long?,
            val addresses: AddressesList,
            val pins: PinList,
            val numberOfInputs: Long,
            val isAllDefaultFieldsFilled: Boolean,
            val hasAdditionalAddress: Boolean,
            val hint: String,
            val myLocation : MyLocation?,
            val isMyLocationEnabled : Boolean
        ) : Control() {
            data class MyLocation(
                val longitude : Double,
                val latitude : Double
            )
        }

        data class ImagePicker(
            override val controlName: String,
            override val error: String?,
            val description: String,
            val photoList: List<UploadState>
        ) : Control()

        data class Separator(
            override val controlName: String,
            override val error: String?
        ) : Control()

    }

    /**
     * Shared by SingleSelect, SingleSelectWithDrum and MultiSelect. Equality compares all six
     * fields, not just id.
     */
    data class Option(
        val label: String,
        val id: Long,
        val icon: String,
        val iconUrl: String,
        val isEditable: Boolean,
        val text: String
    )

    /**
     * Both states carry a uuid, so an entry in ImagePicker.photoList can be matched when it moves
     * from Uploading to Ready, which adds the id and url.
     */
    sealed class UploadState {
        data class Uploading(val uuid: UUID) : UploadState()
        data class Ready(val id: Long, val uuid: UUID, val url: String) : UploadState()
    }
}
