package teachingadditionalcontrols

import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android.TeachingAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsPresenterFactory

/**
 * The teaching additional-controls page's graph, a child of the task editor's graph, written from the
 * tree's `DaggerEditTaskComponent` (the members it implements) and the page's callers.
 */
interface TeachingAdditionalControlsComponent {

    fun getPresenter(): TeachingAdditionalControlsPresenterFactory

    fun injectFragment(fragment: TeachingAdditionalControlsFragment)

    interface TeachingAdditionalControlsSubcomponentBuilder {
        fun build(module: TeachingAdditionalControlsModule): TeachingAdditionalControlsComponent
    }
}
