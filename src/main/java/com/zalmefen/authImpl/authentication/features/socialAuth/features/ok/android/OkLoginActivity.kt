/*
 * Screen that runs OK authorization through the SDK's web-view OAuth flow and finishes with the
 * resulting access token. onCreate creates the SDK client and starts authorization. The SDK later
 * delivers its answer through onActivityResult, which hands it back to the SDK for parsing. A
 * success becomes an OkLoginResult and a failure becomes a cancel.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityNavigation.AnimRes
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.navigation.OkLoginResult
import navigation.cancel
import ru.ok.android.sdk.Odnoklassniki as OkClient
import ru.ok.android.sdk.OkListener as OkAuthListener
import org.json.JSONObject
import ru.ok.android.sdk.util.OkAuthType

internal class OkLoginActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, OkLoginActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the client here registers the instance that onActivityResult later fetches with
        // hasInstance and of.
        val session = OkClient.createInstance(this, "YOUR_OK_APP_ID", "YOUR_OK_APP_KEY")
        session.requestAuthorization(this, "okauth://okYOUR_OK_APP_ID", OkAuthType.WEBVIEW_OAUTH, "VALUABLE_ACCESS")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        with(OkClient) {
            // Only results for the SDK's OAuth request code on an existing client are parsed; any
            // other result leaves the activity unfinished.
            if (hasInstance()) with(of(this@OkLoginActivity)) {
                if (isActivityRequestOAuth(requestCode)) {
                    onAuthActivityResult(requestCode, resultCode, data, object : OkAuthListener {

                        override fun onSuccess(json: JSONObject) {
                            // getString throws if the returned JSON has no access_token field.
                            finish(
                                Activity.RESULT_OK,
                                OkLoginResult(
                                    json.getString("access_token")
                                )
                            )
                        }

                        override fun onError(string: String?) {
                            cancel(Activity.RESULT_CANCELED)
                        }
                    })
                }
            }
        }
    }

    override fun provideEnterAnimation(): Int = AnimRes.enter

    override fun provideExitAnimation(): Int = AnimRes.exit
}
