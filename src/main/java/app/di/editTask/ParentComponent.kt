package app.di.editTask

import app.di.renew.RenewAdditionalControlsComponent
import app.di2.AppComponent
import app.trucking.di.TruckingAdditionalControlsComponent
import com.zalmefen.editTaskImpl.android.EditTaskFragment
import com.zalmefen.editTaskImpl.presentation.EditTaskPresenterFactory
import courieradditionalcontrols.CourierAdditionalControlsComponent
import editTask.designControls.di.DesignAdditionalControlsComponent
import house.HouseAdditionalControlsComponent
import teachingadditionalcontrols.TeachingAdditionalControlsComponent
import telnorio.TelnoRioComponent

/**
 * The task editor's graph, written from the tree's `DaggerEditTaskComponent` (the members it
 * implements) and its callers: the editor's fragment and the seven additional-controls pages, whose
 * graphs are built from it and share its store and interactors.
 */
interface ParentComponent {

    fun getEditTaskPresenter(): EditTaskPresenterFactory

    fun injectEditTaskFragment(fragment: EditTaskFragment)

    fun houseControlsBuilder(): HouseAdditionalControlsComponent.HouseAdditionalControlsSubcomponentBuilder

    fun autoControlsBuilder(): TelnoRioComponent.Factory

    fun designControlsBuilder(): DesignAdditionalControlsComponent.DesignAdditionalControlsSubcomponentBuilder

    fun teachingControlsBuilder(): TeachingAdditionalControlsComponent.TeachingAdditionalControlsSubcomponentBuilder

    fun courierControlsBuilder(): CourierAdditionalControlsComponent.CourierAdditionalControlsSubcomponentBuilder

    fun renewControlsBuilder(): RenewAdditionalControlsComponent.Factory

    fun truckingControlsBuilder(): TruckingAdditionalControlsComponent.TruckingAdditionalControlsComponentFactory

    interface EditTaskComponentFactory {
        fun create(component: AppComponent, module: EditTaskModule): ParentComponent
    }
}
