/*
 * Reads the stored sign-up entity under the DataLocker lock, then sends its name and email, with
 * the profile fields passed by the caller, to the SignUp network call. The call's outcome is
 * mapped onto UploadResult. The lock covers only the read, so it is released before the request
 * starts. If there is no stored entity, or it lacks a name or email, the method returns
 * InvalidData without sending a request.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors

import app.data.signup.AdditionalInfoSignUpRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.types.SocialNetwork
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class UploadAdditionalInfoSignUp(
    private val dataLocker: DataLocker,
    private val repository: AdditionalInfoSignUpRepository,
    private val signUp: SignUp
) {

    /**
     * Callers must handle all four outcomes; the sealed class lets a when over them be checked as
     * exhaustive.
     */
    sealed class UploadResult {
        data class Success(val currentUserId: Long, val msid: String) : UploadResult()
        data class EmailAlreadyExists(val message: String) : UploadResult()
        data object InvalidData : UploadResult()
        data class Error(val error: NetworkError) : UploadResult()
    }

    suspend fun execute(lastName: String?,
                        sex: Int?,
                        tempAvatarGuid: String?,
                        socialToken: String?,
                        socialNetwork: SocialNetwork) : UploadResult {

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The try yields the stored entity, or null if none is stored, while finally releases the
        // lock on both normal and failing paths.
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val stored = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            stored
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // A missing entity or a null name returns InvalidData before the email is checked.
        val name = entity?.name ?: return UploadResult.InvalidData
        val email = entity?.email ?: return UploadResult.InvalidData
        return when (val result = signUp.execute(
            email = email,
            firstName = name,
            cityId = null,
            lastName = lastName,
            sex = sex,
            socialToken = socialToken,
            socialNetwork = socialNetwork.id,
            tempAvatarGuid = tempAvatarGuid
        )){
            is SignUp.Result.Success ->
                UploadResult.Success(result.profileResponseEntity.user.id, result.msid)

            is SignUp.Result.EmailAlreadyUsed ->
                UploadResult.EmailAlreadyExists(result.message)

            is SignUp.Result.ValidationErrors -> {
                // Takes the first non-null message in this order: email, then first name, then
                // city. For example, with only cityError set, the city message is used.
                val error = NetworkError.GenericNetworkError(result.emailError ?: result.firstNameError ?: result.cityError)
                UploadResult.Error(error)
            }
            is SignUp.Result.Error -> UploadResult.Error(result.networkError)
        }
    }
}
