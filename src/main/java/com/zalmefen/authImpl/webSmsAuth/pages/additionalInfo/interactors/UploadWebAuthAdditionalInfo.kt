/*
 * Finishes a web SMS sign-up by reading the stored pending auth record under a lock, merging it
 * with the profile fields passed in, and sending one sign-up request. Only the repository read
 * happens while the lock is held; the network call runs after the lock is released. A missing
 * record, name or email stops the flow before any request is sent. Each sign-up outcome is mapped
 * onto the local Result2 type.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.types.SocialNetwork
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import featuring.FeaturingManager
import norreTro.repository.NorreTroRepository

class UploadWebAuthAdditionalInfo(
    private val dataLocker: DataLocker,
    private val repository: NorreTroRepository,
    private val signUp: SignUp,
    private val featuringManager: FeaturingManager
) {

    suspend fun execute(
        lastName: String?,
        sex: Int?,
        tempAvatarGuid: String?,
        socialToken: String?,
        socialNetwork: SocialNetwork,
        promocode: String?
    ): Result2 {
        // Reads the stored web auth info while holding the data lock
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val norreTro = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val info = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            info
        } finally {
            // Runs whether get() returns or throws, so the lock is released either way.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // A null record or a null name returns InvalidData without calling signUp.
        val name = norreTro?.name ?: return Result2.InvalidData
        val email = norreTro?.email ?: return Result2.InvalidData

        // The stored personal-data agreement is sent only while this feature flag is on; otherwise
        // null is passed. The ads agreement is always taken from the record.
        val pdnAgreementPolicy = if (featuringManager.isFeatureEnabled(FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW)) {
            norreTro.pdnCheck
        } else null

        return when (val result =
            signUp.execute(
                email = email,
                firstName = name,
                cityId = null,
                lastName = lastName,
                sex = sex,
                tempAvatarGuid = tempAvatarGuid,
                socialToken = socialToken,
                socialNetwork = socialNetwork.id,
                personalDataAgreements = pdnAgreementPolicy,
                newsAndAdsAgreement = norreTro.adsCheck,
                promocode = promocode
            )) {
            is SignUp.Result.Success -> {
                Result2.Success(
                    currentUserId = result.profileResponseEntity.user.id,
                    msid = result.msid
                )
            }
            is SignUp.Result.EmailAlreadyUsed -> {
                Result2.EmailAlreadyExists(result.message)
            }
            is SignUp.Result.Error -> {
                Result2.Error(result.networkError)
            }
            is SignUp.Result.ValidationErrors -> {
                // Field validation failures are merged into one generic network error. It carries
                // the first non-null message, checked in the order email, first name, city, and
                // null if all three are null.
                Result2.Error(
                    error = NetworkError.GenericNetworkError(
                        result.emailError ?: result.firstNameError ?: result.cityError
                    )
                )
            }
        }
    }

    /**
     * InvalidData means the stored record lacked a name or email; Error wraps both transport and
     * validation failures.
     */
    sealed class Result2 {
        data class Success(val currentUserId: Long, val msid: String) : Result2()
        data class EmailAlreadyExists(val message: String) : Result2()
        data object InvalidData : Result2()
        data class Error(val error: NetworkError) : Result2()
    }
}
