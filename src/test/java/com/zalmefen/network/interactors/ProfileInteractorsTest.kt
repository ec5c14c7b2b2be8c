/*
 * Tests the profile interactors. Settings saved through SaveSettings come back both in the save
 * result and in GetCachedProfile, and a blank first name becomes a field error. SignUp creates a
 * new account but refuses an email already in the store. SignUp needs a resource provider from
 * AppModule2 and a DeviceStateCollector, both built on the stack's context.
 */
package com.zalmefen.network.interactors

import app.device.info.DeviceStateCollector
import app.device.info.EmulatorDetector
import app.di5.AppModule2
import com.google.gson.Gson
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.network.interactors.users.SaveSettings
import com.zalmefen.network.interactors.users.SignUp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class ProfileInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun savedSettingsComeBackInTheProfile() = runBlocking {
        // The city must be in the store so the saved city id resolves to a city with a short name.
        val city = Store.City(store.nextId(), "Kazan", "Tatarstan", "Russia").also { store.cities += it }
        val account = store.addAccount("olga@example.org", "secret12", "Olga").also { store.signIn(it) }

        // The city id is sent as a string and the birth date as yyyy-MM-dd text.
        val saved = SaveSettings(stack.api()).execute(null, "Olya", "Petrova", city.id.toString(), "1990-04-01", "1", null)
        assertEquals("Olya", (saved as SaveSettings.SaveSettingsResult.Success).profileResponseEntity.user.firstName)

        val profile = (GetCachedProfile(stack.api()).execute(account.id) as GetCachedProfile.Result.Success).profileResponseEntity
        assertEquals("Petrova", profile.user.lastName)
        assertEquals("Kazan", profile.user.city?.shortName)
        // The sex stored from this save reads back as FEMALE.
        assertEquals(com.zalmefen.types.Sex.FEMALE, profile.user.sex)
    }

    @Test
    fun blankFirstNameIsAFieldError() = runBlocking {
        store.signIn(store.addAccount("pavel@example.org", "secret13", "Pavel"))

        // A single space counts as a blank first name, and the empty birth date adds no error of
        // its own, since the other two slots are null.
        assertEquals(
            SaveSettings.SaveSettingsResult.ValidationErrors("Enter the first name", null, null),
            SaveSettings(stack.api()).execute(null, " ", null, null, "", null, null)
        )
    }

    @Test
    fun signUpWithAUsedEmailIsRefused() = runBlocking {
        // Seeds the email that the second sign-up uses, without signing in.
        store.addAccount("rita@example.org", "secret14", "Rita")
        val module = AppModule2(stack.context)
        val signUp = SignUp(
            stack.api(),
            module.resourceProvider(stack.context),
            DeviceStateCollector(stack.context, EmulatorDetector(), Gson())
        )

        val created = signUp.execute(email = "sasha@example.org", firstName = "Sasha", cityId = null, password = "secret15")
        assertEquals("sasha@example.org", (created as SignUp.Result.Success).profileResponseEntity.user.email)
        // No password is passed here, so that parameter must have a default, and the result is the
        // used-email refusal.
        assertEquals(
            SignUp.Result.EmailAlreadyUsed("The email rita@example.org is already used"),
            signUp.execute(email = "rita@example.org", firstName = "Rita", cityId = null)
        )
    }
}
