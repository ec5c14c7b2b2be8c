package com.zalmefen.authImpl.authentication.features.socialAuth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.google.android.gms.common.GoogleApiAvailability
import com.vk.api.sdk.VK
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.android.FbLoginActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.navigation.FbLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.android.TinkoffAuthSdkActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.navigation.TinkoffLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.android.VkLoginActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginResult
import com.zalmefen.navigation.requests.NavigationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.tbank.core.tid.TidAuth
import ru.tbank.core.tid.TidStatusCode
import vkauth.VkAuthState

/**
 * The VK, T-Bank and Facebook sign-in screens as the auth screens open them (their requests through the
 * root intent factory): each closes with the SDK's outcome.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginActivitiesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private var opened: ActivityController<out Activity>? = null

    private fun <A : Activity> open(type: Class<A>, request: NavigationRequest): ActivityController<A> {
        val intent = AppComponent.get().rootIntentFactory.createIntent(context, request)!!
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { opened = it }
    }

    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        VK.testOutcome = null
        TidAuth.testStatus = null
    }

    @Test
    fun vkLoginCancelledEndsWithoutToken() {
        val activity = open(VkLoginActivity::class.java, VkLoginRequest).get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent?.getSerializableExtra("EXTRA_RESULT"))
    }

    @Test
    fun vkLoginSuccessReturnsAccessToken() {
        VK.testOutcome = VkAuthState.Success(VkAuthState.Token("vk-token", 7L))
        val activity = open(VkLoginActivity::class.java, VkLoginRequest).get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(VkLoginResult("vk-token"), shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT"))
    }

    @Test
    fun tinkoffLoginCancelledByUserEndsCancelled() {
        val controller = open(TinkoffAuthSdkActivity::class.java, TinkoffLoginRequest)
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

    @Test
    fun tinkoffLoginAnsweredAfterTheUserComesBackFromTheBankApp() {
        TidAuth.testStatus = TidStatusCode.SUCCESS
        val controller = open(TinkoffAuthSdkActivity::class.java, TinkoffLoginRequest)
        val activity = controller.get()
        val outgoing = shadowOf(activity).nextStartedActivity
        // The user is in the bank's app while signing in, then comes back with its answer.
        controller.pause().stop().restart().start()
        controller.newIntent(outgoing)
        controller.resume()

        // The code's exchange runs (here the stand-in's bank server is unreachable) and the screen closes.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun facebookLoginCancelledEndsCancelled() {
        // The Play services version that play-services-basement's manifest adds to the app's (this build does not
        // merge library manifests): the SDK asks Play services for the advertising id, and Play services reads the
        // version once a process, so it is read here first, as the map and Google sign-in tests set it.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
                putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            }
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // The SDK takes its app id from the manifest in the app; none is in the tree, so the test gives one.
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("test")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
        val activity = open(FbLoginActivity::class.java, FbLoginRequest).get()
        // Sign-in goes out to the SDK's login screen, which answers cancelled.
        val outgoing = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, outgoing.intent.component?.className)
        assertTrue(!activity.isFinishing)

        shadowOf(activity).receiveResult(outgoing.intent, Activity.RESULT_CANCELED, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
