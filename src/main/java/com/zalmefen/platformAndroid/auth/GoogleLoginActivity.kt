/*
 * Obtains a Google account for the caller and finishes with it as a GoogleLoginResult, or with
 * RESULT_CANCELED. onStart checks Play services first, then reuses the last signed-in account, and
 * only otherwise launches the Google sign-in screen; onActivityResult then reads the account from
 * the returned intent. The signInStarted flag survives recreation through the saved state, so
 * onStart launches the screen at most once.
 */
package com.zalmefen.platformAndroid.auth

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import animations.ActivityAnimations
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.platform.auth.GoogleLoginResult
import navigation.ActivityStarter
import navigation.finish

class GoogleLoginActivity : BaseActivity() {

    /**
     * True once the interactive sign-in screen has been launched; nothing sets it back to false,
     * since the activity finishes on the result.
     */
    private var signInStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag after recreation, so a sign-in already in flight is not started again;
        // with no saved state it starts false.
        signInStarted = savedInstanceState?.getBoolean("signInStarted", false) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("signInStarted", signInStarted)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GoogleLoginActivity::class.java)
        }
    }

    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result: Int = googleAPI.isGooglePlayServicesAvailable(this)
        return result == ConnectionResult.SUCCESS
    }

    private fun finishWithAccount(account: Account) {
        // Only the account's name and type are handed back to the caller.
        finish(Activity.RESULT_OK, GoogleLoginResult(account.name, account.type))
    }

    /**
     * The request code is not checked, so any result reaching this activity is read as the sign-in
     * result. Reading the task's result throws when sign-in failed or was cancelled; the catch
     * turns that, like a missing account, into RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val account: Account? = try {
            val signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            signInAccountTask.result?.account
        } catch (e: Exception) {
            null
        }
        if (account != null) {
            finishWithAccount(account)
        } else {
            finish(Activity.RESULT_CANCELED)
        }
    }

    override fun onStart() {
        super.onStart()
        // A sign-in screen already launched delivers its result through onActivityResult.
        if (signInStarted) return
        if (isGooglePlayServicesAvailable()) {
            // Reuse the last signed-in account if there is one
            val account = GoogleSignIn.getLastSignedInAccount(this)?.account
            if (account != null) {
                finishWithAccount(account)
                return
            }
            // Run interactive login
            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
            val googleClient = GoogleSignIn.getClient(this, signInOptions)
            // Set before launching, so the onStart that follows the return from the sign-in screen
            // exits early instead of starting it a second time.
            signInStarted = true
            ActivityStarter.startForResultFromActivity(this, googleClient.signInIntent, 10)
        } else {
            // Without usable Play services no sign-in is attempted.
            finish(Activity.RESULT_CANCELED)
        }
    }

    override fun provideEnterAnimation(): Int = ActivityAnimations.transition

    override fun provideExitAnimation(): Int = ActivityAnimations.transition
}
