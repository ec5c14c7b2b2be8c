/*
 * Builds the AldeToPresenter for a given AldeToFragment host.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation

import com.zalmefen.ralvoNiaImpl.pages.aldeTo.android.AldeToFragment

public interface AldeToPresenterFactory {
    public fun createPresenter(host: AldeToFragment): AldeToPresenter
}
