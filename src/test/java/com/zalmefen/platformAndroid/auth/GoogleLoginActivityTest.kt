package com.zalmefen.platformAndroid.auth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.common.GoogleApiAvailability
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.platform.auth.PlatformLoginRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Google sign-in as the auth screens start it (their PlatformLoginRequest through the root intent
 * factory, mapped by GoogleLoginIntentResolver): with no Play services on the device the sign-in
 * service is unavailable, and the screen ends cancelled with no account.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleLoginActivityTest {

    @Test
    fun signInWithoutPlayServicesEndsCancelled() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The Play services version that play-services-basement's manifest adds to the app's
        // (this build does not merge library manifests).
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
                putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            }
        val intent = AppComponent.get().rootIntentFactory.createIntent(context, PlatformLoginRequest)!!
        assertEquals(GoogleLoginActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(GoogleLoginActivity::class.java, intent)
            .setup()
            .get()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(null, shadowOf(activity).resultIntent?.getSerializableExtra("EXTRA_RESULT"))
    }
}
