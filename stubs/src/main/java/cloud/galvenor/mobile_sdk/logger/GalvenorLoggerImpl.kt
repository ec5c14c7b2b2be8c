// Stand-in for the Galvenor SDK's logger (cloud.galvenor.mobile_sdk.logger.GalvenorLoggerImpl), via android.util.Log.
package cloud.galvenor.mobile_sdk.logger

import android.util.Log

object GalvenorLoggerImpl {
    const val TAG = "Galvenor"

    /** A debug line, prefixed with the class of who logs it. */
    fun d(parent: Any, message: String) {
        Log.d(TAG, "${parent.javaClass.simpleName}: $message")
    }
}
