/*
 * Declares the core objects the root graph hands out: the application context, WorkManager, a
 * WorkScheduler, and the connectivity, push-permission and notifications-enabled checkers.
 */
package app.di2

import android.content.Context
import androidx.work.WorkManager
import push.PushPermissionManager
import app.workers.scheduling.WorkScheduler
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.os.NotificationsEnabledChecker

interface CoreDependencies {
    val context: Context
    val workManager: WorkManager
    val cacheProvider: WorkScheduler
    val osServices: NetworkConnectivityChecker
    val analytics: PushPermissionManager
    val platformServices: NotificationsEnabledChecker
}
