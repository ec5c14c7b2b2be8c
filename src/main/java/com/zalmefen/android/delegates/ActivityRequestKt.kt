package com.zalmefen.android.delegates

import android.app.Activity
import android.content.Intent
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.utils.LazyUtils

/**
 * Both readers fetch this with getSerializableExtra under the same key.
 */
fun <T : ActivityRequest> Intent.putActivityRequest(request: T) {
    putExtra("ActivityRequestExtra", request)
}

/**
 * Read on first access, not at creation; the cast is unchecked, so a wrong T fails where the value
 * is used. A nullable T reads an intent without a request (the launcher's MAIN intent) as null.
 */
fun <T : ActivityRequest?> Activity.lazyActivityRequest(): Lazy<T> =
    LazyUtils.lazyNone { readActivityRequest() }

fun <T : ActivityRequest> Intent.lazyIntentRequest(): Lazy<T> =
    LazyUtils.lazyNone { readIntentRequest() }

private fun <T : ActivityRequest> Intent.readIntentRequest(): T =
    getSerializableExtra("ActivityRequestExtra") as T

private fun <T : ActivityRequest?> Activity.readActivityRequest(): T =
    intent.getSerializableExtra("ActivityRequestExtra") as T
