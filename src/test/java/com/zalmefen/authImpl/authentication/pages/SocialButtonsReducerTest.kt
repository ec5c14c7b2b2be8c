/*
 * Runs SignInReducer against a FeaturingManager whose answer is just membership in a mutable set,
 * so each step edits the set and builds a fresh reducer. signInButtons calls updateUi with an
 * empty UpdateReason, idles the main looper so the posted result lands, and reads the reducer's
 * results. visibility lists the six buttons in a fixed order for comparison.
 * TidAuth.testAppInstalled is a global switch that is reset after each test.
 */
package com.zalmefen.authImpl.authentication.pages

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.interactors.SignInReducer
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.updater.UpdateReason
import featuring.FeaturingManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.tbank.core.tid.TidAuth

/**
 * Which social sign-in buttons the sign-in page shows: each by its feature flag, Google's (this is
 * not the Huawei build) by the Google flag, and T-Bank's only while the T-Bank app is installed.
 */
@RunWith(RobolectricTestRunner::class)
class SocialButtonsReducerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val enabled = mutableSetOf<FeatureType>()
    private val featuring = object : FeaturingManager {
        override suspend fun clearFeaturing() = Unit
        override suspend fun isFeatureEnabled(type: FeatureType) = type in enabled
        // A fixed set id; readiness and updates always report success, so only the flag set
        // decides.
        override fun getFeatureSetId() = 1L
        override suspend fun isFeaturingReady() = true
        override suspend fun updateFeaturing(mandatoryUpdate: Boolean) = FeaturingManager.UpdateResult.Success
    }

    @After
    fun tearDown() {
        // Reset so another test does not inherit the installed-app state.
        TidAuth.testAppInstalled = false
    }

    private fun signInButtons(): SignInReducer.Result {
        val reducer = SignInReducer(featuring, context)
        runBlocking { reducer.updateUi(object : UpdateReason {}) }
        shadowOf(Looper.getMainLooper()).idle()
        // `!!` fails if updateUi posted no result.
        return reducer.results.value!!.data
    }

    @Test
    fun buttonsFollowTheirFlagsAndTinkoffNeedsTheApp() {
        enabled += listOf(FeatureType.SOCIAL_VK_ENABLED, FeatureType.SOCIAL_HUAWEI_ENABLED, FeatureType.TINKOFF_ID_ENABLED)
        // VK is on, but Huawei's flag does not turn on the platform button without Google's flag,
        // and T-Bank's flag alone is not enough: the result is true, false, false, false, false,
        // false.
        assertEquals(listOf(true, false, false, false, false, false), signInButtons().visibility())

        enabled += FeatureType.SOCIAL_GOOGLE_ENABLED
        TidAuth.testAppInstalled = true
        // Google's flag turns the platform button on, and the installed app makes the T-Bank flag
        // count.
        assertEquals(listOf(true, false, false, false, true, true), signInButtons().visibility())

        enabled.clear()
        // With no flags, nothing shows even though the app is still marked installed.
        assertEquals(false, signInButtons().isAnyVisible())
    }

    /**
     * Order: VK, OK, Mail, Facebook, platform, T-Bank.
     */
    private fun SignInReducer.Result.visibility() =
        listOf(isVkVisible(), isOkVisible(), isMailVisible(), isFacebookVisible(), isPlatformVisible(), isTinkoffVisible())
}
