/*
 * Abstracts how the progress presenter is built for a given info fragment, so callers need no
 * constructor details.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android.ChangeCardForExecutorInfoFragment

interface ChangeCardForExecutorInfoPresenterFactory {
    fun createPresenter(fragment: ChangeCardForExecutorInfoFragment): ChangeCardForExecutorInfoProgressPresenter
}
