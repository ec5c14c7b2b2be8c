package com.zalmefen.workers.data

import com.zalmefen.network.interactors.service.TrackLocation

class WorkersGateway(
    private val trackLocation: TrackLocation,
) {
    suspend fun sendLocation(latitude: Double, longitude: Double): SendLocationResult {
        // Only the two outcomes survive; error details are dropped. No else branch, so a new
        // TrackLocation.Result2 subtype must be mapped here.
        return when (trackLocation.execute(latitude, longitude, 0)) {
            is TrackLocation.Result2.SuccessResult2 -> SendLocationResult.Success
            is TrackLocation.Result2.ErrorResult -> SendLocationResult.Error
        }
    }

    sealed class SendLocationResult {
        data object Success : SendLocationResult()
        data object Error : SendLocationResult()
    }
}
