/*
 * Sends analytics events to Firebase Analytics, converting each event's parameter map into a
 * Bundle. On construction it sets the Firebase user id from AppPreferences, records push
 * notification status as a user property, and registers a listener so later user id changes are
 * forwarded as well. initAppInstanceId suspends until the task from firebaseAnalytics.a()
 * finishes, turning success and failure into a FetchResult and cancellation into coroutine
 * cancellation.
 */
package com.zalmefen.platform.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.os.PushNotificationsManager
import com.zalmefen.platform.analytics.PlatformAnalytics.FetchResult
import errors.NetworkError
import events.AnalyticsEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import preferences.AppPreferences

class PlatformAnalyticsImpl constructor(
    context: Context,
    private val appPreferences: AppPreferences,
    pushNotificationsManager: PushNotificationsManager
) : PlatformAnalytics {

    override val type: AnalyticSystemsType
        get() = AnalyticSystemsType.FIREBASE

    override val name: String
        get() = "AppFirebaseAnalytics"

    /**
     * Declared above the init block, so it is already set when init calls setUserId and
     * setUserProperty; moving init above this line would touch it before initialization.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Reads only AppPreferences; initAppInstanceId does not write the fetched id back.
     */
    override fun getStoredAppInstanceId(): String = appPreferences.getAppInstanceId()

    override suspend fun initAppInstanceId(): FetchResult = suspendCancellableCoroutine { continuation ->
        val task = firebaseAnalytics.a()
        // Task cancellation cancels the coroutine, so the caller gets a CancellationException
        // rather than a FetchResult.
        task.addOnCanceledListener { continuation.cancel() }
        // task.m() is interpolated, so a null value becomes the text "null" in the error.
        task.addOnFailureListener { continuation.resume(FetchResult.Failure(NetworkError.UnspecifiedNetworkError("${task.m()}"))) }
        // A null id still counts as Success, carrying an empty string.
        task.addOnSuccessListener { id -> continuation.resume(FetchResult.Success(id ?: "")) }
    }

    override fun logEvent(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, event.params.toBundle())
    }

    init {
        setUserId(appPreferences.getUserId())
        firebaseAnalytics.setUserProperty(
            "push_notifications",
            pushStatusLabel(pushNotificationsManager.isPushNotificationsEnabled())
        )
        // Registered after the initial setUserId, so Firebase gets the current id first and then
        // each later change.
        appPreferences.addUserIdListener { userId -> setUserId(userId) }
    }

    private fun setUserId(id: Long) {
        firebaseAnalytics.setUserId(id.toString())
    }

    companion object

}

/**
 * String, Int, Long and Double keep their types. Any other value, Boolean included, is stored as
 * its toString() text, so a null value becomes "null".
 */
private fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()
    for ((key, value) in this) {
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
    return bundle
}

/**
 * A null status gives "unknown".
 */
private fun pushStatusLabel(isPushNotificationsEnabled: Boolean?): String = when {
    isPushNotificationsEnabled == true -> "enabled"
    isPushNotificationsEnabled == false -> "disabled"
    else -> "unknown"
}
