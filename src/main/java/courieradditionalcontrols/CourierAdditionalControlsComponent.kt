package courieradditionalcontrols

import com.zalmefen.editTaskImpl.pages.additionalControls.courier.android.CourierAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsPresenterFactory

/**
 * The courier additional-controls page's graph, a child of the task editor's graph, written from the
 * tree's `DaggerEditTaskComponent` (the members it implements) and the page's callers.
 */
interface CourierAdditionalControlsComponent {

    fun getPresenter(): CourierAdditionalControlsPresenterFactory

    fun injectFragment(fragment: CourierAdditionalControlsFragment)

    interface CourierAdditionalControlsSubcomponentBuilder {
        fun build(module: CourierAdditionalControlsModule): CourierAdditionalControlsComponent
    }
}
