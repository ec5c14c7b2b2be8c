/*
 * Defines a suspending request whose execute yields either a success, carrying URL, parameters and
 * POST flag, or an error wrapping a NetworkError; callers branch on the sealed Result.
 */
package app.network.request

import errors2.NetworkError

interface SuspendRequest {

    sealed class Result {

        /**
         * Hand-written equals and hashCode both use url, postParams and isPost, giving
         * data-class-style value equality with matching hashes.
         */
        class SuccessResult(val url: String, val postParams: Map<String, String?>, val isPost: Boolean) : Result() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SuccessResult) return false

                if (url != other.url) return false
                if (postParams != other.postParams) return false
                if (isPost != other.isPost) return false

                return true
            }

            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + postParams.hashCode()
                result = 31 * result + isPost.hashCode()
                return result
            }

            /**
             * Prints as Success, not SuccessResult.
             */
            override fun toString(): String {
                return "Success(url=$url, postParams=$postParams, isPost=$isPost)"
            }
        }

        /**
         * Equality comes from networkError through the data class, while toString shortens the
         * name to Error.
         */
        data class ErrorResult(val networkError: NetworkError) : Result() {
            override fun toString(): String {
                return "Error(networkError=$networkError)"
            }
        }
    }

    suspend fun execute(): Result
}
