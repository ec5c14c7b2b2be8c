/*
 * Computes the MD5 digest of a string as 32 lowercase hex characters.
 */
package app.hashing

import java.security.MessageDigest

object Md5Hasher {
    fun hash(toEncrypt: String): String {
        try {
            val digest = MessageDigest.getInstance("md5")
            digest.update(toEncrypt.toByteArray())
            val bytes = digest.digest()
            val sb = StringBuilder()
            for (i in bytes) {
                // "%02X" keeps leading zeros, so byte 0x0A becomes "0A", not "A".
                sb.append(String.format("%02X", i))
            }
            return sb.toString().toLowerCase()
        } catch (e: Exception) {
            throw  IllegalStateException(e)
        }
    }
}
