package errors2

import app.resources.ResourceProvider
import com.zalmefen.R

/**
 * The text shown to the user for an error: the message it carries, else a plain one for its kind.
 */
object NetworkErrorMapper {

    fun map(error: NetworkError, resourceProvider: ResourceProvider): String =
        error.errorMessage?.takeIf { it.isNotBlank() } ?: resourceProvider.getString(
            when (error) {
                NetworkError.NoConnectionError -> R.string.error_no_connection
                NetworkError.NotAuthorized -> R.string.error_not_authorized
                else -> R.string.error_default
            }
        )
}
