/*
 * Turns navigation requests into Android intents for the photo pager. A PhotoPagerRequest yields
 * the intent from PhotoPagerActivity.createIntent, and any other request yields null.
 */
package photopager.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.photoPagerImpl.android.PhotoPagerActivity

class PhotoPagerNavigationHandler : IntentFactory {
    override fun createIntent(
        context: Context,
        request: NavigationRequest
    ): Intent? {
        return when (request) {
            is PhotoPagerRequest -> {
                PhotoPagerActivity.createIntent(
                    context = context,
                    request = request
                )
            }

            else -> null
        }
    }
}
