package app.zenreria

import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.android.TeldeRaListFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.PresenterFactory
import dagger.Subcomponent

@Subcomponent(
    modules = [TeldeRaListModule::class]
)
/**
 * TeldeRaListModule takes a Job in its constructor, so whoever creates this subcomponent
 * must pass a module instance.
 */
interface TeldeRaListComponent {

    fun bind(fragment: TeldeRaListFragment)

    fun createPresenter(): PresenterFactory
}
