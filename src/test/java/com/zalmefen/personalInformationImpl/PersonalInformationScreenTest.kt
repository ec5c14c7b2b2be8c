package com.zalmefen.personalInformationImpl

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.personalInformationImpl.android.PersonalInformationActivity
import com.zalmefen.profileSettings.ProfileSettingsRequest
import com.zalmefen.profileSettingsImpl.android.ProfileSettingsActivity
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsEvent
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsViewModel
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
import profile.GetCurrentProfile
import stubs.server.ServerStandIn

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
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun signIn(email: String, firstName: String, lastName: String) {
        val account = server.store.addAccount(email, "secret", firstName).also { server.store.signIn(it) }
        account.lastName = lastName
        AppComponent.get().settingsStore.duration = account.id
    }

    /** Opens the settings, taps their personal information cell and opens the activity it starts. */
    private fun openFromSettings(): PersonalInformationActivity {
        val settingsIntent = AppComponent.get().rootIntentFactory.createIntent(application, ProfileSettingsRequest)!!
        val settings = Robolectric.buildActivity(ProfileSettingsActivity::class.java, settingsIntent).also { opened += it }.setup().get()
        ViewModelProvider(settings)[ProfileSettingsViewModel::class.java].handleEvent(ProfileSettingsEvent.PersonalInformationClickEvent)
        waitFor("the started screen") { shadowOf(settings).peekNextStartedActivity() != null }
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(PersonalInformationActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(PersonalInformationActivity::class.java, intent).also { opened += it }.setup().get()
    }

    private fun PersonalInformationActivity.field(id: Int) = findViewById<TextFieldView>(id)

    @Test
    fun settingsCellOpensTheScreenWithTheSignedInUser() {
        signIn("personal.info@example.org", "Irina", "Petrova")

        val screen = openFromSettings()

        waitFor("the user's name") { screen.field(R.id.tilFirstName).text?.toString() == "Irina" }
        assertEquals("Petrova", screen.field(R.id.tilLastName).text.toString())
        assertEquals("personal.info@example.org", screen.field(R.id.tilEmail).text.toString())
    }

    @Test
    fun saveShowsTheServersFieldErrorThenSavesAndCloses() {
        signIn("personal.save@example.org", "Oleg", "Ivanov")
        val screen = openFromSettings()
        waitFor("the user's name") { screen.field(R.id.tilFirstName).text?.toString() == "Oleg" }
        val save = { screen.findViewById<View>(R.id.action_phone) }

        screen.field(R.id.tilFirstName).text = " "
        waitFor("the save action") { save().visibility == View.VISIBLE }
        save().performClick()
        waitFor("the field's error") { screen.field(R.id.tilFirstName).errorText == "Enter the first name" }
        assertFalse(screen.isFinishing)

        screen.field(R.id.tilFirstName).text = "Marina"
        waitFor("the first name error cleared") { screen.field(R.id.tilFirstName).errorText.isNullOrEmpty() }
        save().performClick()
        waitFor("the screen to close") { screen.isFinishing }
        val saved = runBlocking { AppComponent.get().ratingsCache.execute(isCachePreferred = false) }
        assertEquals("Marina", (saved as GetCurrentProfile.ProfileResult.CurrentProfileSuccess).profile.personalInfo.firstName)
    }
}
