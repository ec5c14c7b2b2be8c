/*
 * Reads the edited task from the gateway under the data lock, turns its fields into the arguments
 * of a single UploadTask call, and maps the upload outcome to EditTaskResult. Category and
 * subcategory come from the injected EditTaskRequest, while most other arguments are derived from
 * the stored EditTaskEntity. Category-specific fields are merged into the stored attribute map by
 * toControlMap before sending. The lock covers only the read, so the network call runs unlocked.
 * Each execute call reads the gateway again and sends whatever the entity holds at that moment.
 */
package com.zalmefen.editTaskImpl.interactors

import app.control.choice.EditTaskEntity
import app.pricerange.DateRangeMask
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.types.PaymentMethod
import com.zalmefen.network.interactors.tasks.UploadTask
import com.zalmefen.types.control.ControlType
import com.zalmefen.types.control.ControlValues
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.nonZeroOrNull
import errors2.NetworkError
import edittaskdata.EditTaskGateway
import app.pricing.cost.TaskCost

class UploadEditTask(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway,
    private val request: EditTaskRequest,
    private val timeTypeConverter: DateRangeMask,
    private val uploadTask: UploadTask,
) {
    /**
     * Outcome of execute: Success carries the id of the task the upload returned, and Error
     * carries the upload's NetworkError unchanged.
     */
    sealed class EditTaskResult {
        data class Success(val taskId: Long) : EditTaskResult()
        data class Error(val networkError: NetworkError) : EditTaskResult()
    }

    suspend fun execute(): EditTaskResult {
        // Reads the edited task while holding the data lock; the lock is released on every path.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val fields = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // get() must return an entity here; a null result throws from !! inside the try, and
            // the finally block still unlocks before the exception leaves execute.
            repository.get()!!.also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        val taskId = fields.id
        // Category and subcategory come from the request passed at construction, not from the
        // stored entity.
        val categoryId = request.categoryId
        val subcategoryId = request.subcategoryId
        val suggestionId = fields.suggestionId
        val suggestionType = fields.suggestionType
        val taskName = fields.taskName
        val taskDescription = fields.taskDescription
        // Private text is sent only while hasPrivateInfo is set; with the flag off, a stored value
        // is dropped and null goes out.
        val privateInfo = if (fields.hasPrivateInfo) fields.privateInfo else null
        // Both flags are false for any payment method other than SBR and B2B.
        val isSbr = fields.paymentMethod == PaymentMethod.SBR
        val isB2b = fields.paymentMethod == PaymentMethod.B2B
        val isPrivatePerformerTask = fields.taskPrivate
        val phoneNumber = fields.phoneNumber
        // Each price is null unless taskCost is of that mode, so a fixed cost fills only price and
        // an hourly cost fills only priceRangeId with its id.
        val fixedAmount = (fields.taskCost as? TaskCost.PriceModeFixed)?.price
        val hourlyAmount = (fields.taskCost as? TaskCost.PriceModeHourly)?.id
        // The request gets the dates after nonZeroOrNull, while the dateMask call below is built
        // from the raw beginDate and endDate.
        val beginDate = fields.beginDate.nonZeroOrNull()
        val endDate = fields.endDate.nonZeroOrNull()
        // Any address at all turns useMap on, and an empty address list sends false.
        val needInvalidation = fields.addresses.isNotEmpty()
        val notificationType = if (fields.emailNotificationsEnabled) {
            UploadTask.NotificationType.EMAIL
        } else {
            UploadTask.NotificationType.NONE
        }
        val photoSessionKey = fields.photoSessionKey
        // This is a constant, so isSubscribedToComments is true on every upload.
        val isAppSource = true
        // A null locality is sent as an empty string; address, coordinates and route distance are
        // copied as they are.
        val addresses = fields.addresses.map {
            UploadTask.AddressInfo(
                address = it.address,
                lat = it.latitude,
                lng = it.longitude,
                locality = it.locality.orEmpty(),
                routeDistance = it.routeDistance,
            )
        }
        // A round trip needs both the auto-variants flag and at least two addresses, so a single
        // address with hasAutoVariants true still sends false.
        val isVariantsSelected = fields.hasAutoVariants && fields.addresses.size > 1
        val categoryRequiredFields = fields.toControlMap()
        val dateTimeMask = timeTypeConverter.dateMask(fields.beginDate, fields.endDate)
        val tempUid = fields.taskGuid
        // Bonuses are applied only with SBR payment: for example, useBonusesForPayment true with
        // B2B sends false. The bonus count itself is sent either way.
        val includeBonusPayment = fields.useBonusesForPayment && fields.paymentMethod == PaymentMethod.SBR
        val bonusBalance = fields.currentBonusCount

        // Maps each upload result kind one to one onto EditTaskResult.
        return when (
            val uploadResult = uploadTask.execute(
                categoryId = categoryId,
                subcategoryId = subcategoryId,
                title = taskName,
                description = taskDescription,
                privateInfo = privateInfo,
                isSbr = isSbr,
                isB2b = isB2b,
                isPrivate = isPrivatePerformerTask,
                phoneE164 = phoneNumber,
                price = fixedAmount,
                priceRangeId = hourlyAmount,
                roundTrip = isVariantsSelected,
                beginDate = beginDate,
                endDate = endDate,
                timeType = dateTimeMask,
                // null fields go out as null values, as toControlMap says
                attributes = categoryRequiredFields as Map<String, Any>,
                addresses = addresses,
                notificationType = notificationType,
                isSubscribedToComments = isAppSource,
                useMap = needInvalidation,
                taskGuid = tempUid,
                id = taskId,
                suggestionId = suggestionId,
                suggestionType = suggestionType,
                contentSessionId = photoSessionKey,
                bonusesForPaying = bonusBalance,
                useBonusesForPaying = includeBonusPayment
            )
        ) {
            is UploadTask.UploadResult.Success -> EditTaskResult.Success(uploadResult.task.id)
            is UploadTask.UploadResult.Error -> EditTaskResult.Error(uploadResult.networkError)
        }
    }

    /**
     * Starts from a copy of the entity's attributes, so the entity's own map is left as it was,
     * then writes the category fields over it. A null field is stored as a null entry rather than
     * skipped, and any attribute under the same key is overwritten.
     */
    private fun EditTaskEntity.toControlMap(): MutableMap<String, Any?> =
        attributes.toMutableMap<String, Any?>().apply {
            put(ControlType.AUTO_MODEL_YEAR.propertyName, ralvoLia)
            put(ControlType.AUTO_MAKER_ID.propertyName, briveTroId)
            put(ControlType.AUTO_MODEL_ID.propertyName, autoModelId)
            put(ControlType.AUTO_VARIANT_ID.propertyName, allaLorId)
            put(ControlType.MAINTENANCE.propertyName, autoMaintenaceId)
            put(ControlType.MILEAGE.propertyName, autoMileage)
            put(ControlType.WHEEL_COUNT.propertyName, autoWheelCountId)
            put(ControlType.WHEEL_DISCS.propertyName, autoWheelDiscsId)
            put(ControlType.WHEEL_RADIUS.propertyName, autoWheelRadiusId)
            put(ControlType.COURIER_TRANSPORT.propertyName, courierTransportId)
            put(ControlType.PARCEL_WORTH.propertyName, parcelWorth)
            put(ControlType.PAYMENT.propertyName, paymentMethodId)
            put(ControlType.PARCEL_WEIGHT.propertyName, weightId)
            put(ControlType.CARGO_WEIGHT.propertyName, cargoWeight)
            ControlValues.setFlag(this, ControlType.CONDITIONAL__INCLUDE_LIFTING, needLoadUnload)
            ControlValues.setFlag(this, ControlType.RETURN_PAYMENT_FOR_GOODS__RETURN_PAYMENT, needPassPayment)
            ControlValues.setFlag(this, ControlType.CONDITIONAL__INCLUDE_RECEIPT, needDocuments)
            put(ControlType.LENGTH.propertyName, length)
            put(ControlType.WIDTH.propertyName, width)
            put(ControlType.HEIGHT.propertyName, height)
            put(ControlType.PASSENGER_COUNT.propertyName, passengerCountId)
            put(ControlType.LOADING_LIFT.propertyName, loadLiftType)
            put(ControlType.LOADING_FLOOR.propertyName, loadFloor)
            put(ControlType.UNLOADING_LIFT.propertyName, unloadLiftType)
            put(ControlType.UNLOADING_FLOOR.propertyName, unloadFloor)
            put(ControlType.TEACHING_REGULAR.propertyName, regularityId)
            put(ControlType.TEACHING_AGE.propertyName, teachingAge)
            put(ControlType.TEACHING_DURATION.propertyName, teachingDurationId)
            put(ControlType.TEACHING_LOCATION.propertyName, teachingLocationId)
            put(ControlType.LODGING_TYPE.propertyName, houseLodgingId)
            put(ControlType.PERIODICITY.propertyName, housePeriodicityId)
            put(ControlType.ADDITIONAL_SERVICES.propertyName, additionalServices)
            put(ControlType.WINDOWS.propertyName, windowsCountId)
            put(ControlType.REMONT_ADDITIONAL.propertyName, renewAdditionalIds)
            put(ControlType.LOCK.propertyName, lockId)
            put(ControlType.LOCK_TYPE.propertyName, lockTypeId)
            put(ControlType.OBJECT_OF_DESTRUCTION.propertyName, objectOfDestruction)
            put(ControlType.PLACE_OF_DESTRUCTION.propertyName, placeOfDestruction)
            put(ControlType.PERSON_TYPE.propertyName, personType)
        }.apply {
            // Written last, so HideTime is false in every map sent, whatever the attributes held.
            put("HideTime", false)
        }
}
