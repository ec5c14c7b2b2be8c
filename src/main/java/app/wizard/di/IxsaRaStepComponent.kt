/*
 * Declares a Dagger subcomponent built from IxsaRaStepModule plus three bound instances: the step
 * request, AppComponent and FcmDependencies.
 */
package app.wizard.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [IxsaRaStepModule::class])
interface IxsaRaStepComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Binding the request as an instance makes it injectable anywhere in this graph, including
         * into IxsaRaStepFragment and whatever PresenterFactory needs.
         */
        fun create(
                @BindsInstance initInfo: IxsaRaStepRequest,
                @BindsInstance dependencies: AppComponent,
                @BindsInstance legacyDependencies: FcmDependencies,
                module: IxsaRaStepModule
        ): IxsaRaStepComponent
    }

    fun getPresenter(): PresenterFactory

    fun inject(fragment: IxsaRaStepFragment)
}
