// Stand-in for the ixrevan NFC module's reader settings (com.ixrevan.nfc.NfcReaderConfig): which MRTD data groups to read.
package com.ixrevan.nfc

/** mrtdDataFilesToRead: data group numbers (1 = DG1 the MRZ, 2 = DG2 the face, ...), read in this order. */
data class NfcReaderConfig(
    val mrtdDataFilesToRead: List<Int> = listOf(1, 2),
)
