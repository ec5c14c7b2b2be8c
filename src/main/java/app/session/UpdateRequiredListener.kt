/*
 * Notified that an update is required, with an optional backend error.
 */
package app.session

import errors2.NetworkError

interface UpdateRequiredListener {
    fun onUpdateRequired(error: NetworkError.BackendError?)
}
