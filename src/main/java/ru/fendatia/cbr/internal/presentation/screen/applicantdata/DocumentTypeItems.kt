/*
 * Looks up a preference's item for a document type; the first match wins, and null means none
 * matched.
 */
package ru.fendatia.cbr.internal.presentation.screen.applicantdata

import ru.fendatia.cbr.internal.core.data.model.DocumentType
import ru.fendatia.cbr.internal.core.data.model.UserPreference

internal fun UserPreference.findDocumentItem(documentType: DocumentType): UserPreference.DocumentTypeItem? =
    documentTypes.items.firstOrNull { it.documentType == documentType }
