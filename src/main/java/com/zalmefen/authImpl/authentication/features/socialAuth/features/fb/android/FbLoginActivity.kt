/*
 * Runs a Facebook login screen. On creation it clears the SDK's current session, registers itself
 * as the login callback and starts login with read permissions. The SDK's activity result goes
 * through the callback manager, which then calls onSuccess, onCancel or onError. Success finishes
 * with RESULT_OK and an FbLoginResult holding the access token string, while cancel and error both
 * end with RESULT_CANCELED.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.android

import activityNavigation.AnimRes
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.navigation.FbLoginResult
import navigation.cancel

internal class FbLoginActivity : BaseActivity(), FacebookCallback<LoginResult> {

    /**
     * Created once on first use, so the registration in onCreate and the forwarding in
     * onActivityResult share one instance.
     */
    private val callbackManager: CallbackManager by lazy { createCallbackManager() }

    private val permissions = listOf(
        "public_profile",
        "email",
        "user_friends"
    )

    override fun onSuccess(result: LoginResult) {
        val exit = FbLoginResult(result.accessToken.token)

        finish(Activity.RESULT_OK, exit)
    }

    override fun onError(error: FacebookException) {
        // The exception is dropped, so the caller sees the same result as when the user cancels.
        cancel(Activity.RESULT_CANCELED)
    }

    override fun provideExitAnimation() = AnimRes.exit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwarding the result to the callback manager is what triggers onSuccess, onCancel or onError;
        // without it the login flow never reports back.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCancel() {
        cancel(Activity.RESULT_CANCELED)
    }

    override fun provideEnterAnimation() = AnimRes.enter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LoginManager.getInstance().apply {
            // Drops any access token the SDK currently holds before the new login starts.
            logOut()
            // Registration has to come before the login call so that results arriving later in
            // onActivityResult reach this callback.
            registerCallback(callbackManager, this@FbLoginActivity)
            logInWithReadPermissions(this@FbLoginActivity, permissions)
        }
    }

    private fun createCallbackManager(): CallbackManager {
        return CallbackManager.Factory.create()
    }

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, FbLoginActivity::class.java)
        }
    }
}
