// Stand-in for the ixrevan NFC module's chip access (com.ixrevan.nfc): ICAO 9303 Basic Access Control and secure messaging over IsoDep.
package com.ixrevan.nfc

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Basic Access Control (ICAO 9303 part 11): from the access key seed it derives the 3DES keys,
 * authenticates with the chip, then wraps each command in secure messaging (3DES-CBC encryption
 * and retail MAC, with the send sequence counter).
 */
internal class BacSession private constructor(
    private val encKey: ByteArray,
    private val macKey: ByteArray,
    private val ssc: ByteArray,
) {
    /** A chip answer: data and status word. */
    class Answer(val data: ByteArray, val status: Int)

    /** Sends one command protected and returns its checked, decrypted answer. */
    fun transceive(raw: (ByteArray) -> ByteArray, cla: Int, ins: Int, p1: Int, p2: Int, data: ByteArray?, le: Int?): Answer {
        increment(ssc)
        val header = byteArrayOf((cla or 0x0C).toByte(), ins.toByte(), p1.toByte(), p2.toByte())
        val body = ByteArrayOutputStream()
        if (data != null && data.isNotEmpty()) {
            val encrypted = tripleDes(Cipher.ENCRYPT_MODE, encKey, pad(data))
            body.write(tlv(0x87, byteArrayOf(0x01) + encrypted))
        }
        if (le != null) body.write(tlv(0x97, byteArrayOf(le.toByte())))
        val mac = retailMac(macKey, pad(ssc + pad(header) + body.toByteArray()))
        body.write(tlv(0x8E, mac))
        val protectedBody = body.toByteArray()
        val command = header + byteArrayOf(protectedBody.size.toByte()) + protectedBody + byteArrayOf(0x00)
        val response = raw(command)
        if (response.size < 2) throw java.io.IOException("no status word")
        val status = statusOf(response)
        val payload = response.copyOfRange(0, response.size - 2)
        if (payload.isEmpty()) return Answer(ByteArray(0), status)
        return unwrap(payload)
    }

    private fun unwrap(payload: ByteArray): Answer {
        increment(ssc)
        var offset = 0
        var do87: ByteArray? = null
        var do99: ByteArray? = null
        var cc: ByteArray? = null
        val macInput = ByteArrayOutputStream()
        while (offset < payload.size) {
            val start = offset
            val tag = payload[offset++].toInt() and 0xFF
            var length = payload[offset++].toInt() and 0xFF
            if (length == 0x81) {
                length = payload[offset++].toInt() and 0xFF
            } else if (length == 0x82) {
                length = ((payload[offset].toInt() and 0xFF) shl 8) or (payload[offset + 1].toInt() and 0xFF)
                offset += 2
            }
            val value = payload.copyOfRange(offset, offset + length)
            offset += length
            when (tag) {
                0x87 -> { do87 = value; macInput.write(payload, start, offset - start) }
                0x99 -> { do99 = value; macInput.write(payload, start, offset - start) }
                0x8E -> cc = value
            }
        }
        val expected = retailMac(macKey, pad(ssc + macInput.toByteArray()))
        if (cc == null || !MessageDigest.isEqual(cc, expected)) throw SecurityException("secure messaging MAC mismatch")
        val status = do99?.let { ((it[0].toInt() and 0xFF) shl 8) or (it[1].toInt() and 0xFF) } ?: 0
        val data = do87?.let { unpad(tripleDes(Cipher.DECRYPT_MODE, encKey, it.copyOfRange(1, it.size))) } ?: ByteArray(0)
        return Answer(data, status)
    }

    companion object {
        private const val SW_OK = 0x9000
        private val random = SecureRandom()

        /**
         * Runs GET CHALLENGE and EXTERNAL AUTHENTICATE with the keys of keySeed; null when the chip
         * refuses (wrong key) or answers what it should not.
         */
        fun open(raw: (ByteArray) -> ByteArray, keySeed: ByteArray): BacSession? {
            val kEnc = deriveKey(keySeed, 1)
            val kMac = deriveKey(keySeed, 2)
            val challenge = raw(byteArrayOf(0x00, 0x84.toByte(), 0x00, 0x00, 0x08))
            if (challenge.size != 10 || statusOf(challenge) != SW_OK) return null
            val rndIc = challenge.copyOfRange(0, 8)
            val rndIfd = ByteArray(8).also { random.nextBytes(it) }
            val kIfd = ByteArray(16).also { random.nextBytes(it) }
            val eIfd = tripleDes(Cipher.ENCRYPT_MODE, kEnc, rndIfd + rndIc + kIfd)
            val mIfd = retailMac(kMac, pad(eIfd))
            val auth = raw(byteArrayOf(0x00, 0x82.toByte(), 0x00, 0x00, 0x28) + eIfd + mIfd + byteArrayOf(0x28))
            if (auth.size != 42 || statusOf(auth) != SW_OK) return null
            val eIc = auth.copyOfRange(0, 32)
            val mIc = auth.copyOfRange(32, 40)
            if (!MessageDigest.isEqual(mIc, retailMac(kMac, pad(eIc)))) return null
            val r = tripleDes(Cipher.DECRYPT_MODE, kEnc, eIc)
            if (!MessageDigest.isEqual(r.copyOfRange(0, 8), rndIc) || !MessageDigest.isEqual(r.copyOfRange(8, 16), rndIfd)) return null
            val kIc = r.copyOfRange(16, 32)
            val sessionSeed = ByteArray(16) { i -> (kIfd[i].toInt() xor kIc[i].toInt()).toByte() }
            return BacSession(deriveKey(sessionSeed, 1), deriveKey(sessionSeed, 2), rndIc.copyOfRange(4, 8) + rndIfd.copyOfRange(4, 8))
        }

        /** 16-byte 3DES key number counter from seed (SHA-1 of seed || counter, DES parity set). */
        internal fun deriveKey(seed: ByteArray, counter: Int): ByteArray {
            val digest = MessageDigest.getInstance("SHA-1")
                .digest(seed.copyOf(16) + byteArrayOf(0, 0, 0, counter.toByte()))
            return ByteArray(16) { i ->
                val b = digest[i].toInt() and 0xFE
                (b or if (Integer.bitCount(b) % 2 == 0) 1 else 0).toByte()
            }
        }

        internal fun tripleDes(mode: Int, key: ByteArray, data: ByteArray): ByteArray {
            val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
            cipher.init(mode, SecretKeySpec(key + key.copyOfRange(0, 8), "DESede"), IvParameterSpec(ByteArray(8)))
            return cipher.doFinal(data)
        }

        /** ISO 9797-1 MAC algorithm 3 (DES-CBC with the first half, then decrypt / encrypt the last block). */
        internal fun retailMac(key: ByteArray, padded: ByteArray): ByteArray {
            val ka = SecretKeySpec(key.copyOfRange(0, 8), "DES")
            val kb = SecretKeySpec(key.copyOfRange(8, 16), "DES")
            val cbc = Cipher.getInstance("DES/CBC/NoPadding").apply { init(Cipher.ENCRYPT_MODE, ka, IvParameterSpec(ByteArray(8))) }
            val chained = cbc.doFinal(padded)
            val last = chained.copyOfRange(chained.size - 8, chained.size)
            val ecb = Cipher.getInstance("DES/ECB/NoPadding")
            ecb.init(Cipher.DECRYPT_MODE, kb)
            val step = ecb.doFinal(last)
            ecb.init(Cipher.ENCRYPT_MODE, ka)
            return ecb.doFinal(step)
        }

        /** ISO 9797-1 padding method 2: 0x80 then zeros to a multiple of 8. */
        internal fun pad(data: ByteArray): ByteArray {
            val out = data.copyOf((data.size / 8 + 1) * 8)
            out[data.size] = 0x80.toByte()
            return out
        }

        private fun unpad(data: ByteArray): ByteArray {
            var end = data.size - 1
            while (end >= 0 && data[end] == 0.toByte()) end--
            return if (end >= 0 && data[end] == 0x80.toByte()) data.copyOfRange(0, end) else data
        }

        private fun tlv(tag: Int, value: ByteArray): ByteArray {
            val length = when {
                value.size < 0x80 -> byteArrayOf(value.size.toByte())
                value.size <= 0xFF -> byteArrayOf(0x81.toByte(), value.size.toByte())
                else -> byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), value.size.toByte())
            }
            return byteArrayOf(tag.toByte()) + length + value
        }

        private fun statusOf(response: ByteArray): Int =
            ((response[response.size - 2].toInt() and 0xFF) shl 8) or (response[response.size - 1].toInt() and 0xFF)

        private fun increment(counter: ByteArray) {
            for (i in counter.indices.reversed()) {
                counter[i] = (counter[i] + 1).toByte()
                if (counter[i] != 0.toByte()) break
            }
        }
    }
}
