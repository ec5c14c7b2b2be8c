/*
 * Requests a password reminder for an email. execute sends the address, awaits the call and sorts
 * the outcome into success, email-not-found or error. A transport-level Error is passed through
 * unchanged. A delivered reply is checked further, since it can still report failure through its
 * own success flag and code.
 */
package com.zalmefen.network.interactors.users

import strings.StringResources
import api.dto2.RemindPasswordBody
import api.dto2.UserApi
import app.resources.ResourceProvider
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.ErrorFactory
import errors2.NetworkError

class RemindPassword(
    private val apiInterface: UserApi,
    private val resourcesManager: ResourceProvider
) {
    suspend fun execute(email: String): RemindPasswordResult {

        val response = apiInterface.remindPassword(RemindPasswordBody(email = email)).await()

        return when (response) {
            is CoroutineResult.Success -> {
                // Order matters here because isSuccess is checked before the code. For code 50 the
                // reply's own message is used, with the local EMAIL_NOT_FOUND string as the
                // fallback when it is null. Any other failed reply becomes an UNKNOWN NetworkError
                // built from that reply.
                when {
                    response.value.isSuccess -> RemindPasswordResult.RemindPasswordSuccess
                    // Code 50: no account with this email
                    response.value.code == 50L -> RemindPasswordResult.EmailNotFoundResult(
                        response.value.message ?: resourcesManager.getString(StringResources.EMAIL_NOT_FOUND)
                    )
                    else -> RemindPasswordResult.RemindPasswordError(
                        ErrorFactory.create(
                            NetworkError.UNKNOWN,
                            response.value,
                            null
                        )
                    )
                }
            }
            is CoroutineResult.Error -> RemindPasswordResult.RemindPasswordError(response.error)
        }
    }

    sealed class RemindPasswordResult {
        object RemindPasswordSuccess : RemindPasswordResult() {
            override fun equals(other: Any?): Boolean = this === other || other is RemindPasswordSuccess

            override fun hashCode(): Int = 86462261

            override fun toString(): String = "Success"
        }

        data class RemindPasswordError(val networkError: NetworkError) : RemindPasswordResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }

        /**
         * message is never null, because it comes either from the reply or from the string
         * resource.
         */
        data class EmailNotFoundResult(val message: String) : RemindPasswordResult() {
            override fun toString(): String = "EmailNotFound(message=$message)"
        }
    }
}
