/*
 * Shows the launcher screen. On first creation it places a LauncherFragment in the container with
 * the request from the intent, or a start request when there is none. It then checks whether the
 * intent carries a different base URL and restarts the process if so. While resumed it watches
 * restartLiveData and restarts when that emits true. Both restart paths build a root intent with a
 * RestartRequest and hand it to ProcessRestarter.
 */
package com.zalmefen.launcherImpl.android

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import app.di2.AppComponent
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.launcherImpl.R
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.utils.LazyUtils
import app.restart.ProcessRestarter

class LauncherActivity : BaseActivity() {

    private val request by lazyActivityRequest<LauncherRequest?>()

    /**
     * Read from the intent only once, on first access; it is null when the extra is missing.
     */
    private val newBaseUrl by LazyUtils.lazyNone { readNewBaseUrl() }


    /**
     * Held in a field so that the same instance that onResume registers can be removed in onPause.
     */
    private val restartObserver =
        Observer<@JvmSuppressWildcards Boolean> { restartNeeded -> restartIfNeeded(restartNeeded) }

    // Stores the base URL passed in the intent and restarts the app when it differs from the current one
    private fun restartIfBaseUrlChanged() {
        newBaseUrl?.let { newUrl ->
            if (AppComponent.get().serverUrlResolver.baseUrl() != newUrl) {
                // The value is stored before the restart, so it is already saved when the
                // relaunched process starts.
                AppComponent.get().cacheFacade.token = newUrl

                restart()
            }
        }
    }

    private fun restart() {
        val intent = AppComponent.get().rootIntentFactory.createIntent(this, LauncherRequest.RestartRequest)
        ProcessRestarter.restart(this, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.splash_activity_launcher)

        changeStatusBarColor(getColor(R.color.launcher_status_bar), false)
        changeNavigationBarColor(getColor(R.color.launcher_navigation_bar), true)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    LauncherFragment.newInstance(request ?: LauncherRequest.StartRequest)
                )
                .commit()
        }

        restartIfBaseUrlChanged()
    }

    override fun onPause() {
        // Removed before super.onPause, so a restart signal cannot fire while the screen is not in
        // the foreground.
        restartLiveData.removeObserver(restartObserver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        restartLiveData.observe(this, restartObserver)
    }

    private fun restartIfNeeded(restartNeeded: Boolean) {
        if (restartNeeded) {
            restart()
        }
    }

    companion object IntentFactory {

        /**
         * CLEAR_TASK together with NEW_TASK clears the existing task, so this activity becomes its
         * root.
         */
        fun createIntent(context: Context, request: ActivityRequest?): Intent =
            Intent(context, LauncherActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .apply { if (request != null) putActivityRequest(request) }

        private fun LauncherActivity.readNewBaseUrl(): String? {
            // The typed overload exists only from API 33. Older versions cast with as?, which
            // gives null for a non-String value.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(
                    "KEY_PARAM_NEW_BASE_URL",
                    String::class.java
                )
            else
                intent.getSerializableExtra("KEY_PARAM_NEW_BASE_URL") as? String
        }
    }
}
