// Stand-in for the RuStore analytics SDK's event data helper (ru.vk.store.sdk.analytics toBundle), which the vendored analytics package lacks.
package ru.vk.store.sdk.analytics

import android.os.Bundle

/** The event's properties as the Bundle the analytics service takes: one string extra a key. */
fun Map<String, String>.toBundle(): Bundle = Bundle().apply { forEach { (key, value) -> putString(key, value) } }
