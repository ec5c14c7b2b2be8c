package house

import com.zalmefen.editTaskImpl.pages.additionalControls.house.android.HouseAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenterFactory

/**
 * The house additional-controls page's graph, a child of the task editor's graph, written from the
 * tree's `DaggerEditTaskComponent` (the members it implements) and the page's callers.
 */
interface HouseAdditionalControlsComponent {

    fun getPresenter(): HouseAdditionalControlsPresenterFactory

    fun injectFragment(fragment: HouseAdditionalControlsFragment)

    interface HouseAdditionalControlsSubcomponentBuilder {
        fun build(module: ComponentScope): HouseAdditionalControlsComponent
    }
}
