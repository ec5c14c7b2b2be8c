/*
 * Builds the screen state for one wizard step. While holding the data lock, it reads the stored
 * step entity and its recorded errors. It then turns each entity control into a matching
 * Result.Control and wraps them with the step's title, description, number, executor count and the
 * hasOffers flag given at construction. Errors are matched to controls by controlName, and image
 * picker controls also take in the current upload and removal lists from the two schedulers. When
 * no step entity is stored, the result is Idle.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import app.wizard.errors.WizardErrors
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.types.DataType
import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import java.util.UUID

/**
 * hasOffers is fixed for each instance and copied unchanged into every Value result, while the two
 * schedulers are only queried here for their current lists.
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
     * The lock is held from before the step read until every control has been mapped, so the
     * entity, its errors and the scheduler lists are all read within one locked section. The
     * finally block releases the lock on every exit, including the early Idle return and an
     * IllegalArgumentException thrown for an unsupported DataType.
     */
    override suspend fun reduceState(): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")

            val getBrivoViaResponse = ixsaRaRepository.get()

            if (getBrivoViaResponse == null) {
                // A missing step entity ends the read before the error repository is queried, so
                // an Idle result never depends on stored errors.
                return Result.Idle
            } else {
                val brivoViaErrors = ixsaRaErrorsRepository.get()

                // Controls keep the entity's order, and each one receives the same errors object,
                // so that its own entry can be looked up by name.
                val controlResults = getBrivoViaResponse.controls.map { control ->
                    control.mapToResult(brivoViaErrors)
                }

                return Result.Value(
                    controls = controlResults,
                    description = getBrivoViaResponse.stepDescription,
                    title = getBrivoViaResponse.stepTitle,
                    stepNumber = getBrivoViaResponse.stepNumber,
                    countExecutors = getBrivoViaResponse.countExecutors,
                    hasOffers = hasOffers
                )
            }
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private suspend fun IxsaRaEntity.Control.mapToResult(
        brivoViaErrors: WizardErrors?
    ): Result.Control {
        // The error is null when no errors are stored, when controlErrors is null, or when it has
        // no entry for this controlName.
        val error = brivoViaErrors?.controlErrors?.get(controlName)
        // Each entity subtype maps to the Result subtype of the same name. Along the way, Input
        // turns a null value or description into an empty string, Price treats a null isB2b as
        // false, and Separator always gets a null error even if one is recorded for its name.
        return when (this) {
            is IxsaRaEntity.Control.SingleSelect -> Result.Control.SingleSelect(
                controlName = controlName,
                options = options.map { it.mapToResult() },
                error = error,
                selectedValue = selectedValue?.mapToResult(),
                label = label
            )

            is IxsaRaEntity.Control.MultiSelect -> Result.Control.MultiSelect(
                controlName = controlName,
                options = options.map { it.mapToResult() },
                error = error,
                selectedValues = selectedValues.map { it.mapToResult() }.toSet()
            )

            is IxsaRaEntity.Control.Address -> Result.Control.Address(
                controlName = controlName,
                error = error
            )

            is IxsaRaEntity.Control.Input -> Result.Control.Input(
                controlName = controlName,
                error = error,
                value = value.orEmpty(),
                label = label,
                type = dataType.mapToResult(),
                placeholder = placeholder,
                description = description.orEmpty(),
                maxNumber = maxNumber.toInt()
            )

            is IxsaRaEntity.Control.DateRange -> {
                // Start date, end date, range type and current position are passed through as they
                // are, with no checking of their order or range.
                Result.Control.DateRange(
                    controlName = controlName,
                    error = error,
                    startDate = startDate,
                    endDate = endDate,
                    dateRangeType = dateRangeType,
                    currentPosition = currentPosition
                )
            }

            is IxsaRaEntity.Control.Price -> Result.Control.Price(
                controlName = controlName,
                error = error,
                value = value,
                isSbr = isSbr,
                isB2b = isB2b == true,
                isExactPrice = isExactPrice,
                description = description,
                minSbrPrice = minSbrPrice,
                maxSbrPrice = maxSbrPrice,
                budgets = budgets?.map { budget ->
                    Result.Budget(
                        price = budget.price,
                        budgetId = budget.id,
                        type = budget.type
                    )
                },
                maxPrice = maxPrice,
                paymentTypeOptionsParams = if (paymentOptionsParams != null) {
                    // The payment-option error is kept in the separate additionalErrors map,
                    // keyed by the same controlName as the price control's own error.
                    paymentOptionsParams.mapToResult(
                        error = brivoViaErrors?.additionalErrors?.get(controlName)
                    )
                } else {
                    // Without payment option params, the price control carries null, and the
                    // additionalErrors entry for this name is never read.
                    null
                },
                currentBudgetId = currentBudgetId,
                isBudgetOverSbrLimit = isBudgetOverSbrLimit,
                isOfferPaymentSelectionFeatureEnabled = isOfferPaymentSelectionFeatureEnabled,
                hidePaymentTypeLaterBanner = hidePaymentTypeLaterBanner,
                ownBudget = ownBudget
            )

            is IxsaRaEntity.Control.TextArea -> Result.Control.TextArea(
                controlName = controlName,
                error = error,
                label = label,
                placeholder = placeholder,
                value = value
            )

            is IxsaRaEntity.Control.Separator -> Result.Control.Separator(
                controlName = controlName,
                error = null
            )

            is IxsaRaEntity.Control.Switch -> Result.Control.Switch(
                controlName = controlName,
                label = label,
                description = description,
                value = value,
                error = error
            )

            is IxsaRaEntity.Control.ImagePicker ->  {
                // Both lists are fetched again for each ImagePicker control during this mapping,
                // so the result shows the schedulers' state at the moment reduceState runs.
                val uploadingImages = uploadImageScheduler.getUploadList()
                val removingList = removeImageScheduler.getRemovingList()

                Result.Control.ImagePicker(
                    controlName = controlName,
                    description = description,
                    photoList = buildPhotoList(photoList, uploadingImages, removingList),
                    error = error
                )
            }
        }
    }

    /**
     * Stored images come first, in their original order, and images still uploading are appended
     * after them. Example: stored ids 5 and 7, a removing list holding id 7 and one pending upload
     * give Ready(5, deleting=false), Ready(7, deleting=true), Uploading(uuid). Uploads are not
     * compared with stored images, so both can appear for the same picture.
     */
    private fun buildPhotoList(
        imageList: List<IxsaRaEntity.Image>,
        uploadingImages: List<UploadImageScheduler.UploadPhotoInfo>,
        removingList: List<RemoveImageScheduler.RemovingPhotoInfo>
    ): List<Result.UploadImage> {
        return buildList {
            val readyImages = imageList.map { image ->
                Result.UploadImage.Ready(
                    id = image.id,
                    uuid = image.uuid,
                    deleting = removingList.any { it.imageId == image.id }
                )
            }
            val loadingImages = uploadingImages.map { uploadFile ->
                Result.UploadImage.Uploading(
                    uuid = uploadFile.uuid
                )
            }
            addAll(readyImages)
            addAll(loadingImages)
        }
    }

    /**
     * Only INT, STRING and DECIMAL are accepted. Any other DataType value throws, which aborts the
     * whole step reduction rather than just this control.
     */
    private fun DataType.mapToResult(): Result.DataType {
        return when (this) {
            DataType.INT -> Result.DataType.INT
            DataType.STRING -> Result.DataType.STRING
            DataType.DECIMAL -> Result.DataType.DECIMAL
            else -> throw IllegalArgumentException("DataType: $this not supported")
        }
    }

    /**
     * Copies every field one to one. It is used for option lists and for single and multi
     * selections, so a selected value compares equal to the option it came from.
     */
    private fun IxsaRaEntity.Option.mapToResult(): Result.Option = Result.Option(
        id = id,
        icon = icon,
        label = label,
        isEditable = isEditable,
        text = text
    )

    private fun IxsaRaEntity.PaymentOptionsParams.mapToResult(
        error: String?
    ): Result.Control.PaymentOptionsParams {
        // A null selection stays null, so the result can tell that no payment option was chosen
        // apart from any chosen one.
        val option = when(selectedPaymentOption) {
            IxsaRaEntity.PaymentOption.B2B -> Result.Control.PaymentOption.B2B
            IxsaRaEntity.PaymentOption.CASH -> Result.Control.PaymentOption.CASH
            IxsaRaEntity.PaymentOption.SBR -> Result.Control.PaymentOption.SBR
            null -> null
        }

        return Result.Control.PaymentOptionsParams(
            selectedPaymentOption = option,
            error = error
        )
    }

    /**
     * Output model of the reducer: either Idle or a Value holding the mapped step.
     */
    sealed class Result {
        /**
         * Every control variant exposes controlName and error, so callers can match and show
         * errors without knowing the subtype.
         */
        sealed class Control {
            abstract val controlName: String
            abstract val error: String?

            data class SingleSelect(
                override val controlName: String,
                override val error: String?,
                val label: String,
                val options: List<Option>,
                val selectedValue: Option?
            ) : Control()

            /**
             * Selections are kept as a Set, so options that are equal in every field collapse into
             * one entry.
             */
            data class MultiSelect(
                override val controlName: String,
                override val error: String?,
                val options: List<Option>,
                val selectedValues: Set<Option>
            ) : Control()

            data class Address(
                override val controlName: String,
                override val error: String?
            ) : Control()

            /**
             * value is mutable, while maxNumber is the entity's number converted to Int.
             */
            data class Input(
                override val controlName: String,
                override val error: String?,
                val label: String,
                val placeholder: String,
                val description: String,
                val type: DataType,
                var value: String,
                val maxNumber: Int
            ) : Control()

            /**
             * All four fields are mutable, so the instance can be changed after the reducer builds
             * it.
             */
            data class DateRange(
                override val controlName: String,
                override val error: String?,
                var startDate: Long?,
                var endDate: Long?,
                var dateRangeType: DateRangeType,
                var currentPosition: Int
            ) : Control()

            /**
             * The flags and limits are copied from the entity. paymentTypeOptionsParams is null
             * when the entity has no payment option params.
             */
            data class Price(
                override val controlName: String,
                override val error: String?,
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
            ) : Control()

            data class TextArea(
                override val controlName: String,
                override val error: String?,
                val label: String?,
                val placeholder: String?,
                var value: String
            ) : Control()

            /**
             * photoList holds stored images first and uploads after them, as built by
             * buildPhotoList.
             */
            data class ImagePicker(
                override val controlName: String,
                override val error: String?,
                val description: String,
                val photoList: List<UploadImage>
            ) : Control()

            data class Switch(
                override val controlName: String,
                override val error: String?,
                val label: String,
                val description: String,
                var value: Boolean
            ) : Control()

            data class Separator(
                override val controlName: String,
                override val error: String?
            ) : Control()

            /**
             * Mirrors the entity's payment options one to one in the mapping above.
             */
            enum class PaymentOption { SBR, CASH, B2B }

            /**
             * error comes from additionalErrors, not from controlErrors.
             */
            data class PaymentOptionsParams(
                val selectedPaymentOption: PaymentOption?,
                val error: String?
            )
        }


        /**
         * budgetId holds the entity budget's id.
         */
        data class Budget(val price: Int, val budgetId: Int, val type: Int)

        /**
         * A Ready image has a server id and may be marked deleting. An Uploading image is known
         * only by the uuid of its pending upload.
         */
        sealed class UploadImage {
            data class Ready(val id: Long, val uuid: UUID, val deleting: Boolean) : UploadImage()
            data class Uploading(val uuid: UUID) : UploadImage()
        }

        /**
         * controls keeps the entity's control order. hasOffers comes from the constructor, not
         * from the stored entity.
         */
        data class Value(
            val controls: List<Control>,
            val description: String?,
            val title: String?,
            val stepNumber: Long?,
            val countExecutors: Long,
            val hasOffers: Boolean
        ) : Result()

        /**
         * Returned only when the repository holds no step entity.
         */
        object Idle : Result()

        /**
         * Data class equality covers all five fields, which the MultiSelect set relies on.
         */
        data class Option(
            val label: String?,
            val id: Long,
            val icon: String?,
            val isEditable: Boolean,
            val text: String?
        )

        /**
         * These three values are the only ones the DataType mapping produces.
         */
        enum class DataType { INT, STRING, DECIMAL }
    }
}
