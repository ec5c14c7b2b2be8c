/*
 * Drives PersonalInformationActivity the way a user reaches it, through ProfileSettingsActivity,
 * against the shared ServerStandIn store. Each test signs in a fresh account, calls
 * openFromSettings to fire the settings' personal-information event and build the started
 * activity, then acts on its views. These include text fields, the save action, dialogs found by
 * the texts they show, and rows whose picker screens are answered with NavigationResult values
 * through pick and answer. Every controller built is kept in opened so that closeScreens can shut
 * all of them down. Saved data is checked by reading the profile through ratingsCache with
 * isCachePreferred false.
 */
package com.zalmefen.personalInformationImpl

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.dialogsImpl.BirthDateSelectionBottomDialog
import com.zalmefen.camera.CameraResult
import com.zalmefen.circleCropImpl.android.CircleCropActivity
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.findCity.api.FindCityResult
import com.zalmefen.launcherImpl.android.LauncherActivity
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneScreen.PhoneNumberResult
import com.zalmefen.personalInformationImpl.android.PersonalInformationActivity
import com.zalmefen.profileSettings.ProfileSettingsRequest
import com.zalmefen.profileSettingsImpl.android.ProfileSettingsActivity
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsEvent
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import profile.GetCurrentProfile
import stubs.server.ServerStandIn
import stubs.server.VerificationCameraEndpoints

/**
 * Personal information as the program opens it: the profile settings' "Personal information" cell
 * asks for PersonalInfoRequest, which the root intent factory maps to PersonalInformationActivity;
 * the screen loads the signed-in user from the server stand-in, and its save action sends the
 * edits (the stand-in's validation error is shown on the field; a valid save closes the screen).
 */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * Holds each activity controller in the order built; closeScreens tears them down newest
     * first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        // Each teardown runs inside runCatching, so a failure while closing one controller does
        // not stop the rest. The final idle runs whatever the teardowns posted to the main looper.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits against a 15 s wall-clock deadline. The condition is checked before any pumping, so a
     * condition that already holds returns at once. Otherwise each pass idles the looper 20 ms and
     * sleeps 20 ms, and check throws an IllegalStateException naming the step once the deadline
     * passes.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Adds the account, signs it in and sets its last name, then sets AppComponent's
     * settingsStore.duration to the new account's id. The account is returned, so callers can
     * change further fields such as verifiedPhone.
     */
    private fun signIn(email: String, firstName: String, lastName: String) =
        server.store.addAccount(email, "secret", firstName).also { server.store.signIn(it) }.apply {
            this.lastName = lastName
            AppComponent.get().settingsStore.duration = id
        }

    /** Opens the settings, taps their personal information cell and opens the activity it starts. */
    private fun openFromSettings(): PersonalInformationActivity {
        // ProfileSettingsRequest is passed as an object, with no arguments; the !! fails the test
        // if the factory returns no intent.
        val settingsIntent = AppComponent.get().rootIntentFactory.createIntent(application, ProfileSettingsRequest)!!
        val settings = Robolectric.buildActivity(ProfileSettingsActivity::class.java, settingsIntent).also { opened += it }.setup().get()
        // Sends the click event straight to the settings screen's view model instead of tapping
        // the cell, then waits until that screen has started an activity.
        ViewModelProvider(settings)[ProfileSettingsViewModel::class.java].handleEvent(ProfileSettingsEvent.PersonalInformationClickEvent)
        waitFor("the started screen") { shadowOf(settings).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue. The class assertion makes sure it is
        // the personal information screen before that screen is built from it.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(PersonalInformationActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(PersonalInformationActivity::class.java, intent).also { opened += it }.setup().get()
    }

    private fun PersonalInformationActivity.field(id: Int) = findViewById<TextFieldView>(id)

    /**
     * Collects, depth first, the text of this view and of every TextView beneath it. Dialogs are
     * identified by the words they show, such as Log out? or Camera.
     */
    private fun View.texts(): List<String> =
        listOfNotNull((this as? TextView)?.text?.toString()) + ((this as? ViewGroup)?.children?.flatMap { it.texts() }?.toList() ?: emptyList())

    /**
     * Gathers DialogFragments from this manager and, recursively, from every fragment's child
     * manager, so dialogs shown from nested fragments are found too.
     */
    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    /** Taps a row, checks the screen it starts and hands back [result] as that screen's answer. */
    private fun PersonalInformationActivity.pick(row: Int, screen: String, result: NavigationResult) {
        // textField is the clickable part of the row that starts the picker screen.
        field(row).textField.performClick()
        answer(screen, result)
    }

    private fun PersonalInformationActivity.answer(screen: String, result: NavigationResult) {
        // The started list is the application's: the screens started before are passed over.
        lateinit var started: ShadowActivity.IntentForResult
        // Each check pops one started-for-result entry, so the loop drains the queue until an
        // intent's class name ends with the given screen. That entry is kept in started.
        waitFor("the started $screen") { shadowOf(this).nextStartedActivityForResult?.also { started = it }?.intent?.component?.className?.endsWith(screen) == true }
        // The answer carries the result under EXTRA_RESULT and copies back the EXTRA_REQUEST_CODE
        // that the started intent carried.
        val answer = Intent().putExtra("EXTRA_RESULT", result).putExtra("EXTRA_REQUEST_CODE", started.intent.getSerializableExtra("EXTRA_REQUEST_CODE"))
        // receiveResult delivers RESULT_OK with that data to the activity, as if the started
        // screen had finished.
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, answer)
    }

    @Test
    fun settingsCellOpensTheScreenWithTheSignedInUser() {
        signIn("personal.info@example.org", "Irina", "Petrova")

        val screen = openFromSettings()

        // The first name arrives only after the server load, so it is awaited; last name and email
        // are read directly after that.
        waitFor("the user's name") { screen.field(R.id.tilFirstName).text?.toString() == "Irina" }
        assertEquals("Petrova", screen.field(R.id.tilLastName).text.toString())
        assertEquals("personal.info@example.org", screen.field(R.id.tilEmail).text.toString())
    }

    @Test
    fun saveShowsTheServersFieldErrorThenSavesAndCloses() {
        signIn("personal.save@example.org", "Oleg", "Ivanov")
        val screen = openFromSettings()
        waitFor("the user's name") { screen.field(R.id.tilFirstName).text?.toString() == "Oleg" }
        // A lambda, so each call looks up the action view again.
        val save = { screen.findViewById<View>(R.id.action_phone) }

        // A single space is the invalid input. The test expects the save action to show, the
        // server's message Enter the first name to appear on the field, and the screen to stay
        // open.
        screen.field(R.id.tilFirstName).text = " "
        waitFor("the save action") { save().visibility == View.VISIBLE }
        save().performClick()
        waitFor("the field's error") { screen.field(R.id.tilFirstName).errorText == "Enter the first name" }
        assertFalse(screen.isFinishing)

        screen.field(R.id.tilFirstName).text = "Marina"
        // Entering a valid name clears the field's error before the second save, which must close
        // the screen.
        waitFor("the first name error cleared") { screen.field(R.id.tilFirstName).errorText.isNullOrEmpty() }
        save().performClick()
        waitFor("the screen to close") { screen.isFinishing }
        // Reads the profile back with isCachePreferred false. The cast fails the test with a
        // ClassCastException if the result is not CurrentProfileSuccess.
        val saved = runBlocking { AppComponent.get().ratingsCache.execute(isCachePreferred = false) }
        assertEquals("Marina", (saved as GetCurrentProfile.ProfileResult.CurrentProfileSuccess).profile.personalInfo.firstName)
    }

    @Test
    fun aVerifiedUsersLockOpensTheDeleteAccountDialog() {
        // Giving the account a verified phone is what leads the test to expect a disabled name
        // field.
        signIn("personal.verified@example.org", "Vera", "Orlova").verifiedPhone = "+79990001133"
        val screen = openFromSettings()
        val name = screen.field(R.id.tilFirstName)
        waitFor("the locked name") { name.text?.toString() == "Vera" && !name.isEnabled }

        // The last visible ImageView inside the field is tapped as its lock icon.
        name.children.last { it is ImageView && it.isShown }.performClick()
        // The dialog is found by the text Delete account? in the window of any DialogFragment,
        // nested ones included.
        waitFor("the delete-account dialog") { dialogs(screen.supportFragmentManager).any { "Delete account?" in it.dialog?.window?.decorView?.texts().orEmpty() } }
    }

    @Test
    fun theLogoutDialogsLogOutOpensTheLauncher() {
        signIn("personal.logout@example.org", "Lev", "Orlov")
        val screen = openFromSettings()
        waitFor("the user's name") { screen.field(R.id.tilFirstName).text?.toString() == "Lev" }

        screen.findViewById<View>(R.id.tvLogout).performClick()
        // Assigned inside the wait, so the dialog that was found is kept for the button press
        // below.
        var dialog: DialogFragment? = null
        waitFor("the logout dialog") {
            dialog = dialogs(screen.supportFragmentManager).firstOrNull { "Log out?" in it.dialog?.window?.decorView?.texts().orEmpty() }
            dialog != null
        }
        (dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The launcher logs out; the screens started before are passed over.
        waitFor("the launcher") {
            // generateSequence keeps popping started intents until nextStartedActivity returns
            // null, and any stops at the first intent for LauncherActivity.
            generateSequence { shadowOf(screen).nextStartedActivity }.any { it.component?.className == LauncherActivity::class.java.name }
        }
    }

    @Test
    fun phoneCityAndBirthDateRowsShowWhatTheirPickersGive() {
        signIn("personal.pickers@example.org", "Pavel", "Sokolov")
        val screen = openFromSettings()
        waitFor("the user's name") { screen.field(R.id.tilFirstName).text?.toString() == "Pavel" }

        // The phone and city rows each start a screen, matched by class-name suffix, and are
        // answered with a result object. Each row is then awaited until it shows the returned
        // text.
        screen.pick(R.id.tilPhoneNumber, "PhoneNumberActivity", PhoneNumberResult("+7 999 123-45-67"))
        waitFor("the new number") { screen.field(R.id.tilPhoneNumber).text?.toString() == "+7 999 123-45-67" }
        // Only the name Kazan is awaited on the row; FindCityResult's first argument is not
        // checked.
        screen.pick(R.id.tvRegion, "FindCityActivity", FindCityResult(7, "Kazan"))
        waitFor("the city") { screen.field(R.id.tvRegion).text?.toString() == "Kazan" }
        screen.field(R.id.tvBirthDate).textField.performClick()
        // The birth date row opens a bottom dialog rather than a screen. Its save button is
        // pressed without choosing a date, and the row is only expected to become non-empty.
        waitFor("the date picker") { dialogs(screen.supportFragmentManager).any { it is BirthDateSelectionBottomDialog && it.view != null } }
        dialogs(screen.supportFragmentManager).single { it is BirthDateSelectionBottomDialog }.requireView().findViewById<View>(R.id.saveButton).performClick()
        waitFor("the birth date") { !screen.field(R.id.tvBirthDate).text.isNullOrEmpty() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTakenPhotoGoesThroughTheCropToTheAvatarsMessage() {
        signIn("personal.photo@example.org", "Fedor", "Lvov")
        val screen = openFromSettings()
        waitFor("the user's name") { screen.field(R.id.tilFirstName).text?.toString() == "Fedor" }
        // The camera feature and the camera permission are set before the avatar chooser opens.
        shadowOf(screen.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)

        screen.findViewById<View>(R.id.tvEditAvatar).performClick()
        // The source chooser is the DialogFragment whose root view is a RecyclerView listing
        // Camera.
        waitFor("the source chooser") { dialogs(screen.supportFragmentManager).any { it.view is RecyclerView && "Camera" in it.requireView().texts() } }
        val rows = dialogs(screen.supportFragmentManager).first { it.view is RecyclerView }.requireView() as RecyclerView
        // The second row is tapped, and the screen started next is answered as CameraActivity with
        // the photo's file URI.
        rows.getChildAt(1).performClick()
        // Writes a 400×400 ARGB PNG to the cache directory so the crop screen has a real image to
        // show.
        val photo = File(application.cacheDir, "photo.png").apply { outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        screen.answer("CameraActivity", CameraResult(Uri.fromFile(photo).toString()))
        // The crop screen the page starts: Ready uploads the avatar and hands back its id.
        lateinit var crop: ShadowActivity.IntentForResult
        waitFor("the crop") { shadowOf(screen).nextStartedActivityForResult?.also { crop = it }?.intent?.component?.className?.endsWith("CircleCropActivity") == true }
        // The crop activity is built from the intent the screen started and is added to opened for
        // teardown.
        val cropping = Robolectric.buildActivity(CircleCropActivity::class.java, crop.intent).also { opened += it }.setup().get()
        waitFor("the picture") { cropping.findViewById<ImageView>(R.id.circle_crop_image_view).drawable != null }
        cropping.findViewById<View>(R.id.circle_crop_ready_button).performClick()
        waitFor("the upload") { cropping.isFinishing }
        // The crop's own result intent is handed back to the screen as the answer to its request.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropping).resultIntent)
        // Either message counts as a successful save.
        waitFor("the saved photo's message") { screen.findViewById<TextView>(R.id.snackbar).text.toString() in listOf("Photo updated", "New photo saved") }
        // The stand-in keeps it as the account's avatar; the profile My profile reads has its address.
        val avatar = VerificationCameraEndpoints.extrasOf(server.store).avatars.last { it.ownerId == server.store.currentAccount()!!.id }
        val saved = runBlocking { AppComponent.get().ratingsCache.execute(isCachePreferred = false) } as GetCurrentProfile.ProfileResult.CurrentProfileSuccess
        // Compares two addresses built by ServerUrlResolver.avatarUrl: one from the stored
        // avatar's id with false, the other from the profile avatar's id and isPreset flag.
        assertEquals(ServerUrlResolver.avatarUrl(avatar.id, false), saved.profile.avatar.let { ServerUrlResolver.avatarUrl(it.id, it.isPreset) })
    }
}
