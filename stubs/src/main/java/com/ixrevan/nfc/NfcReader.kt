// Stand-in for the ixrevan NFC module's MRTD (e-passport) chip reader (com.ixrevan.nfc.NfcReader): plain ISO 7816 reads over IsoDep.
package com.ixrevan.nfc

import android.nfc.tech.IsoDep
import java.io.ByteArrayOutputStream

/**
 * Reads the data groups of an e-passport chip: selects the eMRTD application, opens Basic Access
 * Control with keySeed (the access key seed the server gave; an empty seed reads without it), then
 * selects and reads each data group file (ISO 7816-4 SELECT / READ BINARY) under secure messaging.
 */
class NfcReader(
    private val isoDep: IsoDep,
    private val keySeed: ByteArray,
    private val config: NfcReaderConfig = NfcReaderConfig(),
) {

    /** progressCallback gets 0..100 as data groups are read. */
    fun read(progressCallback: (progress: Int) -> Unit): NfcResult {
        if (!isoDep.isConnected) isoDep.connect()
        session = null
        try {
            isoDep.timeout = TIMEOUT_MS
            val select = transceive(byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x0C, MRTD_AID.size.toByte()) + MRTD_AID)
            if (select.status != SW_OK) return NfcResult.Failure("eMRTD application not selected", select.status)
            if (keySeed.isNotEmpty()) {
                session = BacSession.open(isoDep::transceive, keySeed)
                    ?: return NfcResult.Failure("Basic Access Control refused")
            }

            val files = ArrayList<ByteArray>()
            config.mrtdDataFilesToRead.forEachIndexed { index, group ->
                when (val file = readFile(fileIdOf(group))) {
                    is FileRead.Done -> files.add(file.bytes)
                    is FileRead.Refused -> return NfcResult.Failure("DG$group refused", file.status)
                }
                progressCallback((index + 1) * 100 / config.mrtdDataFilesToRead.size)
            }
            return NfcResult.Success(files)
        } finally {
            runCatching { isoDep.close() }
        }
    }

    private sealed class FileRead {
        class Done(val bytes: ByteArray) : FileRead()
        class Refused(val status: Int) : FileRead()
    }

    private class Answer(val data: ByteArray, val status: Int)

    private var session: BacSession? = null

    /** A command, protected by secure messaging once BAC is open. */
    private fun command(ins: Int, p1: Int, p2: Int, data: ByteArray?, le: Int?): Answer {
        val open = session
        if (open != null) {
            val answer = open.transceive(isoDep::transceive, 0x00, ins, p1, p2, data, le)
            return Answer(answer.data, answer.status)
        }
        val apdu = ByteArrayOutputStream()
        apdu.write(byteArrayOf(0x00, ins.toByte(), p1.toByte(), p2.toByte()))
        if (data != null) {
            apdu.write(data.size)
            apdu.write(data)
        }
        if (le != null) apdu.write(le)
        return transceive(apdu.toByteArray())
    }

    private fun transceive(command: ByteArray): Answer {
        val raw = isoDep.transceive(command)
        if (raw.size < 2) return Answer(ByteArray(0), 0)
        val status = ((raw[raw.size - 2].toInt() and 0xFF) shl 8) or (raw[raw.size - 1].toInt() and 0xFF)
        return Answer(raw.copyOfRange(0, raw.size - 2), status)
    }

    private fun readFile(fileId: Int): FileRead {
        val select = command(0xA4, 0x02, 0x0C, byteArrayOf((fileId shr 8).toByte(), fileId.toByte()), null)
        if (select.status != SW_OK) return FileRead.Refused(select.status)

        // The first bytes hold the TLV tag and length, which give the file's full size.
        val head = readBinary(0, 4)
        if (head.status != SW_OK) return FileRead.Refused(head.status)
        val total = tlvTotalLength(head.data)
        val out = ByteArrayOutputStream(total)
        out.write(head.data)
        var offset = head.data.size
        while (offset < total) {
            val chunk = readBinary(offset, minOf(CHUNK, total - offset))
            if (chunk.status != SW_OK) return FileRead.Refused(chunk.status)
            if (chunk.data.isEmpty()) break
            out.write(chunk.data)
            offset += chunk.data.size
        }
        return FileRead.Done(out.toByteArray())
    }

    private fun readBinary(offset: Int, length: Int): Answer =
        command(0xB0, offset shr 8, offset and 0xFF, null, length)

    private fun tlvTotalLength(head: ByteArray): Int {
        if (head.size < 2) return head.size
        val first = head[1].toInt() and 0xFF
        return when {
            first < 0x80 -> 2 + first
            first == 0x81 && head.size >= 3 -> 3 + (head[2].toInt() and 0xFF)
            first == 0x82 && head.size >= 4 -> 4 + (((head[2].toInt() and 0xFF) shl 8) or (head[3].toInt() and 0xFF))
            else -> head.size
        }
    }

    companion object {
        private const val TIMEOUT_MS = 5000
        private const val CHUNK = 0xDF
        private const val SW_OK = 0x9000
        private val MRTD_AID = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01)

        /** Data group n lives in file 0x01nn (DG1 = 0x0101, DG2 = 0x0102, ...; SOD = 0x011D). */
        private fun fileIdOf(group: Int): Int = 0x0100 or group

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
