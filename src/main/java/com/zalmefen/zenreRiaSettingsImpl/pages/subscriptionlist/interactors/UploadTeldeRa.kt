/*
 * Changes one notification-channel flag on the stored subscription entity, then sends the combined
 * channel mask to the server. Only when the server accepts it does it write the entity back and
 * refresh the cached profile. The repository read and the write each run under a dataLocker
 * lock/unlock pair with logging. The mutation and the network calls run outside the lock. The mask
 * is the sum of the values of the checked NotificationMethod entries.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveNotificationType
import com.zalmefen.types.NotificationMethod
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache
import subscription.entity.TeldeRaEntity
import app.filters.ItemRepository

class UploadTeldeRa(
    private val dataLocker: DataLocker,
    private val teldeRaRepository: ItemRepository,
    private val saveNotificationType: SaveNotificationType,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val getCurrentProfile: GetCurrentProfile
) {

    /**
     * Результат загрузки настроек подписок
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Turns the entity's three flags into the mask and then into a decimal string. The server gets
     * this string, and the profile cache gets it parsed back to an Int.
     */
    private fun notificationValue(entity: TeldeRaEntity): String {
        return with(entity) {
            notificationMask(
                isSmsChecked = isSmsChecked,
                isEmailChecked = isEmailChecked,
                isPushChecked = isPushChecked
            )
        }.toString()
    }

    /**
     * Unchecked methods become null and are dropped, so with nothing checked the result is 0. With
     * SMS and PUSH checked it is SMS.value + PUSH.value.
     */
    private fun notificationMask(
        isSmsChecked: Boolean,
        isEmailChecked: Boolean,
        isPushChecked: Boolean
    ): Int = arrayOf<NotificationMethod?>(
        NotificationMethod.SMS.takeIf { isSmsChecked },
        NotificationMethod.EMAIL.takeIf { isEmailChecked },
        NotificationMethod.PUSH.takeIf { isPushChecked }
    ).filterNotNull().sumOf(NotificationMethod::value)

    private suspend fun upload(
        mutator: TeldeRaEntity.() -> TeldeRaEntity
    ): Result {

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The unlock sits in finally, so an exception, including the !! on a missing entity, still
        // releases the lock. The lock covers only the read.
        val currentEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            teldeRaRepository.get()!!.also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The mutator returns a changed copy, and nothing is stored until the server call
        // succeeds.
        val entity = currentEntity.mutator()

        val value = notificationValue(entity)

        // On a server error it returns early, leaving the stored entity and the profile cache
        // unchanged.
        when (val result = saveNotificationType.execute(value)) {
            is SaveNotificationType.Result.Error -> return Result.Error(result.networkError)
            is SaveNotificationType.Result.Success -> Unit
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            teldeRaRepository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Asks for a fresh profile instead of the cached one. If that fails, the cache update is
        // skipped but the result is still Success.
        val profile = when (val result = getCurrentProfile.execute(isCachePreferred = false)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> null
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> result.profile
        }
        if (profile != null) {
            updateCurrentProfileCache.execute(
                profile.copy(
                    mailOptions = profile.mailOptions.copy(
                        notificationsTypes = value.toInt()
                    )
                )
            )
        }

        return Result.Success
    }

    /**
     * Обновляет настройку оповещений по Email
     */
    suspend fun updateEmailChecked(isChecked: Boolean) = upload {
        // Only the email and push flags have updaters, so the SMS flag is carried over unchanged.
        copy(isEmailChecked = isChecked)
    }

    /**
     * Обновляет настройку Push-оповещений
     */
    suspend fun updatePushChecked(isChecked: Boolean) = upload {
        copy(isPushChecked = isChecked)
    }
}
