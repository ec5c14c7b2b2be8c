package com.zalmefen.workers.data

import com.zalmefen.network.interactors.service.TrackLocation

class WorkersGateway(
    private val trackLocation: TrackLocation,
) {
    suspend fun sendLocation(latitude: Double, longitude: Double): SendLocationResult {
        // Only the two outcomes survive; error details are dropped. No else branch, so a new
        // TrackLocation.Result subtype must be mapped here.
        return when (trackLocation.execute(latitude, longitude, 0)) {
            TrackLocation.Result.Success -> SendLocationResult.Success
            is TrackLocation.Result.Error -> SendLocationResult.Error
        }
    }

    sealed class SendLocationResult {
        data object Success : SendLocationResult()
        data object Error : SendLocationResult()
    }
}
