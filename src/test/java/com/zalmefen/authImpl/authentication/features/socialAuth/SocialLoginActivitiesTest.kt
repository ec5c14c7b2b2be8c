package com.zalmefen.authImpl.authentication.features.socialAuth

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.vk.api.sdk.VK
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.android.TinkoffAuthSdkActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.android.VkLoginActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vkauth.VkAuthState

/**
 * The VK and T-Bank sign-in screens as the auth screens open them (the intents their requests map to):
 * each closes with the SDK's outcome.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginActivitiesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        VK.testOutcome = null
    }

    @Test
    fun vkLoginCancelledEndsWithoutToken() {
        val activity = Robolectric.buildActivity(VkLoginActivity::class.java, VkLoginActivity.createIntent(context))
            .setup()
            .get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent?.getSerializableExtra("EXTRA_RESULT"))
    }

    @Test
    fun vkLoginSuccessReturnsAccessToken() {
        VK.testOutcome = VkAuthState.Success(VkAuthState.Token("vk-token", 7L))
        val activity = Robolectric.buildActivity(VkLoginActivity::class.java, VkLoginActivity.createIntent(context))
            .setup()
            .get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(VkLoginResult("vk-token"), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }

    @Test
    fun tinkoffLoginCancelledByUserEndsCancelled() {
        val controller = Robolectric.buildActivity(TinkoffAuthSdkActivity::class.java, TinkoffAuthSdkActivity.createIntent(context))
            .setup()
        val activity = controller.get()
        // Sign-in goes out to T-Bank ID, which sends the user back to this screen's address.
        val outgoing = shadowOf(activity).nextStartedActivity
        assertEquals("tinkoffauth", outgoing.data!!.scheme)
        assertEquals("auth", outgoing.data!!.host)
        assertTrue(!activity.isFinishing)

        controller.newIntent(outgoing)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent?.getSerializableExtra("EXTRA_RESULT"))
    }
}
