/*
 * Declares how a CheckSelfEmployedViewModel receives its dependencies by injection.
 */
package app.businessstatus.di

import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedViewModel

interface CheckSelfEmployedInjector {
    fun inject(viewModel: CheckSelfEmployedViewModel)
}
