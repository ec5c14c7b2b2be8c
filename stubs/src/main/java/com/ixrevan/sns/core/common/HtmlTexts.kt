// Stand-ins for the ixrevan SNS SDK's text helpers (com.ixrevan.sns.core.common; missing from the vendored SDK): the SDK's
// text of the first key that has one (its strings, here the app's string resources of that name), a form field's label,
// enabling a form's fields, the app's settings.
package com.ixrevan.sns.core.common

import android.content.Context

/** The text of the first of keys that has one; empty when none has. */
fun Context.getLocalizedString(vararg keys: String): String {
    for (key in keys) {
        val id = resources.getIdentifier(key, "string", packageName)
        if (id != 0) return getString(id)
    }
    return ""
}

/** The id of the SDK's string key; 0 when it has none. */
fun Context.getStringIdentifier(key: String): Int = resources.getIdentifier(key, "string", packageName)

/** The SDK's text of key; empty when it has none. */
fun Context.getStringByKey(key: String): String = getLocalizedString(key)

/** A form field's label: its text, marked "*" when the field is required. */
fun String.toFieldLabel(context: Context, isRequired: Boolean): CharSequence = if (isRequired) "$this *" else this

fun android.view.ViewGroup.setChildrenEnabled(enabled: Boolean) {
    for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
}

/** Opens the system settings of the app (e.g. to allow the camera). */
fun android.app.Activity.openAppSettings() {
    startActivity(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", packageName, null)))
}
