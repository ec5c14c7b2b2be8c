/*
 * Sends the given profile fields to UserApi.saveSettings in one request, awaits the call and turns
 * the outcome into a SaveSettingsResult. A transport-level CoroutineResult.Error passes its error
 * straight through. A delivered response is split on its isSuccess flag, and on success its data
 * is mapped through ProfileMapper. A failed response with code 1006 is searched for per-field
 * messages, and every other failure becomes a NetworkError built from the response.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SaveSettingsRequestDto
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.chat.avatar.ProfileResponseEntity
import errors2.NetworkError
import errors2.create
import mapper.ProfileMapper

class SaveSettings(
    private val api: UserApi
) {
    suspend fun execute(
        email: String?,
        firstName: String?,
        lastName: String?,
        cityId: String?,
        birthday: String,
        sex: String?,
        password: String?
    ): SaveSettingsResult {

        return when (val result = api.saveSettings(SaveSettingsRequestDto(
            email = email,
            firstName = firstName,
            lastName = lastName,
            cityId = cityId,
            birthday = birthday,
            sex = sex,
            password = password
        )).await()) {
            is CoroutineResult.Error -> {
                SaveSettingsResult.Error(result.error)
            }

            is CoroutineResult.Success -> {
                val response = result.value

                // A delivered response can still report failure, so isSuccess is checked before
                // data is mapped.
                if (response.isSuccess) {
                    SaveSettingsResult.Success(ProfileMapper.map(response.data))
                } else {
                    when (response.code) {
                        // validation error
                        1006L -> {
                            // Field messages are read only when the top-level error is named
                            // "Model"; any other name, or a null error or children list, leaves
                            // all three messages null.
                            val validationErrors = response.error?.takeIf {
                                it.name == "Model"
                            }?.children

                            var firstNameError: String? = null
                            var lastNameError: String? = null
                            var emailError: String? = null

                            // Child names other than the three matched are ignored, and if a name
                            // repeats, its last message wins.
                            validationErrors?.forEach {
                                when (it.name) {
                                    "FirstName" -> firstNameError = it.message
                                    "LastName" -> lastNameError = it.message
                                    "Email" -> emailError = it.message
                                }
                            }

                            // Example: children FirstName "too long" and Phone "bad" give
                            // ValidationErrors("too long", null, null); with only Phone present
                            // all three stay null, so a 1006 response falls back to a generic
                            // Error.
                            if (firstNameError != null || lastNameError != null || emailError != null) {
                                SaveSettingsResult.ValidationErrors(
                                    firstNameError,
                                    lastNameError,
                                    emailError
                                )
                            } else {
                                SaveSettingsResult.Error(
                                    NetworkError.create(
                                        response
                                    )
                                )
                            }
                        }
                        else -> {
                            SaveSettingsResult.Error(
                                NetworkError.create(
                                    response
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Callers get exactly one of three outcomes: field-level validation messages, the mapped
     * profile or a NetworkError.
     */
    sealed class SaveSettingsResult {
        data class ValidationErrors(
            val firstNameError: String?,
            val lastNameError: String?,
            val emailError: String?
        ) : SaveSettingsResult()

        data class Success(
            val profileResponseEntity: ProfileResponseEntity
        ) : SaveSettingsResult()

        data class Error(
            val networkError: NetworkError
        ) : SaveSettingsResult()
    }
}
