/*
 * Builds the edit-task screen state for one request by loading data in a fixed order: categories,
 * then the task, then the subcategory's control metadata, then price ranges, then the current
 * profile, then optional car info. Each step starts only after the previous one succeeds, and the
 * first failure returns an ExecuteResult.Error carrying that step's NetworkError. When every step
 * succeeds, all results are merged into a single EditTaskEntity. That entity is saved through
 * EditTaskGateway while DataLocker is held. Whether the request is an EditTaskRequest.EditTask
 * decides if the id, dates, photos and phone come from the task or fall back to defaults.
 */
package com.zalmefen.editTaskImpl.interactors

import app.data.results.CategoriesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.types.PaymentMethod
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.auto.GetAutoInfo
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.priceRange.interactors.PriceRangeInteractor
import com.zalmefen.types.TaskStructureMetaInfo
import com.zalmefen.types.control.ControlType
import com.zalmefen.types.control.ControlValues
import com.zalmefen.utils.AppLogger
import app.control.choice.EditTaskEntity
import errors2.NetworkError
import featuring.FeaturingManager
import app.pricerange.priceRangesFor
import app.profile.CurrentProfileEntity
import profile.GetCurrentProfile
import edittaskdata.EditTaskGateway
import app.pricing.cost.TaskCost
import java.util.UUID

/**
 * Each instance is bound to one EditTaskRequest, whose task, category and subcategory ids drive
 * every lookup. The other constructor arguments are the loaders queried in turn, plus the gateway
 * and DataLocker used for the single write at the end.
 */
class LoadEditTask(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway,
    private val request: EditTaskRequest,
    private val getCategories: CategoriesLoader,
    private val featuringManager: FeaturingManager,
    private val getControlsMetaInfoForSubcategory: GetControlsMetaInfoForSubcategory,
    private val getPriceRanges: PriceRangeInteractor,
    private val getCurrentProfile: GetCurrentProfile,
    private val getAutoInfo: GetAutoInfo,
    private val getTask: GetTask,
) {

    /**
     * Success carries no payload because the loaded state is delivered by saving it to the
     * repository. Error wraps the NetworkError from whichever step failed first.
     */
    sealed class ExecuteResult {
        data object Success : ExecuteResult()
        data class Error(
            val networkError: NetworkError,
        ) : ExecuteResult()
    }

    /**
     * A task counts as affordable when the profile's coupon balance is at least the coupons the
     * task asks for, and equality counts. For example, a balance of 5 against couponsForPaying 5
     * is true, while a balance of 4 is false.
     */
    private fun isAffordable(entity: TaskEntity, profile: CurrentProfileEntity): Boolean {
        return profile.balance.coupons >= entity.priceDetails.couponsForPaying
    }

    /**
     * Every path ends in an explicit return: either Error from the first failing step, or Success
     * after the save. Nothing is written to the repository unless all loads, including the
     * optional car lookup, have succeeded.
     */
    suspend fun execute(): ExecuteResult {

        /** Категория и подкатегория */
        val categoryWithSubsResult = getCategories.load(withFakeCategories = false)
        // Fake categories are excluded, so the category and subcategory can only be found among
        // real ones.
        return when (categoryWithSubsResult) {
            is CategoriesLoader.CategoriesResult.Success -> {
                val categoryWithSubs = categoryWithSubsResult.categories
                // A category id that is not found is not treated as an error: currentCategory
                // becomes null and loading continues.
                val currentCategory = categoryWithSubs.find { it.id == request.categoryId }
                // If the subcategory is missing, the toolbar title and subcategory code saved
                // later fall back to empty strings through orEmpty.
                val currentSubcategory = currentCategory?.subcategories?.find { it.id == request.subcategoryId }

                /** Данные задачи */
                val taskResult = getTask.execute(request.taskId)
                // The three failure variants (Error, TaskDeleted, TaskIsPrivate) all collapse into
                // the same ExecuteResult.Error shape. The caller can tell them apart only through
                // the NetworkError each one carries.
                when (taskResult) {
                    is GetTask.Result.Success -> {
                        val entity = taskResult.entity

                        /** Список контролов и вариантов значений */
                        val controlsMetaInfoResult =
                            getControlsMetaInfoForSubcategory.execute(request.categoryId, request.subcategoryId)
                        // Control metadata is looked up with the request's category and
                        // subcategory ids, not with codes taken from the loaded task.
                        when (controlsMetaInfoResult) {
                            is GetControlsMetaInfoForSubcategory.Result.Success -> {

                                // The controls are used twice. They are stored whole as
                                // taskMetaInfo, and they also supply default ids for some
                                // single-choice fields when the task's attributes have no value.
                                val controls = controlsMetaInfoResult.metaInfo

                                /** Список диапазонов цен */
                                val priceRangeResult = getPriceRanges.fetchPriceRanges()
                                when (priceRangeResult) {
                                    is PriceRangeInteractor.PriceRangeResult.Success -> {
                                        // Ranges are narrowed to the request's subcategory and the
                                        // task's budget id, which is null when the task has no
                                        // budget.
                                        val priceRanges = priceRangeResult.ranges.priceRangesFor(
                                            request.subcategoryId, entity.budget?.id
                                        )

                                        /** Возможные варианты способа оплаты */
                                        val budget = entity.budget
                                        // A task with a budget is priced hourly by that budget's
                                        // id, for example budget id 7 gives PriceModeHourly(7). A
                                        // task without a budget is priced as fixed at
                                        // priceDetails.totalPrice.
                                        val taskCost =
                                            if (budget != null) {
                                                TaskCost.PriceModeHourly(budget.id)
                                            } else {
                                                TaskCost.PriceModeFixed(entity.priceDetails.totalPrice)
                                            }

                                        /** Текущий способ оплаты */
                                        val paymentMethod = when {
                                            // B2B is checked before SBR, so a task flagged as both
                                            // is treated as B2B. A task flagged as neither falls
                                            // through to CASH.
                                            entity.isB2B -> PaymentMethod.B2B
                                            entity.isSbr -> PaymentMethod.SBR
                                            else -> PaymentMethod.CASH
                                        }

                                        /** Настройки использования скидочного купона */
                                        val useDiscountCoupons = featuringManager.isEnabled(FeatureType.COUPONS_FOR_PAYING)

                                        /** Профиль пользователя */
                                        val currentProfileResult = getCurrentProfile.execute(isCachePreferred = true)
                                        // The profile may come from cache. Its coupon balance
                                        // feeds isAffordable, and its phone fills the phone field
                                        // for non-edit requests.
                                        when (currentProfileResult) {
                                            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                                                val profile = currentProfileResult.profile
                                                // This non-null copy is the attributes map that gets
                                                // saved. The ControlValues readers below still
                                                // receive the raw nullable entity.attributes, which
                                                // needDocuments relies on to detect a task with no
                                                // attributes.
                                                val attributes = entity.attributes ?: mapOf()

                                                // The car maker, model and variant ids are read as
                                                // Long values. Each one is null when its attribute
                                                // is absent.
                                                val briveTroId = ControlValues.getAttributeLong(
                                                    entity.attributes, ControlType.AUTO_MAKER_ID
                                                )
                                                val autoModelId = ControlValues.getAttributeLong(
                                                    entity.attributes, ControlType.AUTO_MODEL_ID
                                                )
                                                val allaLorId = ControlValues.getAttributeLong(
                                                    entity.attributes, ControlType.AUTO_VARIANT_ID
                                                )
                                                // The car lookup runs only when a maker id exists,
                                                // and the model and variant ids are passed on even
                                                // if they are null. With no maker id, autoInfoResult
                                                // stays null and no request is made.
                                                val autoInfoResult = briveTroId?.let {
                                                    getAutoInfo.execute(
                                                        makerId = briveTroId,
                                                        modelId = autoModelId,
                                                        variantId = allaLorId,
                                                    )
                                                }
                                                // A failed car lookup aborts the whole load before
                                                // the lock is taken, so nothing is saved. A null
                                                // result simply means the task has no car data.
                                                val entityAutoInfo = when (autoInfoResult) {
                                                    is GetAutoInfo.Result.Error -> return ExecuteResult.Error(
                                                        autoInfoResult.networkError
                                                    )
                                                    is GetAutoInfo.Result.Success -> autoInfoResult.entity
                                                    null -> null
                                                }

                                                // Only the first model returned by the lookup is
                                                // used, and any further models are ignored.
                                                val autoModel = entityAutoInfo?.models?.firstOrNull()
                                                // Only the first variant of that model is used.
                                                // hasAutoVariants is false only when a model was
                                                // found and its variant list is empty. With no model
                                                // at all, it stays true.
                                                val autoModelVariant = autoModel?.variants?.firstOrNull()
                                                // These debug lines bracket the lock, block, unlock
                                                // sequence, so a hang shows up as a missing later
                                                // log entry.
                                                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                                                try {
                                                    // The lock is taken inside the try, and the finally
                                                    // always releases it. This holds on a normal exit
                                                    // and also when save throws, in which case the
                                                    // exception still propagates because there is no
                                                    // catch.
                                                    dataLocker.lock()
                                                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                                                    // The saved id is the task's id only for an EditTask
                                                    // request. Otherwise it is null and the task's
                                                    // content is reused under no id.
                                                    // emailNotificationsEnabled tests one bit:
                                                    // (notificationTypes and 2) > 0, because infix and
                                                    // binds tighter than >. For example, 3 gives true
                                                    // and 1 gives false.
                                                    repository.save(
                                                        EditTaskEntity(
                                                            id = if (request is EditTaskRequest.EditTask)
                                                                     entity.id else null,
                                                            taskGuid = entity.taskGuid,
                                                            toolbarTitle = currentSubcategory?.text.orEmpty(),
                                                            suggestionId = entity.suggestionId,
                                                            suggestionType = entity.suggestionType,
                                                            taskName = entity.name,
                                                            taskDescription = entity.description.trim(),
                                                            hasPrivateInfo = entity.hasPrivateInfo,
                                                            privateInfo = entity.privateInfo.orEmpty(),
                                                            taskMetaInfo = controls,
                                                            addresses = entity.addresses?.map {
                                                                // A null address list is saved as an empty list.
                                                                // Each address copies its text, coordinates, route
                                                                // distance and locality unchanged.
                                                                EditTaskEntity.Address(
                                                                    address = it.address,
                                                                    latitude = it.latitude,
                                                                    longitude = it.longitude,
                                                                    routeDistance = it.routeDistance,
                                                                    locality = it.locality,
                                                                )
                                                            }.orEmpty(),
                                                            attributes = attributes,
                                                            taskStructureMetaInfo = TaskStructureMetaInfo.resolve(
                                                                request.categoryId, request.subcategoryId,
                                                            ),
                                                            roundTripEnabled = entity.isRoundTrip,
                                                            categoryCode = entity.categoryCode,
                                                            subcategoryCode = currentSubcategory?.code.orEmpty(),
                                                            beginDate = if (request is EditTaskRequest.EditTask) {
                                                                (entity.dateNeedBegin?.toLong() ?: 0)
                                                            } else 0,
                                                            beginDateChangedByUser = (request is EditTaskRequest.EditTask)
                                                                    && !entity.hideTime,
                                                            endDate = if (request is EditTaskRequest.EditTask) {
                                                                (entity.dateNeedEnd?.toLong() ?: 0)
                                                            } else 0,
                                                            endDateChangedByUser = (request is EditTaskRequest.EditTask)
                                                                    && !entity.hideTime,
                                                            priceRanges = priceRanges,
                                                            taskCost = taskCost,
                                                            paymentMethod = paymentMethod,
                                                            currentBonusCount = if (useDiscountCoupons) {
                                                                // Coupons are pre-applied only when the coupons
                                                                // feature is enabled and the profile can afford
                                                                // them. For example, needing 3 coupons with a
                                                                // balance of 2 gives 0. useBonusesForPayment uses
                                                                // the same two checks and is also true only when
                                                                // couponsForPaying is above zero.
                                                                if (isAffordable(entity, profile)) {
                                                                    entity.priceDetails.couponsForPaying
                                                                } else 0
                                                            } else 0,
                                                            maxBonusCount = if (useDiscountCoupons) {
                                                                // maxBonusCount falls back to 0 when the feature is
                                                                // off or when the task has no
                                                                // bonusesForPayingSettings.
                                                                entity.bonusesForPayingSettings?.maxValue ?: 0
                                                            } else 0,
                                                            useBonusesForPayment = if (useDiscountCoupons && isAffordable(entity, profile)) {
                                                                (entity.priceDetails.couponsForPaying > 0)
                                                            } else false,
                                                            allowUseBonuses = if (useDiscountCoupons) {
                                                                // Spending bonuses is allowed only when the feature
                                                                // is on and the settings exist with isActive set to
                                                                // true. Missing settings count as not allowed.
                                                                entity.bonusesForPayingSettings?.isActive == true
                                                            } else false,
                                                            photos = if (request is EditTaskRequest.EditTask) {
                                                                // Existing media ids are kept only when editing;
                                                                // other requests start with no photos.
                                                                // photoSessionKey is a fresh random UUID on every
                                                                // execute, so each load gets a distinct key.
                                                                entity.mediaList.map { it.id }
                                                            } else emptyList(),
                                                            photoSessionKey = UUID.randomUUID().toString(),
                                                            phoneNumber = if (request is EditTaskRequest.EditTask) {
                                                                // For an edit, the task's stored E164 phone is used.
                                                                // For other requests, the profile's international
                                                                // phone is used. A null in either branch becomes an
                                                                // empty string, because orEmpty applies to the whole
                                                                // if-expression.
                                                                entity.userPhone?.phoneE164
                                                            } else {
                                                                profile.personalInfo.phone.internationalFormat
                                                            }.orEmpty(),
                                                            taskPrivate = entity.isPrivate,
                                                            emailNotificationsEnabled = entity.notificationTypes and 2 > 0,
                                                            courierTransportId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                       ControlType.COURIER_TRANSPORT
                                                            ) ?: controls.getSingleChoice(ControlType.COURIER_TRANSPORT)?.defaultValueId,
                                                            parcelWorth = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                  ControlType.PARCEL_WORTH
                                                            ),
                                                            paymentMethodId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                    ControlType.PAYMENT
                                                            ),
                                                            weightId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                   ControlType.PARCEL_WEIGHT
                                                            ),
                                                            cargoWeight = ControlValues.getAttributeDouble(entity.attributes,
                                                                                                                               ControlType.CARGO_WEIGHT
                                                            ),
                                                            length = ControlValues.getAttributeDouble(entity.attributes,
                                                                                                                               ControlType.LENGTH
                                                            ),
                                                            width = ControlValues.getAttributeDouble(entity.attributes,
                                                                                                                              ControlType.WIDTH
                                                            ),
                                                            height = ControlValues.getAttributeDouble(entity.attributes,
                                                                                                                               ControlType.HEIGHT
                                                            ),
                                                            needLoadUnload = ControlValues.containsFlag(entity.attributes,
                                                                                                              ControlType.CONDITIONAL__INCLUDE_LIFTING
                                                            ),
                                                            needPassPayment = ControlValues.containsFlag(entity.attributes,
                                                                                                           ControlType.RETURN_PAYMENT_FOR_GOODS__RETURN_PAYMENT
                                                            ),
                                                            needDocuments = if (entity.attributes == null) {
                                                                // A task whose attributes are null asks for
                                                                // documents by default. A task with an attributes
                                                                // map that lacks the receipt flag gets false.
                                                                // Elsewhere, courier transport, lift types, lodging
                                                                // type and periodicity take the stored attribute
                                                                // first, then the control's defaultValueId, and end
                                                                // up null if both are missing.
                                                                true
                                                            } else ControlValues.containsFlag(entity.attributes,
                                                                                              ControlType.CONDITIONAL__INCLUDE_RECEIPT
                                                            ),
                                                            passengerCountId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                     ControlType.PASSENGER_COUNT
                                                            ),
                                                            loadFloor = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                 ControlType.LOADING_FLOOR
                                                            ),
                                                            loadLiftType = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                              ControlType.LOADING_LIFT
                                                            ) ?: controls.getSingleChoice(ControlType.LOADING_LIFT)?.defaultValueId,
                                                            unloadFloor = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                   ControlType.UNLOADING_FLOOR
                                                            ),
                                                            unloadLiftType = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                                ControlType.UNLOADING_LIFT
                                                            ) ?: controls.getSingleChoice(ControlType.UNLOADING_LIFT)?.defaultValueId,
                                                            regularityId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                    ControlType.TEACHING_REGULAR
                                                            ),
                                                            teachingAge = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                ControlType.TEACHING_AGE
                                                            ),
                                                            teachingDurationId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                     ControlType.TEACHING_DURATION
                                                            ),
                                                            teachingLocationId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                     ControlType.TEACHING_LOCATION
                                                            ),
                                                            houseLodgingId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                ControlType.LODGING_TYPE
                                                            ) ?: controls.getSingleChoice(ControlType.LODGING_TYPE)?.defaultValueId,
                                                            housePeriodicityId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                                ControlType.PERIODICITY
                                                            ) ?: controls.getSingleChoice(ControlType.PERIODICITY)?.defaultValueId,
                                                            additionalServices = ControlValues.getAttributeIntList(entity.attributes,
                                                                                                                      ControlType.ADDITIONAL_SERVICES
                                                            ),
                                                            windowsCountId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                         ControlType.WINDOWS
                                                            ),
                                                            renewAdditionalIds = ControlValues.getAttributeIntList(entity.attributes,
                                                                                                                    ControlType.REMONT_ADDITIONAL
                                                            ),
                                                            briveTroId = entityAutoInfo?.id,
                                                            briveTroText = entityAutoInfo?.title,
                                                            autoModelId = autoModel?.id,
                                                            autoModelText = autoModel?.title,
                                                            allaLorId = autoModelVariant?.id,
                                                            allaLorText = autoModelVariant?.title,
                                                            hasAutoVariants = !(autoModel != null && autoModel.variants.isEmpty()),
                                                            ralvoLia = ControlValues.getAttributeInt(entity.attributes,
                                                                                                          ControlType.AUTO_MODEL_YEAR
                                                            ),
                                                            autoMileage = ControlValues.getAttributeInt(entity.attributes,
                                                                                                    ControlType.MILEAGE
                                                            ),
                                                            autoMaintenaceId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                          ControlType.MAINTENANCE
                                                            ),
                                                            autoWheelCountId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                        ControlType.WHEEL_COUNT
                                                            ),
                                                            autoWheelDiscsId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                  ControlType.WHEEL_DISCS
                                                            ),
                                                            autoWheelRadiusId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                   ControlType.WHEEL_RADIUS
                                                            ),
                                                            lockId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                 ControlType.LOCK
                                                            ),
                                                            lockTypeId = ControlValues.getAttributeInt(entity.attributes,
                                                                                                     ControlType.LOCK_TYPE
                                                            ),
                                                            objectOfDestruction = ControlValues.getAttributeInt(entity.attributes,
                                                                                                           ControlType.OBJECT_OF_DESTRUCTION
                                                            ),
                                                            placeOfDestruction = ControlValues.getAttributeInt(entity.attributes,
                                                                                                          ControlType.PLACE_OF_DESTRUCTION
                                                            ),
                                                            personType = ControlValues.getAttributeInt(entity.attributes,
                                                                                                               ControlType.PERSON_TYPE
                                                            ),
                                                        )
                                                    )
                                                    // This line is reached only when save returns
                                                    // normally; the finally-block logs appear in both
                                                    // cases.
                                                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                                                } finally {
                                                    AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                                                    // Releasing the lock here keeps it from being left
                                                    // held on a thrown save.
                                                    dataLocker.unlock()
                                                    AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                                                }
                                                // Success is returned only after the entity is saved
                                                // and the lock is released.
                                                return ExecuteResult.Success
                                            }
                                            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                                                // The profile is loaded last among the network
                                                // steps, so this failure discards the task, controls
                                                // and ranges that were already fetched, and nothing
                                                // is saved.
                                                return ExecuteResult.Error(currentProfileResult.error)
                                            }
                                        }
                                    }
                                    is PriceRangeInteractor.PriceRangeResult.Error -> {
                                        // A price range failure stops the load before the profile
                                        // and car data are requested.
                                        return ExecuteResult.Error(priceRangeResult.networkError)
                                    }
                                }
                            }
                            is GetControlsMetaInfoForSubcategory.Result.Error -> {
                                // When control metadata cannot be loaded for the request's
                                // category and subcategory, the already fetched task is discarded.
                                return ExecuteResult.Error(controlsMetaInfoResult.networkError)
                            }
                        }
                    }
                    is GetTask.Result.Error -> {
                        // The task could not be fetched, so no later step runs.
                        return ExecuteResult.Error(taskResult.networkError)
                    }
                    is GetTask.Result.TaskDeleted -> {
                        // A deleted task is reported as an error with its own NetworkError rather
                        // than as a distinct result.
                        return ExecuteResult.Error(taskResult.networkError)
                    }
                    is GetTask.Result.TaskIsPrivate -> {
                        // A private task is reported the same way as a deleted one, through its
                        // NetworkError.
                        return ExecuteResult.Error(taskResult.networkError)
                    }
                }
            }
            is CategoriesLoader.CategoriesResult.Error -> {
                // Categories are the first step, so this failure returns before the task or any
                // other data is requested.
                return ExecuteResult.Error(categoryWithSubsResult.networkError)
            }
        }
    }
}
