package activityNavigation

import android.content.Context
import android.content.Intent
import com.zalmefen.auth.AuthRequest
import com.zalmefen.auth.TourRequest
import com.zalmefen.authImpl.authentication.android.AuthActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.android.FbLoginActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.navigation.FbLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android.GalveTorActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.android.OkLoginActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.navigation.OkLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.android.TinkoffAuthSdkActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.navigation.TinkoffLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.android.VkLoginActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginRequest
import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android.SuccessSignUpOnboardingActivity
import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.navigation.SuccessSignUpOnboardingRequest
import com.zalmefen.authImpl.tour.android.TourActivity
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthActivity
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import navigation.IntentFactory

/**
 * Создаёт интенты экранов-активити по запросам навигации
 */
class ActivityIntentFactory : IntentFactory {

    /**
     * Branches are checked from top to bottom, so a request matching several types goes to the
     * first one. Unknown requests give null. Only the Tour, NavigationMenu, Auth, WebSmsAuth and GalveTor
     * requests are handed to their activity. The social login and onboarding intents are built
     * from the context alone, so no data carried on those requests reaches the activity.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is TourRequest -> TourActivity.createIntent(context, request)

        is NavigationMenuRequest -> NavigationMenuActivity.createIntent(context, request)

        is AuthRequest -> AuthActivity.createIntent(context, request)

        is VkLoginRequest -> VkLoginActivity.createIntent(context)

        is OkLoginRequest -> OkLoginActivity.createIntent(context)

        is FbLoginRequest -> FbLoginActivity.createIntent(context)

        is TinkoffLoginRequest -> TinkoffAuthSdkActivity.createIntent(context)

        is SuccessSignUpOnboardingRequest -> SuccessSignUpOnboardingActivity.createIntent(context)

        is WebSmsAuthRequest -> WebSmsAuthActivity.createIntent(context, request)

        is GalveTorRequest -> GalveTorActivity.createIntent(context, request)

        else -> null
    }
}
