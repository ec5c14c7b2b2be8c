/*
 * Tests the circle crop screen on real decoded bitmaps, which is why the class runs in native
 * graphics mode. Each test creates its own account, signs it in, loads a start session, and writes
 * a PNG to the cache directory or leaves it missing on purpose. It then opens the activity from
 * the intent the root intent factory builds for a CircleCropRequest. The Ready path waits for the
 * picture to reach the image view, clicks Ready, waits for the screen to finish, and compares the
 * avatars VerificationCameraEndpoints recorded with the result extra. The missing-picture path
 * waits for the alert dialog and takes one of its two exits.
 */
package com.zalmefen.circleCropImpl

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.zalmefen.circleCropImpl.android.CircleCropFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.circleCrop.CircleCropRequest
import com.zalmefen.circleCrop.CircleCropResult
import com.zalmefen.R
import com.zalmefen.circleCropImpl.android.CircleCropActivity
import com.zalmefen.start.StartSession
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.ServerStandIn
import stubs.server.VerificationCameraEndpoints

/**
 * The avatar's circle crop, opened from the intent that the root intent factory builds for its
 * request: Ready uploads the square under the circle and finishes with the new avatar's id; a
 * crop narrower than 180 px finishes as too small, with nothing uploaded; a picture that can't be
 * opened asks for another one (the picker opens on Select, dismissing closes the screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CircleCropScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val store = server.store

    /**
     * Throws after 400 rounds of 20 ms looper time and 20 ms real sleep, about 8 s of sleeping,
     * naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    /**
     * Writes a solid green PNG of the given size at quality 100 and returns its file Uri; separate
     * names keep the pictures of different tests apart.
     */
    private fun picture(name: String, width: Int, height: Int): Uri {
        val file = File(application.cacheDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return Uri.fromFile(file)
    }

    /**
     * Shared by both Ready tests. It returns the activity once it is finishing, so the caller can
     * read the result the screen set.
     */
    private fun cropAndTapReady(email: String, picture: Uri): Activity {
        val me = store.addAccount(email, "secret71", "Rita").also { store.signIn(it) }
        StartSession.load(me.id, "msid-${me.id}")
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, CircleCropRequest(false, picture.toString()))!!
        assertEquals(CircleCropActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CircleCropActivity::class.java, intent).setup().get()
        val crop = activity.findViewById<android.widget.ImageView>(R.id.circle_crop_image_view)
        // Clicking Ready before the picture is on the image view would crop nothing, so the
        // drawable is awaited first.
        waitFor("the picture to show") { crop.drawable != null }
        activity.findViewById<android.view.View>(R.id.circle_crop_ready_button).performClick()
        waitFor("the screen to close") { activity.isFinishing }
        return activity
    }

    @Test
    fun readyUploadsTheSquareUnderTheCircleAndReturnsTheAvatar() {
        val activity = cropAndTapReady("crop.avatar@example.org", picture("landscape.png", 600, 400))

        // last() relies on this upload being the most recent avatar recorded.
        val avatar = VerificationCameraEndpoints.extrasOf(store).avatars.last()
        assertEquals(store.currentAccount()!!.id, avatar.ownerId)
        // The circle spans the picture's height: a 400 px square out of the middle of 600 x 400.
        assertEquals(listOf(400, 400), listOf(avatar.width, avatar.height))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(
            CircleCropResult(isTooSmall = false, avatarId = avatar.id),
            shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
        )
    }

    @Test
    fun aCropNarrowerThan180PixelsFinishesAsTooSmallWithoutUploading() {
        // Counted before the screen opens, so the later check compares against what the store
        // already held, not against zero.
        val uploaded = VerificationCameraEndpoints.extrasOf(store).avatars.size
        // With the square's side taken from the shorter edge, as in the 600 x 400 case, 170 x 120
        // gives 120 px, below 180.
        val activity = cropAndTapReady("crop.small@example.org", picture("small.png", 170, 120))

        assertEquals(uploaded, VerificationCameraEndpoints.extrasOf(store).avatars.size)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries no avatar id, unlike the upload case, and the screen still finishes
        // with RESULT_OK.
        assertEquals(CircleCropResult(isTooSmall = true), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
        assertTrue(activity.isFinishing)
    }

    /**
     * The file named after the email is never written, so the Uri points at nothing and the screen
     * shows its dialog instead of a crop. Returns the activity together with that dialog for the
     * caller to act on.
     */
    private fun openMissingPicture(email: String): Pair<FragmentActivity, AlertDialog> {
        val me = store.addAccount(email, "secret72", "Rita").also { store.signIn(it) }
        StartSession.load(me.id, "msid-${me.id}")
        val missing = Uri.fromFile(File(application.cacheDir, "$email.png")).toString()
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, CircleCropRequest(false, missing))!!
        val activity = Robolectric.buildActivity(CircleCropActivity::class.java, intent).setup().get()
        // The == true check is needed because the safe cast gives null while no alert dialog is
        // showing.
        waitFor("the dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The picture came from the gallery, so the dialog speaks of the gallery.
        val message = application.getString(R.string.image_not_available_description_gallery)
        assertEquals(message, dialog.findViewById<TextView>(R.id.message_view)!!.text.toString())
        return activity to dialog
    }

    @Test
    fun aPictureThatCannotBeOpenedAsksForAnotherOne() {
        val (selecting, selectDialog) = openMissingPicture("crop.select@example.org")
        // The positive button acts as Select.
        selectDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val fragment = selecting.supportFragmentManager.fragments.filterIsInstance<CircleCropFragment>().single()
        // The picker is added under the tag "pickerFragment" as a child of the crop fragment, and
        // the activity must stay open while it shows.
        waitFor("the gallery picker") { fragment.childFragmentManager.findFragmentByTag("pickerFragment") != null }
        assertTrue(!selecting.isFinishing)

        // A second, separate screen covers the other exit, so each dialog is acted on only once.
        val (dismissing, dismissDialog) = openMissingPicture("crop.dismiss@example.org")
        dismissDialog.dismiss()
        waitFor("the screen to close") { dismissing.isFinishing }
        // Dismissing without choosing a picture ends the screen as cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dismissing).resultCode)
    }
}
