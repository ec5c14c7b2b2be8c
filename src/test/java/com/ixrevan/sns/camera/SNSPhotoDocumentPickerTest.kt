package com.ixrevan.sns.camera

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.ixrevan.sns.R
import com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import documents.DocumentResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The SNS SDK's document photo screen (the concrete SNSCameraPhotoActivity), which nothing in the program opens, started
 * as the SDK's preview screen builds its start (createIntent): the shutter takes the camera stand-in's picture and the
 * screen finishes with it as the document's photo.
 */
@RunWith(RobolectricTestRunner::class)
class SNSPhotoDocumentPickerTest {

    private var controller: ActivityController<SNSPhotoDocumentPickerActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theShutterFinishesWithTheCamerasPicture() {
        val intent = SNSPhotoDocumentPickerActivity.createIntent(ApplicationProvider.getApplicationContext(), "doc-1",
            DocumentType("PASSPORT"), IdentitySide.Front, "RU", null)
        val activity = Robolectric.buildActivity(SNSPhotoDocumentPickerActivity::class.java, intent).also { controller = it }.setup().get()

        activity.findViewById<Button>(R.id.sns_shutter).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val result = shadowOf(activity).resultIntent.getParcelableExtra<DocumentResult>("DOCUMENT_RESULT")!!
        assertEquals(listOf("doc-1", "PASSPORT", "FRONT_SIDE", "RU"), listOf(result.documentId, result.idDocType, result.side, result.country))
        assertEquals(1280, BitmapFactory.decodeFile(result.filePath).width)
    }
}
