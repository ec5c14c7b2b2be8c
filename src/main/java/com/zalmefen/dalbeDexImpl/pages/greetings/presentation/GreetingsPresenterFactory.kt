/*
 * Creates a GreetingsPresenter for a given GreetingsFragment.
 */
package com.zalmefen.dalbeDexImpl.pages.greetings.presentation

import com.zalmefen.dalbeDexImpl.pages.greetings.android.GreetingsFragment

internal interface GreetingsPresenterFactory {

    fun create(fragment: GreetingsFragment): GreetingsPresenter
}
