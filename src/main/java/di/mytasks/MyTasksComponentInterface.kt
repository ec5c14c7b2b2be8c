package di.mytasks

import app.di2.AppComponent
import com.zalmefen.myTasksImpl.android.MyTasksFragment
import com.zalmefen.myTasksImpl.presentation.MyTasksPresenterFactory
import executor.tasks.di.ExecutorTasksComponent
import gardetia.di.GardeTiaComponent

/**
 * The my tasks screen's graph: its presenter factory, the fragment's injection, and the graphs of
 * its two pages, which share its repository and loader.
 */
interface MyTasksComponentInterface {

    fun presentation(): MyTasksPresenterFactory

    fun injectMyTasks(fragment: MyTasksFragment)

    fun executorComponentBuilder(): ExecutorTasksComponent.Factory

    fun customerComponentBuilder(): GardeTiaComponent.Factory

    interface Factory {
        fun create(myTasksModule: MyTasksModule, appComponent: AppComponent): MyTasksComponentInterface
    }
}
