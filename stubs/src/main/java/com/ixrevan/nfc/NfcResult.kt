// Stand-in for the ixrevan NFC module's read result (com.ixrevan.nfc.NfcResult).
package com.ixrevan.nfc

sealed class NfcResult {
    /** The raw bytes of each data group, in the order they were asked for. */
    class Success(val dataFiles: List<ByteArray>) : NfcResult()

    /** The chip refused or broke off; reason says why. */
    class Failure(val reason: String, val statusWord: Int? = null) : NfcResult()
}
