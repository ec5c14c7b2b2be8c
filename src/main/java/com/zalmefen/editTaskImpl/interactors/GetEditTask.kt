/*
 * Loads the task being edited from EditTaskGateway while DataLocker's lock is held, then maps the
 * stored entity into a flat Result for the caller. execute takes the lock, reads the entity and
 * releases the lock in a finally block, logging every step under the "DataStore" tag. The mapping
 * into Result runs only after the lock has been released. Each address is turned into a
 * Result.Address; every other field is passed through unchanged, with a few renamed, such as
 * roundTripEnabled to roundTrip and taskPrivate to isTaskPrivate.
 */
package com.zalmefen.editTaskImpl.interactors

import app.pricing.cost.TaskCost
import app.control.choice.ControlChoiceLookup
import com.zalmefen.data.repositories.DataLocker
import edittaskdata.EditTaskGateway
import com.zalmefen.editTaskImpl.types.PaymentMethod
import com.zalmefen.types.TaskStructureMetaInfo
import com.zalmefen.utils.AppLogger

/**
 * Holds no mutable state of its own, so one instance can run execute many times. The lock and the
 * gateway come in from outside and may be shared with other users.
 */
class GetEditTask(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway
) {

    /**
     * A suspend function, so the lock and the read can suspend the caller's coroutine. It either
     * returns a fully filled Result or throws; it never returns a partial one.
     */
    suspend fun execute(): Result {

        // Reads the task under the data lock; the lock is released even when the read fails
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // entity gets a non-null type from the !! below, so every field access in the mapping
        // needs no null checks.
        val entity = try {
            // lock() is called inside the try, so the finally block and its unlock() run whether
            // or not lock() or the read throws.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If the gateway returns null, !! throws NullPointerException. The finally block still
            // releases the lock before the exception leaves execute.
            repository.get()!!.also {
                // This log line is written only after a non-null read, because also runs only once
                // !! has passed.
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            // The unlock logs always run, on success or failure, so the log shows whether every
            // lock was matched by an unlock.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Built after unlock, so no lock is held while the fields are read from entity. Nullable
        // entity fields such as weightId or cargoWeight keep their null in Result.
        return Result(
            toolbarTitle = entity.toolbarTitle,
            taskName = entity.taskName,
            taskDescription = entity.taskDescription,
            hasPrivateInfo = entity.hasPrivateInfo,
            privateInfo = entity.privateInfo,
            metaInfo = entity.taskMetaInfo,
            addresses = entity.addresses.map { addr2 ->
                Result.Address(
                    address = addr2.address,
                    latitude = addr2.latitude,
                    longitude = addr2.longitude,
                    routeDistance = addr2.routeDistance,
                    locality = addr2.locality
                )
            },
            attributes = entity.attributes,
            taskStructureMetaInfo = entity.taskStructureMetaInfo,
            roundTrip = entity.roundTripEnabled,
            categoryCode = entity.categoryCode,
            subcategoryCode = entity.subcategoryCode,
            beginDate = entity.beginDate,
            isBeginDateChangedByUser = entity.beginDateChangedByUser,
            endDate = entity.endDate,
            isEndDateChangedByUser = entity.endDateChangedByUser,
            taskCost = entity.taskCost,
            paymentMethod = entity.paymentMethod,
            maxBonusCount = entity.maxBonusCount,
            allowUseBonuses = entity.allowUseBonuses,
            useBonusesForPayment = entity.useBonusesForPayment,
            photos = entity.photos,
            photoSessionKey = entity.photoSessionKey,
            phoneNumber = entity.phoneNumber,
            isTaskPrivate = entity.taskPrivate,
            isEmailNotificationsEnabled = entity.emailNotificationsEnabled,
            courierTransportId = entity.courierTransportId,
            paymentMethodId = entity.paymentMethodId,
            weightId = entity.weightId,
            length = entity.length,
            width = entity.width,
            height = entity.height,
            needLoadUnload = entity.needLoadUnload,
            passengerCountId = entity.passengerCountId,
            cargoWeight = entity.cargoWeight,
            loadFloor = entity.loadFloor,
            loadLiftType = entity.loadLiftType,
            unloadFloor = entity.unloadFloor,
            unloadLiftType = entity.unloadLiftType,
            teachingDurationId = entity.teachingDurationId,
            teachingLocationId = entity.teachingLocationId,
            houseLodgingId = entity.houseLodgingId,
            housePeriodicityId = entity.housePeriodicityId,
            additionalServices = entity.additionalServices,
            windowsCountId = entity.windowsCountId,
            renewAdditionalIds = entity.renewAdditionalIds,
            briveTroId = entity.briveTroId,
            briveTroText = entity.briveTroText,
            autoModelId = entity.autoModelId,
            autoModelText = entity.autoModelText,
            allaLorId = entity.allaLorId,
            allaLorText = entity.allaLorText,
            hasAutoVariants = entity.hasAutoVariants,
            ralvoLia = entity.ralvoLia,
            autoMileage = entity.autoMileage,
            autoMaintenaceId = entity.autoMaintenaceId,
            autoWheelCountId = entity.autoWheelCountId,
            autoWheelDiscsId = entity.autoWheelDiscsId,
            autoWheelRadiusId = entity.autoWheelRadiusId
        )
    }

    /**
     * Flat value handed to the edit screen. taskName, taskDescription, hasPrivateInfo and
     * privateInfo are var, so a holder can change them in place. Because Result is a data class,
     * equals, hashCode and copy all use every constructor field, including these var ones.
     */
    data class Result(
        val toolbarTitle: String,
        var taskName: String,
        var taskDescription: String,
        var hasPrivateInfo: Boolean,
        var privateInfo: String,
        val metaInfo: ControlChoiceLookup,
        val addresses: List<Address>,
        val attributes: Map<String, Any?>,
        val taskStructureMetaInfo: TaskStructureMetaInfo,
        val roundTrip: Boolean,
        val categoryCode: Long,
        val subcategoryCode: String,
        val beginDate: Long,
        val isBeginDateChangedByUser: Boolean,
        val endDate: Long,
        val isEndDateChangedByUser: Boolean,
        val taskCost: TaskCost,
        val paymentMethod: PaymentMethod,
        val maxBonusCount: Int,
        val allowUseBonuses: Boolean,
        val useBonusesForPayment: Boolean,
        val photos: List<Long>,
        val photoSessionKey: String,
        val phoneNumber: String,
        val isTaskPrivate: Boolean,
        val isEmailNotificationsEnabled: Boolean,
        // курьерские поля
        val courierTransportId: Int?,
        val paymentMethodId: Int?,
        val weightId: Int?,
        val length: Double?,
        val width: Double?,
        val height: Double?,
        // перевозки
        val needLoadUnload: Boolean,
        val passengerCountId: Int?,
        val cargoWeight: Double?,
        val loadFloor: Int?,
        val loadLiftType: Int?,
        val unloadFloor: Int?,
        val unloadLiftType: Int?,
        // обучение
        val teachingDurationId: Int?,
        val teachingLocationId: Int?,
        // ТО в доме
        val houseLodgingId: Int?,
        val housePeriodicityId: Int?,
        val additionalServices: List<Int>,
        // ремонт окон и пвх
        val windowsCountId: Int?,
        val renewAdditionalIds: List<Int>,
        // ремонт и то авто
        val briveTroId: Long?,
        val briveTroText: String?,
        val autoModelId: Long?,
        val autoModelText: String?,
        val allaLorId: Long?,
        val allaLorText: String?,
        val hasAutoVariants: Boolean,
        val ralvoLia: Int?,
        val autoMileage: Int?,
        val autoMaintenaceId: Int?,
        val autoWheelCountId: Int?,
        val autoWheelDiscsId: Int?,
        val autoWheelRadiusId: Int?
    ) {
        // latitude and longitude are always present, while routeDistance and locality may be null,
        // since the mapping passes those values through without a default.
        data class Address(
            val address: String,
            val latitude: Double,
            val longitude: Double,
            val routeDistance: Double?,
            val locality: String?
        )
    }

}
