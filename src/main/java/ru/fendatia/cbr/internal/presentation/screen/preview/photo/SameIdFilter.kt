/*
 * A predicate that matches documents by id alone, so documents with differing description or kind
 * still match the target.
 */
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import ru.fendatia.cbr.internal.core.data.model.DocumentModel

private class SameIdFilter(
    private val target: DocumentModel,
) : (DocumentModel) -> Boolean {

    override fun invoke(
        document: DocumentModel,
    ): Boolean {
        return document.id == target.id
    }
}
