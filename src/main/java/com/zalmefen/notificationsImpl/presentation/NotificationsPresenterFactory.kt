/*
 * Factory contract building a NotificationsPresenter bound to a given NotificationsFragment
 * instance.
 */
package com.zalmefen.notificationsImpl.presentation

import com.zalmefen.notificationsImpl.android.NotificationsFragment

interface NotificationsPresenterFactory {
    fun create(fragment: NotificationsFragment): NotificationsPresenter
}
