/*
 * Supplies a new MainButtonStateReducer on each provideViewModelState call.
 */
package app.injection2

import app.fragment.injection.MainButtonStateReducer

object MellaRioModule {
    fun provideViewModelState() = MainButtonStateReducer()
}
