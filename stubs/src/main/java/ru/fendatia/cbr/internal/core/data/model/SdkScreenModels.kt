// Stand-ins for the fendatia CBR SDK's models its applicant data and error screens name (ru.fendatia.cbr.internal.core.data
// .model: Document, DocumentType, ErrorDetails, UserPreference; missing from the vendored SDK): a document to fill in, a
// document's type, what an error screen shows (the default one when none is given), the user's document types.
package ru.fendatia.cbr.internal.core.data.model

import java.io.Serializable

data class DocumentType(val value: String)

data class Document(val type: DocumentType)

sealed class ErrorDetails : Serializable {
    class DefaultErrorDetails : ErrorDetails()
}

class UserPreference(val documentTypes: DocumentTypes) {
    class DocumentTypes(val items: List<DocumentTypeItem>)
    class DocumentTypeItem(val documentType: DocumentType)
}
