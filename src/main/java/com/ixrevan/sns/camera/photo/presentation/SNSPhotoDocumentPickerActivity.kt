// verification-camera: the ixrevan SNS SDK's document photo screen (com.ixrevan.sns.camera.photo.presentation.
// SNSPhotoDocumentPickerActivity; missing from the vendored SDK, whose preview screen starts it by createIntent): the
// concrete SNSCameraPhotoActivity. Its shutter takes the camera's picture (or the gallery gives one) and the screen
// finishes with it as the document's photo ("DOCUMENT_RESULT"): which document, its type, side and country.
package com.ixrevan.sns.camera.photo.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.camera.SNSCameraPhotoActivity
import com.ixrevan.sns.camera.SNSCameraPhotoViewModel
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import documents.DocumentResult

class SNSPhotoDocumentPickerActivity : SNSCameraPhotoActivity<SNSCameraPhotoViewModel>() {

    private val photoViewModel: SNSCameraPhotoViewModel by viewModels()

    override fun getViewModel() = photoViewModel

    override fun getLayoutId(): Int = R.layout.sns_activity_photo_document_picker

    override val galleryButton: View?
        get() = findViewById(R.id.sns_gallery)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.sns_shutter).setOnClickListener { takePicture() }
        viewModel.pictureTaken.observe(this) { file ->
            val result = DocumentResult(
                documentId = intent.getStringExtra(EXTRA_DOCUMENT_ID),
                idDocType = intent.getStringExtra(EXTRA_DOCUMENT_TYPE).orEmpty(),
                side = intent.getStringExtra(EXTRA_SIDE),
                country = intent.getStringExtra(EXTRA_COUNTRY),
                filePath = file.absolutePath,
            )
            setResult(RESULT_OK, Intent().putExtra("DOCUMENT_RESULT", result))
            finish()
        }
    }

    companion object {
        private const val EXTRA_DOCUMENT_ID = "EXTRA_DOCUMENT_ID"
        private const val EXTRA_DOCUMENT_TYPE = "EXTRA_DOCUMENT_TYPE"
        private const val EXTRA_SIDE = "EXTRA_SIDE"
        private const val EXTRA_COUNTRY = "EXTRA_COUNTRY"

        fun createIntent(
            context: Context,
            documentId: String?,
            documentType: DocumentType,
            side: IdentitySide?,
            country: String?,
            extras: Bundle?,
        ): Intent = Intent(context, SNSPhotoDocumentPickerActivity::class.java).apply {
            extras?.let(::putExtras)
            putExtra(EXTRA_DOCUMENT_ID, documentId)
            putExtra(EXTRA_DOCUMENT_TYPE, documentType.value)
            putExtra(EXTRA_SIDE, side?.value)
            putExtra(EXTRA_COUNTRY, country)
        }
    }
}
