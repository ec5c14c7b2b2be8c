/*
 * Extends FileInputStream over a file descriptor but forwards reading, skipping, available, mark,
 * reset and close to the wrapped stream, so callers get that stream's bytes instead of the file's
 * raw ones.
 */
package security.crypto

import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream
import java.nio.channels.FileChannel

/**
 * Имплементация [FileInputStream] принимающий и отдающий байты с учетом encrypt/decrypt
 */
class EncryptedFileInputStream(
    fileDescriptor: FileDescriptor,
    private val encryptedStream: InputStream
) : FileInputStream(fileDescriptor) {

    override fun available(): Int = encryptedStream.available()

    override fun close() = encryptedStream.close()

    /**
     * Refuses to hand out a channel, since a FileChannel on the descriptor would read the file
     * directly and bypass the wrapped stream.
     */
    override fun getChannel(): FileChannel {
        throw UnsupportedOperationException(
            "For encrypted files, please open the relevant FileInput/FileOutputStream."
        )
    }

    override fun markSupported(): Boolean = encryptedStream.markSupported()

    override fun read(): Int = encryptedStream.read()

    override fun read(b: ByteArray): Int = encryptedStream.read(b)

    override fun read(b: ByteArray, off: Int, len: Int): Int = encryptedStream.read(b, off, len)

    override fun skip(n: Long): Long = encryptedStream.skip(n)

    @Synchronized
    override fun mark(readlimit: Int) = encryptedStream.mark(readlimit)

    @Synchronized
    override fun reset() = encryptedStream.reset()
}
