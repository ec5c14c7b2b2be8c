/*
 * Turns a UserComplaintRequest into the intent that opens UserComplaintActivity; for every other
 * navigation request it returns null.
 */
package solsaLio

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.userProfile.UserComplaintRequest
import com.zalmefen.userProfileImpl.features.userComplaint.android.UserComplaintActivity
import navigation.IntentFactory

class UserComplaintIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is UserComplaintRequest -> UserComplaintActivity.createIntent(context, request)
        else -> null
    }
}
