// Stand-in for the ixrevan SNS SDK's document image as its upload use case names it (model.DocumentImage; missing from the
// vendored SDK): a photo of a document to send (its file), of which document type and side.
package model

import java.io.File

data class DocumentImage(val file: File, val idDocType: String, val side: String? = null)
