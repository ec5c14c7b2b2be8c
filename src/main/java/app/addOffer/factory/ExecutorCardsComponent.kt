/*
 * Dagger subcomponent over ExecutorCardsModule that exposes the presenter factory the module
 * builds and injects dependencies into ExecutorCardsFragment.
 */
package app.addOffer.factory

import com.zalmefen.addOfferImpl.pages.executorCards.android.ExecutorCardsFragment
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsPresenterFactory
import dagger.Subcomponent

@Subcomponent(
    modules = [ExecutorCardsModule::class]
)
interface ExecutorCardsComponent {

    val presentationModule: ExecutorCardsPresenterFactory

    fun inject(fragment: ExecutorCardsFragment)
}
