// Stand-in for the ixrevan SNS SDK's NFC availability (com.ixrevan.sns.core.common.NfcState, readNfcState; missing from the vendored SDK).
package com.ixrevan.sns.core.common

import android.content.Context
import android.nfc.NfcAdapter

/** Whether the device can read a document chip now; message says why not. */
sealed class NfcState(val message: String) {
    object Success : NfcState("NFC is on")

    class Error(message: String, val throwable: Throwable? = null) : NfcState(message)
}

/** The device's NFC state: missing, switched off, or on. */
fun Context.readNfcState(): NfcState =
    try {
        val adapter = NfcAdapter.getDefaultAdapter(this)
        when {
            adapter == null -> NfcState.Error("NFC is not supported on this device")
            !adapter.isEnabled -> NfcState.Error("NFC is switched off")
            else -> NfcState.Success
        }
    } catch (e: Exception) {
        NfcState.Error("NFC state is unknown", e)
    }
