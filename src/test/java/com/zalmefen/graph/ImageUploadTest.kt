package com.zalmefen.graph

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.imageUploading.interactors.UploadImage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.GraphEndpoints
import stubs.server.ServerStandIn
import java.io.File

/**
 * The root graph's image upload: a picture on the device is sent as a JPEG to the upload host for
 * the object it belongs to and comes back as the signed-in user's new content.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUploadTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    @Test
    fun aPictureIsUploadedAsTheUsersContentForItsObject() = runBlocking {
        val me = store.addAccount("upload.graph@example.org", "secret", "Ulya").also { store.signIn(it) }
        val picture = File(application.cacheDir, "picture.png")
        // With native graphics mode the bitmap really compresses, so the file holds a readable 40
        // by 30 PNG.
        picture.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // The object id is passed as the string "4242".
        val result = AppComponent.get().uploadImage.execute("4242", "Gallery", Uri.fromFile(picture))

        // The upload appends its content item, so the last entry is the one it created.
        val content = store.contents.last()
        assertEquals(UploadImage.Result2.Success(content.id), result)
        assertEquals(me.id, content.ownerId)
        val upload = GraphEndpoints.state(store).uploads.last()
        // The record holds the id as the Long 4242, not the string that was passed in.
        assertEquals(listOf(4242L, "Gallery"), listOf(upload.objectId, upload.objectType))
    }
}
