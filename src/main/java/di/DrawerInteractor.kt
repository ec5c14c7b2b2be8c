package di

import app.navigationmenu.di.DrawerComponent
import com.zalmefen.navigationMenuImpl.pages.drawer.android.DrawerFragment
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerPresenter
import kotlinx.coroutines.Job

/**
 * The drawer's graph as its view model keeps it: attach() injects a drawer fragment's controller,
 * presenter.attach() makes the fragment's presenter.
 */
class DrawerInteractor internal constructor(private val component: DrawerComponent) {

    /** The scope the drawer's work runs under; cancelling it stops the drawer's coroutines. */
    class Params(val scope: Job)

    val presenter = Presenter(component)

    internal fun attach(fragment: DrawerFragment) {
        component.injectDrawerFragment(fragment)
    }

    class Presenter internal constructor(private val component: DrawerComponent) {
        internal fun attach(fragment: DrawerFragment): DrawerPresenter =
            component.getDrawerPresenter().create(fragment)
    }
}
