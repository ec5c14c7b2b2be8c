package api

import com.google.gson.annotations.SerializedName
import com.zalmefen.types.BackendErrorType

/**
 * The envelope every API answer comes in: Code 0 is a success and Data holds the payload;
 * any other code is a failure described by Message and, for validation failures, the Error node.
 */
class ApiResponse2<T>(
    @SerializedName("Code")
    val code: Long = 0,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: T,
    @SerializedName("Error")
    val error: ErrorNode? = null
) {
    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    /** The payload (the same value as [data]). */
    val payload: T
        get() = data

    /** The server's description of a failure, empty when it sent none. */
    val errorDescription: String
        get() = message ?: error?.message.orEmpty()

    /** The backend code of a failed answer (the same number as [code]). */
    val errorCode: Long
        get() = code

    /** An error node: the failing field or model, its message and the nodes nested under it. */
    class ErrorNode(
        @SerializedName("Name")
        val name: String? = null,
        @SerializedName("Message")
        val message: String? = null,
        @SerializedName("Children")
        val children: List<ErrorNode>? = null
    )

    companion object {
        const val SUCCESS_CODE = 0L

        /** Codes the app answers itself: logout for an unauthorized or banned user, or an update. */
        val APP_HANDLED_CODES = setOf(
            BackendErrorType.UNAUTHORIZED_REQUEST.code,
            BackendErrorType.USER_BANNED.code,
            BackendErrorType.APP_SHOULD_BE_UPDATED_ERROR.code,
            BackendErrorType.APP_VERSION_DEPRECATED_ERROR.code
        )
    }
}
