package security.crypto

import encryption.StreamingEncryption

/**
 * Конфигурация:
 *
 * [streamingEncryption] - конфигурация для потоков байт
 */
data class CryptoConfig(
    val streamingEncryption: StreamingEncryption?
)
