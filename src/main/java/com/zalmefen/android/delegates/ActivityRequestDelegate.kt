/*
 * Writes an ActivityRequest into an Intent under one fixed extra key, and reads it back through a
 * Lazy, either from an Activity's current intent or from a given Intent.
 */
package com.zalmefen.android.delegates

import android.app.Activity
import android.content.Intent
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.utils.LazyUtils

fun <T : ActivityRequest> Intent.putActivityRequest(request: T) {
    putExtra(EXTRA_NAME, request)
}

fun <T : ActivityRequest> activityRequestDelegate(
    activity: Activity
): Lazy<T> = LazyUtils.delegate {
    // The result is cast unchecked to the type the caller asks for.
    activity.intent.getSerializableExtra(EXTRA_NAME) as T
}

fun <T : ActivityRequest> intentRequestDelegate(
    intent: Intent
): Lazy<T> = LazyUtils.delegate {
    intent.getSerializableExtra(EXTRA_NAME) as T
}

/**
 * The writer and both readers share this key.
 */
private const val EXTRA_NAME = "ActivityRequestExtra"
