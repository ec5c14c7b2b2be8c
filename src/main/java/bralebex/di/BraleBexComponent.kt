/*
 * Declares the BraleBex graph. Its factory takes a BraleBexModule and the AppComponent and returns
 * a component that injects a BraleBexViewModel.
 */
package bralebex.di

import com.zalmefen.braleBexImpl.main.presentation.BraleBexViewModel
import app.di2.AppComponent

internal interface BraleBexComponent {

    fun inject(viewModel: BraleBexViewModel)

    interface BraleBexComponentFactory {

        fun create(
            module: BraleBexModule,
            dependencies: AppComponent
        ): BraleBexComponent
    }
}
