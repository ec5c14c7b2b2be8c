/*
 * Creates the presenter for a given ZendaLixSelectionFragment; how its dependencies are supplied
 * is left to the implementation.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation

import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android.ZendaLixSelectionFragment

interface ZendaLixSelectionPresenterFactory {
    fun createPresenter(fragment: ZendaLixSelectionFragment): ZendaLixSelectionPresenter
}
