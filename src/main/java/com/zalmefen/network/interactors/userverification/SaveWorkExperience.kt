package com.zalmefen.network.interactors.userverification

import app.userverification.SaveWorkExperienceRequestDTO
import app.userverification.UserVerificationApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.create

/**
 * Use case for saving user's work experience
 * */
class SaveWorkExperience(
    private val apiInterface: UserVerificationApi
) {

    /**
     * Result of operation
     *
     * @see SaveWorkExperience.Result.Success operation succeeded
     * @see SaveWorkExperience.Result.ValidationErrors validation errors occurred
     * @see SaveWorkExperience.Result.Error error occurred
     * */
    sealed class Result {
        /**
         * OK
         * */
        data object Success : Result()

        /**
         * Validation error of the work experience field
         * */
        data class ValidationErrors(
            val workExperienceError: String
        ) : Result()

        /**
         * Error occurred, see the message inside
         * */
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Executes save work experience operation
     *
     * @param workExperience work experience to save
     * @return [SaveWorkExperience.Result] which is [Result.Success], [Result.ValidationErrors] or [Result.Error]
     * */
    suspend fun execute(workExperience: Int?): Result =
        when (val result = apiInterface.saveWorkExperience(SaveWorkExperienceRequestDTO(workExperience)).await()) {
            is CoroutineResult.Success -> {
                // A transport-level success can still carry a failed response, so the body's own
                // status decides the outcome.
                if (result.value.isSuccess) {
                    Result.Success
                } else {
                    // Code 1006 is the only code read as a field error. It needs a root error
                    // named "Model", and if several children are named "WorkExperience", the last
                    // one's message wins.
                    val workExperienceError = if (result.value.code == 1006L) {
                        result.value.error
                            ?.takeIf { it.name == "Model" }?.children
                            ?.lastOrNull { it.name == "WorkExperience" }?.message
                    } else null

                    // If there is another code, no matching child, or a null message, the result
                    // falls back to a generic Error built from the response body.
                    if (workExperienceError != null) {
                        Result.ValidationErrors(workExperienceError)
                    } else {
                        Result.Error(NetworkError.create(result.value))
                    }
                }
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
}
