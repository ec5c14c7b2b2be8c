/*
 * Saves a task through TaskApi.saveTask and turns the reply into an UploadResult. execute copies
 * its arguments and each AddressInfo into one TaskUploadRequestDTO and adds a device-state
 * snapshot from DeviceStateCollector. It then suspends on the call and maps a success body to a
 * TaskEntity, or keeps the NetworkError on failure. Nothing is stored between calls beyond the two
 * injected collaborators.
 */
package com.zalmefen.network.interactors.tasks

import app.device.info.DeviceStateCollector
import app.dto.TaskApi
import app.dto.TaskUploadRequestDTO
import app.mapper.network.extract
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import errors2.NetworkError

class UploadTask(
    private val apiInterface: TaskApi,
    private val deviceInfoManager: DeviceStateCollector,
) {
    /**
     * Fields pass through unchanged; the request sends them under its own JSON keys (title as
     * Name, price as Price, the device state as Environment).
     */
    suspend fun execute(
        id: Long?,
        categoryId: Long,
        subcategoryId: Long,
        suggestionId: Long?,
        suggestionType: Int?,
        title: String?,
        description: String?,
        privateInfo: String?,
        isSbr: Boolean,
        isB2b: Boolean,
        isPrivate: Boolean,
        phoneE164: String?,
        price: Int?,
        priceRangeId: Long?,
        beginDate: Long?,
        endDate: Long?,
        useMap: Boolean,
        contentSessionId: String?,
        notificationType: NotificationType,
        isSubscribedToComments: Boolean,
        addresses: List<AddressInfo>,
        roundTrip: Boolean,
        timeType: Int?,
        attributes: Map<String, Any>?,
        taskGuid: String?,
        bonusesForPaying: Int,
        useBonusesForPaying: Boolean,
    ): UploadResult {
        // Only the five AddressInfo fields are copied, so an empty list gives the request an empty
        // address list, not null.
        val addressUploads = addresses.map { item ->
            TaskUploadRequestDTO.AddressUpload(
                address = item.address,
                lat = item.lat,
                lng = item.lng,
                locality = item.locality,
                routeDistance = item.routeDistance,
            )
        }
        // The state is collected on every call, just before the request, so the environment sent
        // matches the device at upload time rather than when this class was built.
        val envState = deviceInfoManager.collectState()
        // await() suspends until the call finishes, and its outcome is checked only through the
        // result handled below.
        val result = apiInterface.saveTask(
            TaskUploadRequestDTO(
                id = id,
                categoryId = categoryId,
                subcategoryId = subcategoryId,
                suggestionId = suggestionId,
                suggestionType = suggestionType,
                title = title,
                description = description,
                privateInfo = privateInfo,
                isSbr = isSbr,
                isB2b = isB2b,
                isPrivate = isPrivate,
                phoneE164 = phoneE164,
                price = price,
                priceRangeId = priceRangeId,
                beginDate = beginDate,
                endDate = endDate,
                useMap = useMap,
                contentSessionId = contentSessionId,
                notificationTypes = notificationType.code,
                isSubscribedToComments = isSubscribedToComments,
                addresses = addressUploads,
                roundTrip = roundTrip,
                timeType = timeType,
                attributes = attributes,
                taskGuid = taskGuid,
                bonusesForPaying = bonusesForPaying,
                useBonusesForPaying = useBonusesForPaying,
                environment = envState,
            ),
        ).await()

        // Success turns the body into a TaskEntity via extract(), and Error passes the
        // NetworkError through unchanged, so callers branch only on UploadResult.
        return when (result) {
            is CoroutineResult.Success ->
                UploadResult.Success(result.value.extract())
            is CoroutineResult.Error ->
                UploadResult.Error(result.error)
        }
    }

    /**
     * This is the caller-side address record and matches AddressUpload field for field;
     * routeDistance is its only nullable value.
     */
    data class AddressInfo(
        val address: String,
        val lat: Double,
        val lng: Double,
        val locality: String,
        val routeDistance: Double?,
    )

    sealed class UploadResult {
        data class Success(val task: TaskEntity) : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    /**
     * Each upload sends exactly one of these values, as its code under notificationTypes; for
     * example, PUSH sends 4 and NONE sends 0.
     */
    enum class NotificationType(val code: Int) {
        NONE(code = 0),
        SMS(code = 1),
        EMAIL(code = 2),
        PUSH(code = 4),
    }
}
