/*
 * Declares the Dagger bindings the push notification code draws on. None of the methods carries a
 * scope, so each request builds a new mapper, listener or event processor from whatever the graph
 * supplies. The factories in this package call these methods.
 */
package fcmmodule

import android.content.Context
import app.prefs.AppSettings
import app.prefs.SettingsStore
import com.zalmefen.fcm.data.NotificationDataMapper
import com.zalmefen.fcm.data.PushNotificationMapper
import com.zalmefen.fcm.data.ShowSystemNotificationImpl
import com.zalmefen.fcm.domain.ApplicationEventSender
import com.zalmefen.fcm.domain.NotificationListener
import com.zalmefen.fcm.domain.ProcessApplicationEvent
import com.zalmefen.fcm.notification.NotificationHelper
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import profile.ReloadCurrentProfile

/**
 * The push service's own bindings: the two push mappers, the listener that shows a push in the
 * system bar, and the handler of the application events a push carries.
 */
@Module
class FcmModule {

    /**
     * The parameters come in settings-then-context order, but the mapper's constructor takes the
     * context first.
     */
    @Provides
    fun provideNotificationDataMapper(settingsStore: SettingsStore, context: Context): NotificationDataMapper =
        NotificationDataMapper(context, settingsStore)

    @Provides
    fun providePushNotificationMapper(context: Context): PushNotificationMapper =
        PushNotificationMapper(context)

    /**
     * Consumers ask for the NotificationListener interface and receive ShowSystemNotificationImpl,
     * which is also given the FeaturingManager.
     */
    @Provides
    fun provideShowSystemNotification(
        appSettings: AppSettings,
        settingsStore: SettingsStore,
        notificationHelper: NotificationHelper,
        featuringManager: FeaturingManager
    ): NotificationListener = ShowSystemNotificationImpl(appSettings, settingsStore, notificationHelper, featuringManager)

    @Provides
    fun provideProcessApplicationEvent(
        applicationEventSender: ApplicationEventSender,
        reloadCurrentProfile: ReloadCurrentProfile
    ): ProcessApplicationEvent = ProcessApplicationEvent(applicationEventSender, reloadCurrentProfile)
}
