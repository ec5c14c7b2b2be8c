// Stand-in for the ixrevan NFC module's MRTD (e-passport) chip reader (com.ixrevan.nfc.NfcReader).
// Reading a passport chip needs the device and the vendor's secure channel: this plain stand-in
// reports that the chip could not be read, so the callers take their failure path.
package com.ixrevan.nfc

import android.nfc.tech.IsoDep

class NfcReader(
    private val isoDep: IsoDep,
    private val keySeed: ByteArray,
    private val config: NfcReaderConfig = NfcReaderConfig(),
) {

    /** progressCallback would get 0..100 as data groups are read; none is read here. */
    fun read(progressCallback: (progress: Int) -> Unit): NfcResult =
        NfcResult.Failure("e-passport chip reading is not available in this build")

    companion object {
        /**
         * Parses the server's list of data groups to read: "DG1,DG2,DG14" (or "1 2 14"), separated
         * by commas, semicolons or spaces; an entry that is no data group number throws.
         */
        fun parseDataFiles(value: String): List<Int> =
            value.split(',', ';', ' ')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .map { entry ->
                    val number = entry.removePrefix("DG").removePrefix("dg").toInt()
                    require(number in 1..16) { "not a data group: $entry" }
                    number
                }
    }
}
