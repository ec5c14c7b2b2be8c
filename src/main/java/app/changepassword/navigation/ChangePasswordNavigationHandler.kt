/*
 * Turns a navigation request into an Intent: only a ChangePasswordRequest yields one, built by
 * ChangePasswordActivity.createIntent, and every other request gets null.
 */
package app.changepassword.navigation

import android.content.Context
import android.content.Intent

import navigation.IntentFactory

import com.zalmefen.changePassword.ChangePasswordRequest
import com.zalmefen.changePasswordImpl.android.ChangePasswordActivity
import com.zalmefen.navigation.requests.NavigationRequest

internal class ChangePasswordNavigationHandler : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
        when (request) {
            is ChangePasswordRequest -> ChangePasswordActivity.createIntent(context)
            else -> null
        }

}
