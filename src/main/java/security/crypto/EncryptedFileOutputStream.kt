package security.crypto

import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.channels.FileChannel

/**
 * A file output whose bytes go through [encryptedStream]; closing it closes that stream, which
 * writes the last encrypted segment.
 */
class EncryptedFileOutputStream(
    fileDescriptor: FileDescriptor,
    private val encryptedStream: OutputStream
) : FileOutputStream(fileDescriptor) {

    override fun write(b: Int) = encryptedStream.write(b)

    override fun write(b: ByteArray) = encryptedStream.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = encryptedStream.write(b, off, len)

    override fun flush() = encryptedStream.flush()

    override fun close() = encryptedStream.close()

    override fun getChannel(): FileChannel {
        throw UnsupportedOperationException(
            "For encrypted files, please open the relevant FileInput/FileOutputStream."
        )
    }
}
