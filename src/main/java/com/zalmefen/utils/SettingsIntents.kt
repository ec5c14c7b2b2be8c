/*
 * Fills the given Intent to open this app's notification settings or its app-details screen, with
 * a new task and no recents entry, and returns that same intent.
 */
package com.zalmefen.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

fun Intent.notificationSettingsIntent(context: Context): Intent {
    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    // From API 26 the package goes in EXTRA_APP_PACKAGE; older releases get the "app_package" and
    // "app_uid" extras instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    } else {
        putExtra("app_package", context.packageName)
        putExtra("app_uid", context.applicationInfo.uid)
    }
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    return this
}

fun Intent.appDetailsSettingsIntent(context: Context): Intent {
    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    addCategory(Intent.CATEGORY_DEFAULT)
    data = Uri.fromParts("package", context.packageName, null)
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    return this
}
