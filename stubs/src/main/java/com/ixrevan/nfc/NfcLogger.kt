// Stand-in for the ixrevan NFC module's logger (com.ixrevan.nfc.NfcLogger): android.util.Log.
package com.ixrevan.nfc

import android.util.Log

object NfcLogger {
    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
