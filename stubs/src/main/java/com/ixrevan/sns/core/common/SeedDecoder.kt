// Stand-in for the ixrevan SNS SDK's access key seed reader (com.ixrevan.sns.core.common.SeedDecoder; missing from the vendored SDK).
package com.ixrevan.sns.core.common

import android.util.Base64

/** The server sends the chip access key seed as Base64 (or as hex); decode gives its bytes. */
object SeedDecoder {
    fun decode(seed: String): ByteArray {
        val text = seed.trim()
        if (text.length % 2 == 0 && text.isNotEmpty() && text.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
            return ByteArray(text.length / 2) { i -> text.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
        }
        return Base64.decode(text, Base64.DEFAULT)
    }
}
