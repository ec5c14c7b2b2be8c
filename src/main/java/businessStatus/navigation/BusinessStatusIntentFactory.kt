/*
 * Maps business-status navigation requests to intents by routing each handled request type to the
 * matching activity's createIntent with the context and request.
 */
package businessStatus.navigation

import android.content.Context
import android.content.Intent
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatusImpl.main.android.BusinessStatusActivity
import com.zalmefen.businessStatusImpl.navigation.BusinessStatusSuccessRequest
import com.zalmefen.businessStatusImpl.pages.success.BusinessStatusSuccessActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

class BusinessStatusIntentFactory : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? {

        // The first matching type check wins, and a request matching neither type gets null rather
        // than an intent.
        return when (request) {
            is BusinessStatusRequest -> BusinessStatusActivity.createIntent(context, request)
            is BusinessStatusSuccessRequest -> BusinessStatusSuccessActivity.createIntent(context, request)
            else -> null
        }
    }
}
