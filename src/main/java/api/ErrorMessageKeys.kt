package api

import com.zalmefen.R

/**
 * String resources of the messages the call adapter reports: a server failure, and a request that
 * came back unreadable (its argument is the request URL).
 */
object ErrorMessageKeys {
    val SERVER_ERROR = R.string.server_error
    val REQUEST_ERROR = R.string.request_error
}
