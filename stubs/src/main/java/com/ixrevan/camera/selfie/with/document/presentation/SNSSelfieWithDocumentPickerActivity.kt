// Stand-in for the ixrevan camera module's selfie-with-document picker screen (not served): no camera capture here, it answers cancelled.
package com.ixrevan.camera.selfie.with.document.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The picker screen the SNS flow starts for a selfie holding the document. The capture module is
 * not part of this build, so the screen closes at once with RESULT_CANCELED and no
 * "DOCUMENT_RESULT", which the caller reads as nothing picked.
 */
class SNSSelfieWithDocumentPickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_DOCUMENT_ID = "EXTRA_DOCUMENT_ID"
        const val EXTRA_DOCUMENT_TYPE = "EXTRA_DOCUMENT_TYPE"
        const val EXTRA_COUNTRY = "EXTRA_COUNTRY"

        /** documentType is the SNS document type; its text form goes into the intent. */
        fun createIntent(context: Context, documentId: String?, documentType: Any, country: String?): Intent =
            Intent(context, SNSSelfieWithDocumentPickerActivity::class.java)
                .putExtra(EXTRA_DOCUMENT_ID, documentId)
                .putExtra(EXTRA_DOCUMENT_TYPE, documentType.toString())
                .putExtra(EXTRA_COUNTRY, country)
    }
}
