/*
 * Maps a navigation request to the Intent that opens the city search activity: only a
 * FindCityRequest yields an Intent, and any other request yields null.
 */
package findcity2

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.findCity.api.FindCityRequest
import com.zalmefen.findCityImpl.android.FindCityActivity
import com.zalmefen.navigation.requests.NavigationRequest

class FindCityIntentFactory : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            is FindCityRequest -> FindCityActivity.newIntent(context)
            else -> null
        }
    }
}
