/*
 * Builds the page's presenter from the fragment that hosts it.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.presentation

import com.zalmefen.addOfferImpl.pages.executorCards.android.ExecutorCardsFragment

interface ExecutorCardsPresenterFactory {
  fun create(
    fragment: ExecutorCardsFragment
  ): ExecutorCardsPresenter
}
