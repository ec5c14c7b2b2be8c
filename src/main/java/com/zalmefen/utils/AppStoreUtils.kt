/*
 * Checks whether a store app is installed by asking the package manager for its package; both
 * public checks go through one private lookup.
 */
package com.zalmefen.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells which app stores are installed on the device, by their packages.
 */
object AppStoreUtils {

    private const val PLAY_STORE_PACKAGE = "com.android.vending"
    private const val HUAWEI_APP_GALLERY_PACKAGE = "com.huawei.appmarket"

    fun isPlayStoreInstalled(context: Context): Boolean =
        isInstalled(context, PLAY_STORE_PACKAGE)

    fun isHuaweiAppGalleryInstalled(context: Context): Boolean =
        isInstalled(context, HUAWEI_APP_GALLERY_PACKAGE)

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        // Flag 0 asks for no extra details, because only whether the lookup succeeds matters.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // A package the manager does not know gives false; any other exception propagates.
        false
    }
}
