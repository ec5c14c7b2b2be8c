/*
 * Restores a blank client id from the stored path into both SharedStorage and ProfileRepository.
 */
package com.fensanix.sdk.support.usecase

import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.storage.SharedStorage

internal class RecoveryClientIdUseCase(
    private val storage: SharedStorage,
    private val profileRepository: ProfileRepository
) : UseCase {

    override fun execute() {
        val clientId = storage.clientId
        val path = storage.path

        // Client id is the third ":"-separated part of the stored path
        if (clientId.isBlank() && path.isNotBlank()) {
            val split = path.split(":")
            // For example, the path "a:b:c" yields "c"; with fewer than three parts getOrNull
            // returns null, and nothing is stored.
            val id = split.getOrNull(2)

            if (id != null) {
                storage.clientId = id
                profileRepository.id = id
            }
        }
    }
}
