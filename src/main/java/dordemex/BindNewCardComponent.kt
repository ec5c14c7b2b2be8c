/*
 * Dagger subcomponent that injects BindNewCardFragment and supplies the factory the fragment uses
 * to build its presenter.
 */
package dordemex

import com.zalmefen.tariffsImpl.pages.bindNewCard.android.BindNewCardFragment
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardPresenterFactory
import dagger.Subcomponent

@Subcomponent
internal interface BindNewCardComponent {

    fun inject(fragment: BindNewCardFragment)

    fun createPresenter(): BindNewCardPresenterFactory
}
