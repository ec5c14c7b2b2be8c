package editTask.designControls.di

import com.zalmefen.editTaskImpl.pages.additionalControls.design.android.DesignAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenterFactory

/**
 * The design additional-controls page's graph, a child of the task editor's graph, written from the
 * tree's `DaggerEditTaskComponent` (the members it implements) and the page's callers.
 */
interface DesignAdditionalControlsComponent {

    fun getPresenter(): DesignAdditionalControlsPresenterFactory

    fun injectFragment(fragment: DesignAdditionalControlsFragment)

    interface DesignAdditionalControlsSubcomponentBuilder {
        fun build(module: DesignAdditionalControlsModule): DesignAdditionalControlsComponent
    }
}
