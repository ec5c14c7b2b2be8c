/*
 * Maps a File by passing the "file" scheme and the file's path to i0_2.b.
 */
package coil.mappers

import coil3.h0_2
import coil3.i0_2
import coil3.request.k_2
import java.io.File

/**
 * Converts an [File] to an [h0_2].
 */
class FileMapper : Mapper<File, h0_2> {
    override fun map(
        data: File,
        options: k_2
    ): h0_2 {
        return i0_2.b("file", null, data.path, null, null, null, 58, null)
    }
}
