/*
 * Writes single-field changes into the EditTaskEntity that the gateway returns, and each public
 * update call runs a full locked read-modify-write cycle. Every updateX method passes a lambda to
 * the private update, which locks the DataLocker, fetches the entity, lets the matching applyX
 * assign the new value in place, and saves that same instance back before unlocking. The applyX
 * helpers only assign fields; locking, loading, saving and logging all live in update. Calls can
 * therefore come in any order, and each one persists on its own. Several updateX names differ from
 * the entity field they write, so check the applyX body before relying on a name.
 */
package com.zalmefen.editTaskImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.types.PaymentMethod
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.logDebug
import app.control.choice.EditTaskEntity
import edittaskdata.EditTaskGateway
import app.pricing.cost.TaskCost

/**
 * Holds no state besides its two collaborators; every public method is suspend because it
 * delegates to the suspend update.
 */
class UpdateEditTask(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway
) {

    // Loads the entity while holding the lock, applies block to it and saves it back.
    private suspend fun update(block: (EditTaskEntity) -> Unit) {
        val locker = dataLocker
        // A normal call logs before lock, before block, after block, before unlock and after
        // unlock. If get, block or save throws, the after block message is skipped but both unlock
        // messages still appear.
        logDebug(locker, "DataLocker, before lock", "DataStore")
        try {
            // The lock is held across get, block and save, so the whole read-modify-write sits
            // inside one lock/unlock pair instead of three separate repository steps.
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // Requires the gateway to already hold an entity. A null from get throws
            // NullPointerException here, nothing is saved, and the finally branch still unlocks.
            val entity = repository.get()!!
            // block mutates this same instance and returns nothing, which is why the following
            // save passes entity itself rather than a result.
            block(entity)
            repository.save(entity)
            logDebug(locker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            // Because it sits in finally, unlock runs on success and on any exception from get,
            // block or save; the exception then propagates to whoever called the updateX method.
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Each updateX is one full lock, load, save and unlock cycle, so changing two fields means two
     * separate saves. For nullable parameters, passing null clears the entity field.
     */
    suspend fun updateModelText(modelText: String?) = update { applyModelText(modelText, it) }
    /**
     * Writes objectOfDestruction; see applyTaskId.
     */
    suspend fun updateTaskId(id: Int?) = update { applyTaskId(id, it) }
    /**
     * updateVariantId and updateVariantText set allaLorId and allaLorText in separate cycles, so
     * calling only one leaves the other as previously stored.
     */
    suspend fun updateVariantId(variantId: Long?) = update { applyVariantId(variantId, it) }
    suspend fun updateParcelWorth(parcelWorth: Int?) = update { applyParcelWorth(parcelWorth, it) }
    suspend fun updateVariantText(variantText: String?) = update { applyVariantText(variantText, it) }
    suspend fun updateCountId(countId: Int?) = update { applyCountId(countId, it) }
    /**
     * updateRecordId, updateOrderId and updateItemId write autoWheelCountId, autoWheelDiscsId and
     * autoWheelRadiusId respectively.
     */
    suspend fun updateRecordId(id: Int?) = update { applyRecordId(id, it) }
    suspend fun updatePaymentMethod(paymentMethod: PaymentMethod) = update { applyPaymentMethod(paymentMethod, it) }
    suspend fun updateOrderId(id: Int?) = update { applyOrderId(id, it) }
    suspend fun updatePaymentMethodId(paymentMethodId: Int?) = update { applyPaymentMethodId(paymentMethodId, it) }
    suspend fun updateItemId(id: Int?) = update { applyItemId(id, it) }
    suspend fun updatePeriodicityId(periodicityId: Int?) = update { applyPeriodicityId(periodicityId, it) }
    suspend fun updateRalvoLia(ralvoLia: Int?) = update { applyRalvoLia(ralvoLia, it) }
    /**
     * updateEntryId stores its id into personType.
     */
    suspend fun updateEntryId(id: Int?) = update { applyEntryId(id, it) }
    /**
     * Each date and its changed-by-user flag are written in one cycle, so this class never saves a
     * date from one call paired with a flag from another.
     */
    suspend fun updateBeginDate(beginDate: Long, isBeginDateChangedByUser: Boolean) = update {
        applyBeginDate(beginDate, isBeginDateChangedByUser, it)
    }

    suspend fun updatePhone(phone: String) = update { applyPhone(phone, it) }
    suspend fun updateCargoWeight(cargoWeight: Double?) = update { applyCargoWeight(cargoWeight, it) }
    suspend fun updatePhotos(photos: List<Long>) = update { applyPhotos(photos, it) }
    suspend fun updateTransportId(transportId: Int?) = update { applyTransportId(transportId, it) }
    /**
     * updateLinkedId writes placeOfDestruction.
     */
    suspend fun updateLinkedId(id: Int?) = update { applyLinkedId(id, it) }
    /**
     * currentBonusCount is non-null here, so unlike the nullable setters this call cannot clear
     * the count.
     */
    suspend fun updateBonusCount(currentBonusCount: Int) = update { applyBonusCount(currentBonusCount, it) }
    suspend fun updatePrivateInfo(privateInfo: String) = update { applyPrivateInfo(privateInfo, it) }
    suspend fun updateEndDate(endDate: Long, isEndDateChangedByUser: Boolean) = update {
        applyEndDate(endDate, isEndDateChangedByUser, it)
    }

    suspend fun updateRegularityId(regularityId: Int?) = update { applyRegularityId(regularityId, it) }
    suspend fun updateHasPrivateInfo(hasPrivateInfo: Boolean) = update { applyHasPrivateInfo(hasPrivateInfo, it) }
    /**
     * updateIds fills renewAdditionalIds while updateIdList fills additionalServices; both replace
     * the whole list rather than merging into it.
     */
    suspend fun updateIds(ids: List<Int>) = update { applyIds(ids, it) }
    suspend fun updateHeight(height: Double?) = update { applyHeight(height, it) }
    /**
     * updateEnabled sets roundTripEnabled and updateEnabledFlag sets emailNotificationsEnabled.
     */
    suspend fun updateEnabled(isEnabled: Boolean) = update { applyEnabled(isEnabled, it) }
    suspend fun updateEnabledFlag(isEnabled: Boolean) = update { applyEnabledFlag(isEnabled, it) }
    suspend fun updateTaskCost(taskCost: TaskCost) = update { applyTaskCost(taskCost, it) }
    suspend fun updatePrivate(isPrivate: Boolean) = update { applyPrivate(isPrivate, it) }
    suspend fun updateDescription(description: String) = update { applyDescription(description, it) }
    suspend fun updateLength(length: Double?) = update { applyLength(length, it) }
    suspend fun updateName(name: String) = update { applyName(name, it) }
    suspend fun updateLoadFloor(loadFloor: Int?) = update { applyLoadFloor(loadFloor, it) }
    suspend fun updateAge(age: Int?) = update { applyAge(age, it) }
    suspend fun updateIdList(ids: List<Int>) = update { applyIdList(ids, it) }
    suspend fun updateLoadLiftType(loadLiftType: Int?) = update { applyLoadLiftType(loadLiftType, it) }
    suspend fun updateDurationId(durationId: Int?) = update { applyDurationId(durationId, it) }
    suspend fun updateAddresses(addresses: List<EditTaskEntity.Address>) = update { applyAddresses(addresses, it) }
    /**
     * updateLocationId stores into the attributes map under ControlType.LOCATION.propertyName,
     * whereas updateLocationIdRef sets the teachingLocationId field; neither touches the other's
     * value.
     */
    suspend fun updateLocationId(locationId: Int) = update { applyLocationId(locationId, it) }
    suspend fun updateLocationIdRef(locationId: Int?) = update { applyLocationIdRef(locationId, it) }
    suspend fun updateHasVariants(hasVariants: Boolean) = update { applyHasVariants(hasVariants, it) }
    /**
     * updateOwnerId writes lockId, updateLinkId writes autoMaintenaceId and updateParentId writes
     * lockTypeId.
     */
    suspend fun updateOwnerId(id: Int?) = update { applyOwnerId(id, it) }
    suspend fun updateUnloadFloor(unloadFloor: Int?) = update { applyUnloadFloor(unloadFloor, it) }
    suspend fun updateLinkId(id: Int?) = update { applyLinkId(id, it) }
    suspend fun updateParentId(id: Int?) = update { applyParentId(id, it) }
    suspend fun updateUnloadLiftType(unloadLiftType: Int?) = update { applyUnloadLiftType(unloadLiftType, it) }
    /**
     * updateMakerId and updateMakerText set briveTroId and briveTroText in separate cycles, like
     * the variant pair above.
     */
    suspend fun updateMakerId(makerId: Long?) = update { applyMakerId(makerId, it) }
    suspend fun updateLodgingId(lodgingId: Int?) = update { applyLodgingId(lodgingId, it) }
    suspend fun updateBonusUsage(useBonusesForPayment: Boolean) = update { applyBonusUsage(useBonusesForPayment, it) }
    suspend fun updateMakerText(makerText: String?) = update { applyMakerText(makerText, it) }
    suspend fun updateNeedDocuments(needDocuments: Boolean) = update { applyNeedDocuments(needDocuments, it) }
    suspend fun updateWeightId(weightId: Int?) = update { applyWeightId(weightId, it) }
    suspend fun updateMileage(mileage: Int?) = update { applyMileage(mileage, it) }
    suspend fun updateNeedLoadUnload(needLoadUnload: Boolean) = update { applyNeedLoadUnload(needLoadUnload, it) }
    suspend fun updateWidth(width: Double?) = update { applyWidth(width, it) }
    suspend fun updateModelId(modelId: Long?) = update { applyModelId(modelId, it) }
    suspend fun updateNeedPassPayment(needPassPayment: Boolean) = update { applyNeedPassPayment(needPassPayment, it) }
    suspend fun updateWindowsCountId(windowsCountId: Int?) = update { applyWindowsCountId(windowsCountId, it) }

    /**
     * The applyX helpers run inside update's block with the lock held and only assign; they never
     * load or save, so a change made through one becomes persistent only through update.
     */
    private fun applyModelText(modelText: String?, entity: EditTaskEntity) {
        entity.autoModelText = modelText
    }

    private fun applyTaskId(id: Int?, entity: EditTaskEntity) {
        entity.objectOfDestruction = id
    }

    /**
     * Takes a Long id, unlike most id setters here, and stores it into allaLorId.
     */
    private fun applyVariantId(variantId: Long?, entity: EditTaskEntity) {
        entity.allaLorId = variantId
    }

    private fun applyParcelWorth(parcelWorth: Int?, entity: EditTaskEntity) {
        entity.parcelWorth = parcelWorth
    }

    private fun applyVariantText(variantText: String?, entity: EditTaskEntity) {
        entity.allaLorText = variantText
    }

    private fun applyCountId(countId: Int?, entity: EditTaskEntity) {
        entity.passengerCountId = countId
    }

    private fun applyRecordId(id: Int?, entity: EditTaskEntity) {
        entity.autoWheelCountId = id
    }

    private fun applyPaymentMethod(paymentMethod: PaymentMethod, entity: EditTaskEntity) {
        entity.paymentMethod = paymentMethod
    }

    private fun applyOrderId(id: Int?, entity: EditTaskEntity) {
        entity.autoWheelDiscsId = id
    }

    private fun applyPaymentMethodId(paymentMethodId: Int?, entity: EditTaskEntity) {
        entity.paymentMethodId = paymentMethodId
    }

    private fun applyItemId(id: Int?, entity: EditTaskEntity) {
        entity.autoWheelRadiusId = id
    }

    private fun applyPeriodicityId(periodicityId: Int?, entity: EditTaskEntity) {
        entity.housePeriodicityId = periodicityId
    }

    private fun applyRalvoLia(ralvoLia: Int?, entity: EditTaskEntity) {
        entity.ralvoLia = ralvoLia
    }

    private fun applyEntryId(id: Int?, entity: EditTaskEntity) {
        entity.personType = id
    }

    /**
     * Both fields are assigned before the save, e.g. updateBeginDate(1000L, true) leaves beginDate
     * = 1000 and beginDateChangedByUser = true on the stored entity.
     */
    private fun applyBeginDate(beginDate: Long, isBeginDateChangedByUser: Boolean, entity: EditTaskEntity) {
        entity.beginDate = beginDate
        entity.beginDateChangedByUser = isBeginDateChangedByUser
    }

    private fun applyPhone(phone: String, entity: EditTaskEntity) {
        entity.phoneNumber = phone
    }

    private fun applyCargoWeight(cargoWeight: Double?, entity: EditTaskEntity) {
        entity.cargoWeight = cargoWeight
    }

    private fun applyPhotos(photos: List<Long>, entity: EditTaskEntity) {
        entity.photos = photos
    }

    private fun applyTransportId(transportId: Int?, entity: EditTaskEntity) {
        entity.courierTransportId = transportId
    }

    private fun applyLinkedId(id: Int?, entity: EditTaskEntity) {
        entity.placeOfDestruction = id
    }

    private fun applyBonusCount(currentBonusCount: Int, entity: EditTaskEntity) {
        entity.currentBonusCount = currentBonusCount
    }

    private fun applyPrivateInfo(privateInfo: String, entity: EditTaskEntity) {
        entity.privateInfo = privateInfo
    }

    /**
     * Mirrors applyBeginDate for endDate and endDateChangedByUser, with both assigned before the
     * same save.
     */
    private fun applyEndDate(endDate: Long, isEndDateChangedByUser: Boolean, entity: EditTaskEntity) {
        entity.endDate = endDate
        entity.endDateChangedByUser = isEndDateChangedByUser
    }

    private fun applyRegularityId(regularityId: Int?, entity: EditTaskEntity) {
        entity.regularityId = regularityId
    }

    private fun applyHasPrivateInfo(hasPrivateInfo: Boolean, entity: EditTaskEntity) {
        entity.hasPrivateInfo = hasPrivateInfo
    }

    private fun applyIds(ids: List<Int>, entity: EditTaskEntity) {
        entity.renewAdditionalIds = ids
    }

    private fun applyHeight(height: Double?, entity: EditTaskEntity) {
        entity.height = height
    }

    private fun applyEnabled(isEnabled: Boolean, entity: EditTaskEntity) {
        entity.roundTripEnabled = isEnabled
    }

    private fun applyEnabledFlag(isEnabled: Boolean, entity: EditTaskEntity) {
        entity.emailNotificationsEnabled = isEnabled
    }

    private fun applyTaskCost(taskCost: TaskCost, entity: EditTaskEntity) {
        entity.taskCost = taskCost
    }

    private fun applyPrivate(isPrivate: Boolean, entity: EditTaskEntity) {
        entity.taskPrivate = isPrivate
    }

    private fun applyDescription(description: String, entity: EditTaskEntity) {
        entity.taskDescription = description
    }

    private fun applyLength(length: Double?, entity: EditTaskEntity) {
        entity.length = length
    }

    private fun applyName(name: String, entity: EditTaskEntity) {
        entity.taskName = name
    }

    private fun applyLoadFloor(loadFloor: Int?, entity: EditTaskEntity) {
        entity.loadFloor = loadFloor
    }

    /**
     * teachingAge, teachingDurationId and teachingLocationId are set by applyAge, applyDurationId
     * and applyLocationIdRef respectively.
     */
    private fun applyAge(age: Int?, entity: EditTaskEntity) {
        entity.teachingAge = age
    }

    private fun applyIdList(ids: List<Int>, entity: EditTaskEntity) {
        entity.additionalServices = ids
    }

    private fun applyLoadLiftType(loadLiftType: Int?, entity: EditTaskEntity) {
        entity.loadLiftType = loadLiftType
    }

    private fun applyDurationId(durationId: Int?, entity: EditTaskEntity) {
        entity.teachingDurationId = durationId
    }

    private fun applyAddresses(addresses: List<EditTaskEntity.Address>, entity: EditTaskEntity) {
        entity.addresses = addresses
    }

    /**
     * Works on a copy and then replaces attributes. For attributes {A=1} and locationId 5, the
     * copy becomes {A=1, LOCATION key=5}: other keys are kept, and an existing LOCATION entry is
     * overwritten.
     */
    private fun applyLocationId(locationId: Int, entity: EditTaskEntity) {
        val attrs = entity.attributes.toMutableMap()
        attrs[ControlType.LOCATION.propertyName] = locationId
        // Reassigning the property is what puts the new map on the entity; without it the change
        // would stay in the local copy and save would write the old attributes.
        entity.attributes = attrs
    }

    private fun applyLocationIdRef(locationId: Int?, entity: EditTaskEntity) {
        entity.teachingLocationId = locationId
    }

    private fun applyHasVariants(hasVariants: Boolean, entity: EditTaskEntity) {
        entity.hasAutoVariants = hasVariants
    }

    private fun applyOwnerId(id: Int?, entity: EditTaskEntity) {
        entity.lockId = id
    }

    private fun applyUnloadFloor(unloadFloor: Int?, entity: EditTaskEntity) {
        entity.unloadFloor = unloadFloor
    }

    private fun applyLinkId(id: Int?, entity: EditTaskEntity) {
        entity.autoMaintenaceId = id
    }

    private fun applyParentId(id: Int?, entity: EditTaskEntity) {
        entity.lockTypeId = id
    }

    private fun applyUnloadLiftType(unloadLiftType: Int?, entity: EditTaskEntity) {
        entity.unloadLiftType = unloadLiftType
    }

    /**
     * makerId is a Long, like variantId and modelId, and lands in briveTroId.
     */
    private fun applyMakerId(makerId: Long?, entity: EditTaskEntity) {
        entity.briveTroId = makerId
    }

    private fun applyLodgingId(lodgingId: Int?, entity: EditTaskEntity) {
        entity.houseLodgingId = lodgingId
    }

    /**
     * Only the flag is stored here; the bonus count itself is set separately through
     * updateBonusCount.
     */
    private fun applyBonusUsage(useBonusesForPayment: Boolean, entity: EditTaskEntity) {
        entity.useBonusesForPayment = useBonusesForPayment
    }

    private fun applyMakerText(makerText: String?, entity: EditTaskEntity) {
        entity.briveTroText = makerText
    }

    private fun applyNeedDocuments(needDocuments: Boolean, entity: EditTaskEntity) {
        entity.needDocuments = needDocuments
    }

    private fun applyWeightId(weightId: Int?, entity: EditTaskEntity) {
        entity.weightId = weightId
    }

    private fun applyMileage(mileage: Int?, entity: EditTaskEntity) {
        entity.autoMileage = mileage
    }

    private fun applyNeedLoadUnload(needLoadUnload: Boolean, entity: EditTaskEntity) {
        entity.needLoadUnload = needLoadUnload
    }

    private fun applyWidth(width: Double?, entity: EditTaskEntity) {
        entity.width = width
    }

    /**
     * autoModelId and autoModelText are set by separate calls, so the id and text can differ after
     * only one of them is updated.
     */
    private fun applyModelId(modelId: Long?, entity: EditTaskEntity) {
        entity.autoModelId = modelId
    }

    private fun applyNeedPassPayment(needPassPayment: Boolean, entity: EditTaskEntity) {
        entity.needPassPayment = needPassPayment
    }

    /**
     * The last setter is a plain assignment of a nullable Int, so passing null clears
     * windowsCountId.
     */
    private fun applyWindowsCountId(windowsCountId: Int?, entity: EditTaskEntity) {
        entity.windowsCountId = windowsCountId
    }

}
