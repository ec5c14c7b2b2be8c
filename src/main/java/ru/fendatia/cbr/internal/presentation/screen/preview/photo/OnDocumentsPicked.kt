/*
 * Handles a batch of picked documents. It logs each one, stores them in the view model with their
 * descriptions rewritten, then opens the first non-DEBUG document from the model's list. Once that
 * photo's follow-up action runs, the model is reloaded.
 */
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import kotlinx.coroutines.CoroutineScope
import ru.fendatia.cbr.internal.camera.photo.presentation.document.DocumentLog
import ru.fendatia.cbr.internal.core.data.model.DocumentModel

private class OnDocumentsPicked(
    private val documents: List<DocumentModel>,
    private val model: CBRPreviewPhotoDocumentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        documents.forEach { newDocument ->
            DocumentLog.log(
                tag = "DocCapture",
                message = "result: $newDocument",
            )
        }

        // Debug documents are marked "DEBUG", all others take the view model's value.
        model.updateDocuments(
            values = documents
                .map { document ->
                    document.copy(
                        description = model.debugTag().takeIf {
                            // takeIf yields null for DEBUG documents, and the elvis also catches a
                            // null debugTag(), so either case stores "DEBUG".
                            document.kind != "DEBUG"
                        } ?: "DEBUG",
                    )
                },
        )

        // This reads back from the model rather than the picked list, so the choice depends on
        // what updateDocuments kept.
        val nextDocument = model.documents().firstOrNull { document ->
            document.kind != "DEBUG"
        }

        // If the list is empty or every document is DEBUG, no photo is shown.
        nextDocument?.let { document ->
            model.showPhoto(
                document = document,
                afterAction = RefreshCallback(model),
            )
        }
    }
}
