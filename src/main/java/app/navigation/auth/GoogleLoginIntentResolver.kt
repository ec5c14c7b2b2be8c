/*
 * Resolves navigation requests into Android intents for the Google login activity, returning an
 * intent only for platform login requests.
 */
package app.navigation.auth

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.platform.auth.PlatformLoginRequest
import com.zalmefen.platformAndroid.auth.GoogleLoginActivity

/**
 * Интент резолвер для platformAndroid.auth
 */
internal class GoogleLoginIntentResolver : IntentFactory {

    override fun createIntent(
        context: Context,
        request: NavigationRequest
    ): Intent? {
        // Only a PlatformLoginRequest yields an intent, built from the context alone; any other
        // request type gets null.
        return when (request) {
            is PlatformLoginRequest -> {
                GoogleLoginActivity.createIntent(context)
            }
            else -> null
        }
    }
}
