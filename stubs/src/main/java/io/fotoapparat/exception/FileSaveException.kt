// Stand-in for Fotoapparat's photo file write failure (io.fotoapparat.exception.FileSaveException).
package io.fotoapparat.exception

class FileSaveException(cause: Throwable) : RuntimeException(cause)
