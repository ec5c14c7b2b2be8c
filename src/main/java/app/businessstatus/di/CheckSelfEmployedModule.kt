/*
 * Supplies a new CheckSelfEmployedReducer on each providePresenter call and needs no dependencies.
 */
package app.businessstatus.di

import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedReducer

class CheckSelfEmployedModule {

    fun providePresenter(): CheckSelfEmployedReducer {
        return CheckSelfEmployedReducer()
    }
}
