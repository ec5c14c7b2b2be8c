/*
 * Declares the per-screen component for the DalbeDex screen. A Factory builds it from the parent
 * AppComponent and a Dependencies pair. The component then injects the DalbeDexFragment and hands
 * out factories for child components and for the presenter.
 */
package app.welsazo

import app.di.presentation.SuccessSubcomponent
import app.di2.AppComponent
import app.di6.ScreenComponent
import app.jalvovel.RejectComponent
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexPresenterFactory
import finalreject.FinalRejectSubcomponent
import dalbedex.BalanceReplenishmentSubcomponent
import greetings.GreetingsSubcomponent
import kotlin.coroutines.CoroutineContext

internal interface DalbeDexComponent {

    /**
     * Per-screen inputs (the generated graph's form: DaggerDalbeDexComponent). DalbeDexModule unpacks
     * both fields into the DalbeDexController constructor.
     */
    data class Dependencies(
        val viewModelScope: CoroutineContext,
        val request: DalbeDexRequest
    )

    fun inject(fragment: DalbeDexFragment)

    /**
     * Each getter returns a factory rather than a built child, so the caller supplies that child's
     * own inputs when creating it.
     */
    fun getRejectComponent(): RejectComponent.Factory

    fun getDataComponent(): BalanceReplenishmentSubcomponent.Factory

    fun getPresentationComponent(): DalbeDexPresenterFactory

    fun getDataComponent3(): ScreenComponent.Factory

    fun getFeedbackComponent(): SuccessSubcomponent.Factory

    fun getDataComponent2(): FinalRejectSubcomponent.Factory

    fun getReviewComponent(): GreetingsSubcomponent.Factory

    interface Factory {

        fun create(
            parentComponent: AppComponent,
            dependencies: Dependencies
        ): DalbeDexComponent
    }
}
