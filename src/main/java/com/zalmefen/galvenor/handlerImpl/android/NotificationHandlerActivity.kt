/*
 * Receives a notification tap and hands it to a NotificationHandlerFragment. createIntent packs a
 * NotificationRequest and a destination intent into extras. The destination is the app's root
 * restart intent with its data set to the given URL. On launch, the activity reads both extras
 * back from its own intent and passes them to the fragment placed in R.id.container.
 */
package com.zalmefen.galvenor.handlerImpl.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.galveNor.handler.NotificationRequest
import com.zalmefen.galvenor.handlerImpl.R
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent

class NotificationHandlerActivity : AppCompatActivity() {

    /**
     * Resolved from the launching intent the first time it is read, which happens in onCreate when
     * the fragment is built.
     */
    private val request: NotificationRequest? by lazyNone { readRequest(this) }

    private val destinationIntent: Intent? by lazyNone { readDestinationIntent(this) }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_handler)
        // Skipped when state is restored, because the fragment manager re-creates the earlier
        // fragment itself, and replacing it would discard that instance.
        if (savedInstanceState == null) {
            val fragment = NotificationHandlerFragment.newInstance(
                request,
                destinationIntent
            )
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container , fragment)
                .commit()
        }
    }

    companion object {

        fun createIntent(
            context: Context,
            request: NotificationRequest,
            destinationUrl: String
        ): Intent {
            // checkNotNull throws IllegalStateException if the factory returns null, so a missing
            // root intent fails here, when the notification intent is built.
            val defaultDestinationIntent = checkNotNull(
                AppComponent.get()
                    .rootIntentFactory
                    .createIntent(context , LauncherRequest.RestartRequest)
            )
            // Uri.parse does not validate its input, so the URL string is attached to the
            // destination intent as given.
            defaultDestinationIntent.data = Uri.parse(destinationUrl)
            return Intent(
                context ,
                NotificationHandlerActivity::class.java
            ).apply {
                // FLAG_ACTIVITY_NEW_TASK allows this intent to be started from a context that is
                // not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                // The "request" key must match the key readRequest uses, and the value is read
                // back with getSerializableExtra.
                putExtra("request" , request)
                putExtra(Intent.EXTRA_INTENT , defaultDestinationIntent)
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun readRequest(
        activity: NotificationHandlerActivity
    ): NotificationRequest? {
        activity.intent.let { intent ->
            return when {
                // On API 33 and above the typed overload is used. Older versions use the untyped
                // call with a safe cast, which yields null when the type does not match.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(
                    "request" ,
                    NotificationRequest::class.java
                )

                else -> intent.getSerializableExtra("request") as? NotificationRequest
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun readDestinationIntent(activity: NotificationHandlerActivity): Intent? =
        activity.intent.getParcelableExtra(Intent.EXTRA_INTENT)
}
