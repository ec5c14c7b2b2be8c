package com.zalmefen.notificationsImpl.interactors

import app.notifications.domain.NotificationsDataSource
import errors2.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The number of unread notifications: the data source's count now and each later change of it.
 */
class ObserveUnreadNotificationsNumber(private val gateway: NotificationsDataSource) {

    sealed class Result {
        data class Success(val unreadNotificationsNumber: Int) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Flow<Result> = gateway.observeUnreadCount().map { result ->
        when (result) {
            is NotificationsDataSource.UnreadCountResult.Success -> Result.Success(result.unreadNotificationsNumber)
            is NotificationsDataSource.UnreadCountResult.Error -> Result.Error(result.networkError)
        }
    }
}
