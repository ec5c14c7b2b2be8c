/*
 * Registers a new account through UserApi, attaching device state collected at call time, and maps
 * the reply to Success, EmailAlreadyUsed, field-level ValidationErrors or Error. Failed calls and
 * unrecognised codes become Error, and success needs a profile, as in sign-in. Validation details
 * come either from the children of a "Model" error node (code 1006) or from the message of code
 * 1210, which concerns only the city.
 */
package com.zalmefen.network.interactors.users

import api.dto2.RegistrationRequestDto
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.device.info.DeviceStateCollector
import errors2.NetworkError
import errors2.create
import mapper.ProfileMapper
import app.chat.avatar.ProfileResponseEntity
import app.resources.ResourceProvider
import strings.StringResources

class SignUp(
    private val apiInterface: UserApi,
    private val resourcesManager: ResourceProvider,
    private val deviceInfoManager: DeviceStateCollector
) {

    /**
     * Only email, firstName and cityId have no default, and cityId may still be null; every other
     * field defaults to null and is passed into the request as given.
     */
    @Suppress("LongParameterList")
    suspend fun execute(
        email: String,
        firstName: String,
        cityId: Int?,
        password: String? = null,
        lastName: String? = null,
        birthday: String? = null,
        sex: Int? = null,
        login: String? = null,
        tempAvatarGuid: String? = null,
        socialToken: String? = null,
        socialNetwork: Int? = null,
        referrerToken: String? = null,
        personalDataAgreements: Boolean? = null,
        newsAndAdsAgreement: Boolean? = null,
        promocode: String? = null
    ): Result {
        // The environment field is filled from deviceInfoManager.collectState() on every call, so
        // callers cannot supply it; personalDataAgreements feeds personalDataAgreement.
        val request = RegistrationRequestDto(
            email = email,
            firstName = firstName,
            password = password,
            lastName = lastName,
            cityId = cityId,
            birthday = birthday,
            sex = sex,
            login = login,
            tempAvatarGuid = tempAvatarGuid,
            socialToken = socialToken,
            socialNetwork = socialNetwork,
            referrerToken = referrerToken,
            environment = deviceInfoManager.collectState(),
            personalDataAgreement = personalDataAgreements,
            newsAndAdsAgreement = newsAndAdsAgreement,
            promocode = promocode
        )
        return when (val result = apiInterface.register(request).await()) {
            is CoroutineResult.Success -> {
                val response = result.value
                when {
                    response.isSuccess -> {
                        val data = response.data
                        // As in SignIn, a missing profile returns Error built from the whole
                        // response, and a null msid becomes an empty string.
                        Result.Success(
                            msid = data.msid.orEmpty(),
                            profileResponseEntity = ProfileMapper.map(data.profile ?: return Result.Error(NetworkError.create(response)))
                        )
                    }
                    // Server code for an email that is already registered
                    response.code == 15L -> {
                        // The local fallback string keeps this message non-null when the server
                        // omits it.
                        Result.EmailAlreadyUsed(
                            message = response.message
                                ?: resourcesManager.getString(StringResources.EMAIL_ALREADY_USED)
                        )
                    }
                    // Field validation errors, nested under the "Model" error node
                    response.code == 1006L -> {
                        // Children are read only when the top-level error node is named "Model"; a
                        // null error, another name or null children give an empty list, which
                        // leads to the generic Error below.
                        val children = response.error?.takeIf { it.name == "Model" }?.children.orEmpty()
                        var emailError: String? = null
                        var firstNameError: String? = null
                        var cityIdError: String? = null
                        // Children with other names are ignored, and if a name repeats, the last
                        // message wins.
                        children.forEach {
                            when (it.name) {
                                "Email" -> emailError = it.message
                                "FirstName" -> firstNameError = it.message
                                "CityId" -> cityIdError = it.message
                            }
                        }
                        // A city error alone is not enough: with children holding only CityId, the
                        // result is Error, not ValidationErrors, and the city message is dropped.
                        if (emailError == null && firstNameError == null) {
                            Result.Error(NetworkError.create(response))
                        } else {
                            Result.ValidationErrors(
                                emailError = emailError,
                                firstNameError = firstNameError,
                                cityError = cityIdError
                            )
                        }
                    }
                    // Server code for an invalid city
                    response.code == 1210L -> {
                        // Code 1210 reports only the city, using the raw server message, which may
                        // be null.
                        Result.ValidationErrors(
                            emailError = null,
                            firstNameError = null,
                            cityError = response.message
                        )
                    }
                    else -> {
                        Result.Error(NetworkError.create(response))
                    }
                }
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val msid: String, val profileResponseEntity: ProfileResponseEntity) : Result()
        data class EmailAlreadyUsed(val message: String) : Result()
        /**
         * Each field holds the server message for one input, or null when that input had none.
         */
        data class ValidationErrors(
            val emailError: String?,
            val firstNameError: String?,
            val cityError: String?
        ) : Result()

        data class Error(val networkError: NetworkError) : Result()
    }

}
