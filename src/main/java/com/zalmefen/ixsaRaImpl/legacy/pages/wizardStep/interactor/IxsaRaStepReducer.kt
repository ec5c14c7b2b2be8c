/*
 * Builds the display state for one wizard step from the stored step entity and its validation
 * errors. reduceState takes the DataLocker lock, reads the entity and the errors, and turns each
 * entity control into a Result.Control through mapControl. The lock is released in a finally
 * block. Image picker controls are merged with the current lists from the upload and removal
 * schedulers, so their photo list also shows pending uploads and removals. Result is a sealed
 * model: ValueResult when an entity exists, Empty when the repository returns null.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import app.wizard.errors.WizardErrors
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.types.DataType
import com.zalmefen.ixsaRaImpl.legacy.types.DateRangeType
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import java.util.UUID

/**
 * Reducer whose single entry point is reduceState; the mapping helpers below are private and are
 * reached only from it. hasOffers is not read from any repository: it is copied unchanged into
 * every ValueResult this instance produces.
 */
class IxsaRaStepReducer(
    private val dataLocker: DataLocker,
    private val uploadImageScheduler: UploadImageScheduler,
    private val removeImageScheduler: RemoveImageScheduler,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val hasOffers: Boolean
) : BaseReducer<IxsaRaStepReducer.Result>() {

    /**
     * The lock is taken inside try, so the finally block runs unlock on every exit path: a normal
     * return, the early Empty return, or an exception thrown while mapping, such as the one from
     * toDataType. Reading and mapping happen while the lock is held, so the result comes from one
     * consistent read of both repositories.
     */
    override suspend fun reduceState(): Result {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The elvis return exits from inside try, so finally still unlocks before Empty
            // reaches the caller. When there is no entity, the errors repository is not read at
            // all.
            val entity = ixsaRaRepository.get()
                ?: return Result.Empty /* Обработать ошибку */
            // Errors may be null. Every lookup below uses safe calls, so a null errors object
            // gives each control a null error instead of failing.
            val errors = ixsaRaErrorsRepository.get()
            Result.ValueResult(
                controls = entity.controls
                    .map { mapControl(control = it, errors = errors) },
                description = entity.stepDescription,
                title = entity.stepTitle,
                stepNumber = entity.stepNumber,
                countExecutors = entity.countExecutors,
                hasOffers = hasOffers
            )
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Dispatches on the entity control subtype. Every branch copies controlName and, except for
     * SeparatorControl, looks up its error in controlErrors under that same name. A name with no
     * entry gives a null error.
     */
    private suspend fun mapControl(control: IxsaRaEntity.Control, errors: WizardErrors?): Result.Control =
        when (control) {
            is IxsaRaEntity.Control.SingleSelectControl -> {
                // Options and the selected value are mapped separately. The selected value becomes
                // a new Option, and it equals a list entry under data class equality only when all
                // five fields match.
                Result.Control.SingleSelectControl(
                    controlName = control.controlName,
                    error = errors?.controlErrors?.get(control.controlName),
                    label = control.label,
                    options = control.options.map { mapOption(it) },
                    selectedValue = control.selectedValue?.let { mapOption(it) }
                )
            }
            is IxsaRaEntity.Control.MultiSelectControl -> {
                // toSet collapses selected values that map to equal Options. For example, two
                // entity options with the same label, id, icon, text and isEditable leave a single
                // entry in the set.
                Result.Control.MultiSelectControl(
                    controlName = control.controlName,
                    error = errors?.controlErrors?.get(control.controlName),
                    options = control.options.map { mapOption(it) },
                    selectedValues = control.selectedValues.map { mapOption(it) }.toSet()
                )
            }
            is IxsaRaEntity.Control.AddressControl -> Result.Control.AddressControl(
                controlName = control.controlName,
                error = errors?.controlErrors?.get(control.controlName)
            )
            is IxsaRaEntity.Control.InputControl -> {
                // A null description or value becomes an empty string through orEmpty. The type
                // goes through toDataType, which throws for any data type other than INT, STRING
                // or DECIMAL.
                Result.Control.InputControl(
                    controlName = control.controlName,
                    error = errors?.controlErrors?.get(control.controlName),
                    label = control.label,
                    placeholder = control.placeholder,
                    description = control.description.orEmpty(),
                    type = control.dataType.toDataType(),
                    value = control.value.orEmpty(),
                    maxNumber = control.maxNumber.toInt()
                )
            }
            is IxsaRaEntity.Control.DateRangeControl -> {
                // Dates, range type and position are copied without checks. The nullable startDate
                // and endDate stay null when the entity has none.
                Result.Control.DateRangeControl(
                    controlName = control.controlName,
                    error = errors?.controlErrors?.get(control.controlName),
                    startDate = control.startDate,
                    endDate = control.endDate,
                    dateRangeType = control.dateRangeType,
                    currentPosition = control.currentPosition
                )
            }
            is IxsaRaEntity.Control.PriceControl -> Result.Control.PriceControl(
                controlName = control.controlName,
                error = errors?.controlErrors?.get(control.controlName),
                isSbr = control.isSbr,
                isB2b = control.isB2b ?: false,
                paymentTypeOptionsParams = control.paymentOptionsParams?.let {
                    // Payment params are built only when the entity has them; otherwise the field
                    // is null. Their error comes from additionalErrors under the control's name,
                    // kept apart from the control-level error. A null isB2b on the entity is
                    // turned into false above.
                    mapPaymentOptions(
                        it,
                        errors?.additionalErrors?.get(control.controlName)
                    )
                },
                isExactPrice = control.isExactPrice,
                description = control.description,
                minSbrPrice = control.minSbrPrice,
                value = control.value,
                maxPrice = control.maxPrice,
                maxSbrPrice = control.maxSbrPrice,
                budgets = control.budgets?.map { Result.Budget(it.price, it.id, it.type) },
                currentBudgetId = control.currentBudgetId,
                isBudgetOverSbrLimit = control.isBudgetOverSbrLimit,
                isOfferPaymentSelectionFeatureEnabled = control.isOfferPaymentSelectionFeatureEnabled,
                hidePaymentTypeLaterBanner = control.hidePaymentTypeLaterBanner,
                ownBudget = control.ownBudget
            )
            is IxsaRaEntity.Control.TextAreaControl -> Result.Control.TextAreaControl(
                controlName = control.controlName,
                error = errors?.controlErrors?.get(control.controlName),
                label = control.label,
                placeholder = control.placeholder,
                value = control.value
            )
            is IxsaRaEntity.Control.SwitchControl -> Result.Control.SwitchControl(
                controlName = control.controlName,
                error = errors?.controlErrors?.get(control.controlName),
                label = control.label,
                description = control.description,
                value = control.value
            )
            is IxsaRaEntity.Control.SeparatorControl -> Result.Control.SeparatorControl(
                controlName = control.controlName,
                error = null
            )
            is IxsaRaEntity.Control.ImagePickerControl -> {
                // Error, upload list and removal list are all read at the moment this control is
                // mapped, so the photo list reflects scheduler state at that point.
                val error = errors?.controlErrors?.get(control.controlName)
                val uploadingPhotos = uploadImageScheduler.getUploadList()
                val removingPhotos = removeImageScheduler.getRemovingList()
                // Photo states combine the entity's stored images with the scheduler snapshots
                // through mapPhotos.
                Result.Control.ImagePickerControl(
                    controlName = control.controlName,
                    error = error,
                    description = control.description,
                    photoList = mapPhotos(
                        control.photoList,
                        uploadingPhotos = uploadingPhotos,
                        removingPhotos = removingPhotos
                    )
                )
            }
        }

    /**
     * Stored images come first, in their original order, followed by every pending upload. For
     * example, images with ids 5 and 7, a removal entry with imageId 7 and one upload u1 give
     * Ready(5, deleting=false), Ready(7, deleting=true), Uploading(u1).
     */
    private fun mapPhotos(
        list: List<IxsaRaEntity.Image>,
        uploadingPhotos: List<UploadImageScheduler.UploadPhotoInfo>,
        removingPhotos: List<RemoveImageScheduler.RemovingPhotoInfo>
    ): List<Result.PhotoState> {
        // Each image is checked against the whole removal list by imageId, so the work grows with
        // images times removals.
        var photoStates: List<Result.PhotoState> =
            list.map { Result.PhotoState.ReadyPhoto(it.id, it.uuid, removingPhotos.any { info -> info.imageId == it.id }) }

        // Uploads are appended exactly as the scheduler lists them; they are not compared with the
        // ready images.
        photoStates = photoStates.plus(
            uploadingPhotos.map {
                Result.PhotoState.UploadingPhoto(
                    it.uuid
                )
            }
        )
        return photoStates
    }

    /**
     * Maps the entity data type onto the result enum. Any other value throws
     * IllegalArgumentException, which propagates out of reduceState after the finally block
     * unlocks.
     */
    private fun DataType.toDataType(): Result.DataType {
        return when (this) {
            DataType.INT -> Result.DataType.INT
            DataType.STRING -> Result.DataType.STRING
            DataType.DECIMAL -> Result.DataType.DECIMAL
            else -> throw IllegalArgumentException("DataType: $this not supported")
        }
    }

    /**
     * A plain field-by-field copy. Because Option is a data class, the copies compare by value,
     * which the multi-select set relies on.
     */
    private fun mapOption(option: IxsaRaEntity.Option): Result.Option {
        return Result.Option(
            label = option.label,
            id = option.id,
            icon = option.icon,
            text = option.text,
            isEditable = option.isEditable
        )
    }

    /**
     * The selected option is translated case by case, and the given error is attached unchanged.
     */
    private fun mapPaymentOptions(
        options: IxsaRaEntity.PaymentOptionsParams,
        error: String?
    ): Result.Control.PaymentOptionsParams =
        Result.Control.PaymentOptionsParams(
            selectedPaymentOption = when (options.selectedPaymentOption) {
                // Anything not matched by the three branches, including null if the entity field
                // allows it, gives a null selected option.
                IxsaRaEntity.PaymentOption.SBR -> Result.Control.PaymentOption.SBR
                IxsaRaEntity.PaymentOption.CASH -> Result.Control.PaymentOption.CASH
                IxsaRaEntity.PaymentOption.B2B -> Result.Control.PaymentOption.B2B
                else -> null
            },
            error = error
        )

    /** Model state of the wizard step */
    sealed class Result {

        /** Default value result, when data was successfully got from repositories */
        data class ValueResult(
            val controls: List<Control>,
            val description: String?,
            val title: String?,
            val stepNumber: Long?,
            val countExecutors: Long,
            val hasOffers: Boolean
        ) : Result() {
            /**
             * Overrides the generated toString so the output starts with the short tag Value
             * instead of the class name. Any text built from these strings changes if the tags
             * change.
             */
            override fun toString(): String =
                "Value(controls=$controls, description=$description, title=$title, stepNumber=$stepNumber, " +
                    "countExecutors=$countExecutors, hasOffers=$hasOffers)"
        }

        /** Empty value */
        data object Empty : Result()

        /** Controls to create a task */
        sealed class Control {
            /**
             * Error is the validation message looked up by controlName, or null when there is
             * none.
             */
            data class SingleSelectControl(
                val controlName: String,
                val error: String?,
                val label: String,
                val options: List<Option>,
                val selectedValue: Option?
            ) : Control() {
                override fun toString(): String =
                    "SingleSelect(controlName=$controlName, error=$error, label=$label, options=$options, " +
                        "selectedValue=$selectedValue)"
            }

            /**
             * selectedValues is a Set, so equal Options can appear only once. options is a List
             * and keeps duplicates.
             */
            data class MultiSelectControl(
                val controlName: String,
                val error: String?,
                val options: List<Option>,
                val selectedValues: Set<Option>
            ) : Control() {
                override fun toString(): String =
                    "MultiSelect(controlName=$controlName, error=$error, options=$options, selectedValues=$selectedValues)"
            }

            data class AddressControl(val controlName: String, val error: String?) : Control() {
                override fun toString(): String = "Address(controlName=$controlName, error=$error)"
            }

            /**
             * value is a var, so the instance can change after it is built. equals and hashCode
             * follow the current value, so mutating an instance already placed in a hash-based
             * collection breaks lookups for it.
             */
            data class InputControl(
                val controlName: String,
                val error: String?,
                val label: String,
                val placeholder: String,
                val description: String,
                val type: DataType,
                var value: String,
                val maxNumber: Int
            ) : Control() {
                override fun toString(): String =
                    "Input(controlName=$controlName, error=$error, label=$label, placeholder=$placeholder, " +
                        "description=$description, type=$type, value=$value, maxNumber=$maxNumber)"
            }

            /**
             * All four range fields are mutable; the same hash caveat applies as for value in
             * InputControl.
             */
            data class DateRangeControl(
                val controlName: String,
                val error: String?,
                var startDate: Long?,
                var endDate: Long?,
                var dateRangeType: DateRangeType,
                var currentPosition: Int
            ) : Control() {
                override fun toString(): String =
                    "DateRange(controlName=$controlName, error=$error, startDate=$startDate, endDate=$endDate, " +
                        "dateRangeType=$dateRangeType, currentPosition=$currentPosition)"
            }

            /**
             * label and placeholder are nullable here, unlike InputControl, and are passed through
             * from the entity as they are.
             */
            data class TextAreaControl(
                val controlName: String,
                val error: String?,
                val label: String?,
                val placeholder: String?,
                var value: String
            ) : Control() {
                override fun toString(): String =
                    "TextArea(controlName=$controlName, error=$error, label=$label, placeholder=$placeholder, " +
                        "value=$value)"
            }

            /**
             * value is mutable and starts from the entity's stored value.
             */
            data class SwitchControl(
                val controlName: String,
                val error: String?,
                val label: String,
                val description: String,
                var value: Boolean
            ) : Control() {
                override fun toString(): String =
                    "Switch(controlName=$controlName, error=$error, label=$label, description=$description, " +
                        "value=$value)"
            }

            /**
             * isSbr stays nullable, while isB2b is never null because mapControl defaults it to
             * false. budgets is null when the entity has none, and an empty list when the entity
             * list is empty.
             */
            data class PriceControl(
                val controlName: String,
                val error: String?,
                val isSbr: Boolean?,
                val isB2b: Boolean,
                val paymentTypeOptionsParams: PaymentOptionsParams?,
                val isExactPrice: Boolean,
                val description: String?,
                val minSbrPrice: Long,
                val maxPrice: Long,
                val budgets: List<Budget>?,
                val maxSbrPrice: Long,
                val value: Int?,
                val currentBudgetId: Int?,
                val isBudgetOverSbrLimit: Boolean,
                val isOfferPaymentSelectionFeatureEnabled: Boolean,
                val hidePaymentTypeLaterBanner: Boolean,
                val ownBudget: Int?
            ) : Control() {
                override fun toString(): String =
                    "Price(controlName=$controlName, error=$error, isSbr=$isSbr, isB2b=$isB2b, " +
                        "paymentTypeOptionsParams=$paymentTypeOptionsParams, isExactPrice=$isExactPrice, " +
                        "description=$description, minSbrPrice=$minSbrPrice, maxPrice=$maxPrice, budgets=$budgets, " +
                        "maxSbrPrice=$maxSbrPrice, value=$value, currentBudgetId=$currentBudgetId, " +
                        "isBudgetOverSbrLimit=$isBudgetOverSbrLimit, " +
                        "isOfferPaymentSelectionFeatureEnabled=$isOfferPaymentSelectionFeatureEnabled, " +
                        "hidePaymentTypeLaterBanner=$hidePaymentTypeLaterBanner, ownBudget=$ownBudget)"
            }

            /**
             * SeparatorControl is always built with a null error by mapControl.
             */
            data class SeparatorControl(val controlName: String, val error: String?) : Control() {
                override fun toString(): String = "Separator(controlName=$controlName, error=$error)"
            }

            /**
             * photoList holds ready photos followed by uploading photos, in the order mapPhotos
             * produces.
             */
            data class ImagePickerControl(
                val controlName: String,
                val error: String?,
                val description: String,
                val photoList: List<PhotoState>
            ) : Control() {
                override fun toString(): String =
                    "ImagePicker(controlName=$controlName, error=$error, description=$description, photoList=$photoList)"
            }

            /**
             * The error here comes from additionalErrors, not controlErrors.
             */
            data class PaymentOptionsParams(
                val selectedPaymentOption: PaymentOption?,
                val error: String?
            )
            /**
             * Mirrors the three entity payment options that mapPaymentOptions translates.
             */
            enum class PaymentOption { SBR, CASH, B2B }
        }

        // Data class equality over all five fields decides duplicates in
        // MultiSelectControl.selectedValues.
        data class Option(
            val label: String?,
            val id: Long,
            val icon: String?,
            val isEditable: Boolean,
            val text: String?
        )

        // ReadyPhoto has an id and a uuid. UploadingPhoto has only the uuid taken from the upload
        // scheduler.
        sealed class PhotoState {
            /**
             * deleting is true when any entry in the removal scheduler list has an imageId equal
             * to this id.
             */
            data class ReadyPhoto(val id: Long, val uuid: UUID, val deleting: Boolean) : PhotoState() {
                override fun toString(): String = "Ready(id=$id, uuid=$uuid, deleting=$deleting)"
            }

            /**
             * Built from the uuid of each entry in the upload scheduler list.
             */
            data class UploadingPhoto(val uuid: UUID) : PhotoState() {
                override fun toString(): String = "Uploading(uuid=$uuid)"
            }
        }

        // Covers exactly the three entity data types that toDataType accepts.
        enum class DataType { INT, STRING, DECIMAL }

        // Built in mapControl from each entity budget's price, id and type, so the entity id ends
        // up in budgetId.
        data class Budget(
            val price: Int,
            val budgetId: Int,
            val type: Int
        )
    }
}
