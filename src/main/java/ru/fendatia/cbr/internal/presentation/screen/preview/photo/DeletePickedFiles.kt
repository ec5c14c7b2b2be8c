/*
 * Deletes each given file in list order as a suspend action on a coroutine scope, logging every
 * absolute path before attempting deletion.
 */
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import java.io.File
import kotlinx.coroutines.CoroutineScope
import ru.fendatia.cbr.internal.camera.photo.presentation.document.DocumentLog

internal class DeletePickedFiles(private val files: List<File>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        files.forEach { file ->
            DocumentLog.log("DocCapture", "deleting ${file.absolutePath}")
            // File.delete reports failure by returning false rather than throwing, so the loop
            // still reaches every file.
            file.delete()
        }
    }
}
