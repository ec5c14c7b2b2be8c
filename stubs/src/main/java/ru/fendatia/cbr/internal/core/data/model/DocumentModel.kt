// Stand-in for the fendatia CBR SDK's picked document (ru.fendatia.cbr.internal.core.data.model.DocumentModel; missing from the vendored SDK): its id, its kind ("DEBUG" for a debug capture) and its description.
package ru.fendatia.cbr.internal.core.data.model

data class DocumentModel(val id: String, val kind: String? = null, val description: String? = null)
