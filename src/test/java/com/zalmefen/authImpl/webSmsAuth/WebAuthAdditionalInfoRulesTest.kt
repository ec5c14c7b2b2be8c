/*
 * Tests the additional-info form of the web sign-in through its three interactors over one
 * in-memory repository. The init interactor writes the name and e-mail, the update interactor
 * changes single fields, and the validate interactor sets the error flags in the stored form and
 * returns Success or Error. All three share the same map-backed store and mutex lock, so each one
 * reads what the previous one wrote. A reflective feature manager decides whether the
 * personal-data consent is required.
 */
package com.zalmefen.authImpl.webSmsAuth

import com.google.gson.Gson
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.InitWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UpdateWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.ValidateWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.ValidateWebAuthAdditionalInfo.ValidationResult
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStore
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.featuring.FeatureType
import featuring.FeaturingManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import norreTro.repository.NorreTroRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The web sign-in's additional-info form as its interactors keep it: what the social network gave
 * is stored, a missing name, a malformed e-mail and, where the personal-data consent is required,
 * its absence are errors; once mended the form validates.
 */
@RunWith(RobolectricTestRunner::class)
class WebAuthAdditionalInfoRulesTest {

    /**
     * Backing map for the store. JUnit makes a new test instance for each test method, so every
     * test starts with an empty map.
     */
    private val files = HashMap<String, ByteArray>()
    /**
     * In-memory DataStore. Save overwrites the bytes under a key, get returns null for an unknown
     * key, and delete of an absent key does nothing.
     */
    private val store = object : DataStore {
        override suspend fun save(key: String, data: ByteArray) { files[key] = data }
        override suspend fun hasValue(key: String) = key in files
        override suspend fun get(key: String) = files[key]
        // Each call returns a new channel that nothing ever sends to, so subscribers never see a
        // change.
        override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> = Channel()
        override suspend fun delete(key: String) { files.remove(key) }
    }
    /**
     * One mutex shared by all three interactors, so their reads and writes of the repository never
     * overlap.
     */
    private val locker = object : DataLocker {
        private val mutex = Mutex()
        override suspend fun lock() = mutex.lock()
        override suspend fun unlock() = mutex.unlock()
    }
    /**
     * The repository serialises the form with Gson into the map-backed store, and all interactors
     * and assertions read this same instance.
     */
    private val repository = NorreTroRepository(RepositoryDelegateImpl(store, Gson()))

    /**
     * Feature manager built as a dynamic proxy. isFeatureEnabled is true only when the consent is
     * required and the asked feature is the personal-data agreement. Any other method except
     * toString throws, so an unexpected call fails the test.
     */
    private fun features(pdnRequired: Boolean) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(FeaturingManager::class.java)
    ) { _, method, args ->
        when (method.name) {
            "isFeatureEnabled" -> pdnRequired && args[0] == FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW
            "toString" -> "features"
            else -> error("not routed: ${method.name}")
        }
    } as FeaturingManager

    @Test
    fun theFormIsValidOnlyWithANameAValidEmailAndTheRequiredConsent() = runBlocking {
        // An empty name and "ann@" give one error for the name and one for the e-mail.
        InitWebAuthAdditionalInfo(locker, repository).execute(name = "", email = "ann@")
        val validate = ValidateWebAuthAdditionalInfo(locker, repository, features(pdnRequired = true))
        val update = UpdateWebAuthAdditionalInfo(locker, repository)

        // With the consent required and not yet checked, validation sets all three flags and
        // returns Error.
        assertEquals(ValidationResult.Error, validate.validateFields())
        with(checkNotNull(repository.get())) {
            assertEquals(listOf(true, true, true), listOf(hasNameError, hasEmailError, hasPdnError))
        }

        update.updateName("Ann")
        update.updateEmail("ann@example.org")
        // The name and e-mail are now mended, but validation still fails because the consent flag
        // alone stays set.
        assertEquals(ValidationResult.Error, validate.validateFields())
        with(checkNotNull(repository.get())) {
            assertEquals(listOf(false, false, true), listOf(hasNameError, hasEmailError, hasPdnError))
        }

        // Checking the consent clears the last error. The ads check is optional and is only
        // asserted to be stored.
        update.updatePdnCheck(true)
        update.updateAdsCheck(true)
        assertEquals(ValidationResult.Success, validate.validateFields())
        with(checkNotNull(repository.get())) {
            assertEquals("Ann", name)
            assertEquals(listOf(true, true), listOf(pdnCheck, adsCheck))
        }
    }

    @Test
    fun withoutTheConsentRequirementAnUncheckedConsentIsNoError() = runBlocking {
        InitWebAuthAdditionalInfo(locker, repository).execute(name = "Ann", email = "ann@example.org")
        // With the requirement off, the consent check is never set in this test, and the form
        // still validates.
        val result = ValidateWebAuthAdditionalInfo(locker, repository, features(pdnRequired = false)).validateFields()
        assertEquals(ValidationResult.Success, result)
    }

    @Test
    fun twoAddressesInTheEmailFieldAreAnError() = runBlocking {
        // A comma-separated pair of valid addresses counts as a malformed e-mail.
        InitWebAuthAdditionalInfo(locker, repository).execute(name = "Ann", email = "ann@example.org, bob@example.org")
        val result = ValidateWebAuthAdditionalInfo(locker, repository, features(pdnRequired = false)).validateFields()
        assertEquals(ValidationResult.Error, result)
        assertEquals(true, checkNotNull(repository.get()).hasEmailError)
    }
}
