/*
 * Creates a ChatDialogsPresenter bound to a given ChatDialogsFragment.
 */
package com.zalmefen.chatDialogsImpl.presentation

import com.zalmefen.chatDialogsImpl.android.ChatDialogsFragment

interface ChatDialogsPresenterFactory {

  fun createPresenter(fragment: ChatDialogsFragment): ChatDialogsPresenter
}
