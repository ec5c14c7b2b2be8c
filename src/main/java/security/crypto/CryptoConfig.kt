package security.crypto

import com.google.crypto.tink.StreamingAead

/**
 * Конфигурация:
 *
 * [streamingEncryption] - конфигурация для потоков байт
 */
data class CryptoConfig(
    val streamingEncryption: StreamingAead?
)
