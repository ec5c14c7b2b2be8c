// Stand-in for RuStore core's helpers (ru.rustore.sdk.core.util): is RuStore there, which service to bind, safe resume and unbind.
package ru.rustore.sdk.core.util

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object RuStoreUtils {
    /** The RuStore app's package. */
    const val RUSTORE_PACKAGE = "ru.vk.store"

    /** Whether the RuStore app is installed. */
    @JvmStatic
    fun isRuStoreInstalled(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo(RUSTORE_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}

/** Of the services found for an intent, the one the RuStore app itself provides, or null. */
fun List<ResolveInfo>.getRuStoreServiceComponent(): ComponentName? =
    firstOrNull { it.serviceInfo?.packageName == RuStoreUtils.RUSTORE_PACKAGE }
        ?.serviceInfo
        ?.let { ComponentName(it.packageName, it.name) }

/** Unbinds, ignoring a connection that is no longer bound. */
fun Context.unbindServiceSafely(connection: ServiceConnection) {
    try {
        unbindService(connection)
    } catch (e: IllegalArgumentException) {
        // Already unbound.
    }
}

/** Resumes with value unless the continuation is already finished or cancelled. */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) resume(value)
}

/** Resumes with the error unless the continuation is already finished or cancelled. */
fun <T> CancellableContinuation<T>.resumeWithExceptionIfActive(error: Throwable) {
    if (isActive) resumeWithException(error)
}
