/*
 * Builds a plain AppCompat activity whose package manager reports a camera, adds a recording
 * Screen fragment, and shows the picker for it with request code 5 and payload "avatar". The test
 * then walks two levels of child fragment managers to the bottom sheet's RecyclerView, clicks its
 * first row, answers the photo-picker launch through the activity shadow, and compares what Screen
 * recorded. The field of the same name holds the activity controller so tearDown can destroy the
 * activity after every test.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.R
import java.io.Serializable
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The legacy media picker, shown by a screen as its photo screens show it
 * (MediaPickerFragment.show): on a device with a camera it offers the gallery and the camera, the
 * gallery's photo picker opens, and the photo picked there reaches the screen with its request
 * code and payload.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPickerFragmentTest {

    /**
     * Both callbacks append to the same list, so the final assertion holds whichever of the two
     * the picker calls for a gallery pick; a second delivery would lengthen the list and fail the
     * equality check.
     */
    class Screen : Fragment(), MediaPickerFragment.PhotoCallback, MediaPickerFragment.SingleMediaCallback {
        val picked = mutableListOf<Triple<Uri, Int, Serializable?>>()
        override fun onPhotoTaken(uri: Uri, requestCode: Int, payload: Serializable?) {
            picked += Triple(uri, requestCode, payload)
        }
        override fun onSingleMediaSelected(uri: Uri, requestCode: Int, payload: Serializable?) {
            picked += Triple(uri, requestCode, payload)
        }
    }

    /**
     * idleFor also advances the looper clock by 200 ms, so work scheduled within that window runs,
     * not only what is due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Null until a test builds an activity, hence the safe call in tearDown.
     */
    private var screen: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        screen?.destroy()
        // Runs whatever the destroy left queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun photoPickedInTheGalleryReachesTheScreen() {
        // `also` stores the controller before setup, so tearDown destroys the activity even if a
        // later step throws.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { screen = it }
        // The theme is set before setup because AppCompatActivity needs an AppCompat theme at
        // creation.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // Without this flag the device has no camera, and the "Camera" row the assertion expects
        // is not offered.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        MediaPickerFragment.show(screen, requestCode = 5, isMultipleAllowed = false, payload = "avatar")
        idle()

        // `single()` fails unless exactly one fragment was added: the picker hangs under the
        // screen, and the chooser sheet hangs under the picker.
        val picker = screen.childFragmentManager.fragments.single() as MediaPickerFragment
        val chooser = picker.childFragmentManager.fragments.single() as ItemSelectionBottomSheetDialog
        val list = chooser.requireView() as RecyclerView
        // Only laid-out children are counted, which here are the two visible rows.
        val rows = (0 until list.childCount).map(list::getChildAt)
        assertEquals(listOf("Gallery", "Camera"), rows.map { it.findViewById<TextView>(R.id.sortItemTitle).text.toString() })

        // Row 0 is "Gallery", as the order asserted above shows.
        rows[0].performClick()
        idle()
        // Pops the last intent the activity recorded as started for a result; PICK_IMAGES is the
        // system photo picker action.
        val photoPicker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.provider.action.PICK_IMAGES", photoPicker.intent.action)
        val photo = Uri.parse("content://media/external/images/media/12")
        // The shadow delivers the result as the answer to that recorded launch.
        shadowOf(activity).receiveResult(photoPicker.intent, Activity.RESULT_OK, Intent().setData(photo))
        idle()

        assertEquals(listOf(Triple(photo, 5, "avatar" as Serializable?)), screen.picked)
    }
}
