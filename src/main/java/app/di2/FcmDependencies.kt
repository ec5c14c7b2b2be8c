/*
 * Gathers the objects that push message handling reads: the application event source and sender,
 * the notification helper, a map pin icon factory, the recharge request handler and the trial
 * statistics cache.
 */
package app.di2

import app.container.AppContainer
import com.zalmefen.fcm.domain.ApplicationEventSender
import com.zalmefen.fcm.domain.ApplicationEventSource
import com.zalmefen.fcm.notification.NotificationHelper
import com.zalmefen.recharge.RechargeRequestHandler
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache
import formatting.MapPinIconFactory

/**
 * Dependencies for push message handling; AppComponent extends it, so the root graph hands them out.
 */
interface FcmDependencies {
    val fcmRegistration: ApplicationEventSource
    val fcmSubscriptions: ApplicationEventSender
    val notificationChannel: NotificationHelper
    val userSettings: MapPinIconFactory
    val rechargeRequestHandler: RechargeRequestHandler
    val takeMaxFromTrial: TrialStatisticsCache

    companion object {
        /**
         * Returns the same graph that AppComponent.get returns. This works because AppComponent
         * extends this interface.
         */
        fun factory(): FcmDependencies = AppContainer.component()
    }
}
