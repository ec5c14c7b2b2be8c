/*
 * Declares a trial screen component that injects TrialFragment and exposes four child component
 * factories. Its Factory builds the component from four required arguments: a coroutine context,
 * the TrialRequest, the app component and the FCM dependencies, none of which has a default.
 */
package app.trial.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import app.threeds.di.ThreeDsComponent
import app.trial.bindcard.BindNewCardInjector
import app.cytarix.CytaRixComponent
import com.zalmefen.trial.TrialRequest
import com.zalmefen.trialImpl.android.TrialFragment
import kotlin.coroutines.CoroutineContext
import trial.details.di.CaltaRixComponent

internal interface TrialComponent2 {

    val prolongationComponent: CaltaRixComponent.Factory

    val paymentComponent: CytaRixComponent.Factory

    val payComponent: BindNewCardInjector.Factory

    val trialInfoComponent: ThreeDsComponent.Factory

    fun inject(fragment: TrialFragment)

    interface Factory {
        fun create(
            coroutineContext: CoroutineContext,
            request: TrialRequest,
            appDependencies: AppComponent,
            legacyDependencies: FcmDependencies
        ): TrialComponent2
    }

}
