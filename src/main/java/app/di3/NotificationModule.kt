/*
 * Creates ApiService from Retrofit and wraps it in three notification interactors, each needing
 * only that API.
 */
package app.di3

import app.notifications.ApiService
import com.zalmefen.network.interactors.notifications.GetNotificationsList
import com.zalmefen.network.interactors.notifications.MarkAllNotificationsAsVisited
import com.zalmefen.network.interactors.notifications.MarkSingleNotificationAsVisited
import retrofit2.Retrofit

internal object NotificationModule {

    /**
     * The returned type is ApiService from app.notifications, so wiring must request that type,
     * not a notification-named one.
     */
    fun provideNotificationApi(retrofit: Retrofit) = retrofit.create(ApiService::class.java)

    fun provideGetNotificationsList(apiInterface: ApiService) = GetNotificationsList(apiInterface)

    fun provideMarkAllNotificationsAsVisited(apiInterface: ApiService) = MarkAllNotificationsAsVisited(apiInterface)

    fun provideMarkSingleNotificationAsVisited(apiInterface: ApiService) = MarkSingleNotificationAsVisited(apiInterface)

}
