/*
 * Builds the task-finished controller and the arbitration presenter factory, each around a
 * DialogStateReducer created here with no inputs. The controller runs on the IO dispatcher joined
 * with the module's job. Presenters are built later, per fragment and request, through the private
 * factory.
 */
package obralia.di

import com.zalmefen.finishTask.TaskFinishedForExecutorArbitrationRequest
import com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android.GarleVelArbitrationFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dialogstate.DialogStateReducer
import kotlinx.coroutines.Job
import taskfinish.NordeTecBinder
import taskfinish.TaskFinishedController

class ObraLiaModule(private val job: Job) {

    /**
     * ioCoroutineDispatcher + job merges into one context, so coroutines started in it are
     * cancelled together with the module's job.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: DialogStateReducer,
    ) = TaskFinishedController(
        baseControllerDependencies,
        ioCoroutineDispatcher + job,
        reducer,
    )

    fun provideArbitrationPresenterFactory(
        reducer: DialogStateReducer,
    ): ArbitrationPresenterFactory = ArbitrationPresenterFactoryImpl(
        reducer,
    )

    fun provideReducer() = DialogStateReducer()

    private class ArbitrationPresenterFactoryImpl(
        private val reducer: DialogStateReducer,
    ) : ArbitrationPresenterFactory {

        override fun createPresenter(
            fragment: GarleVelArbitrationFragment,
            request: TaskFinishedForExecutorArbitrationRequest
        ): NordeTecBinder {
            // The fragment fills both the second and third slots. The reducer is the one given to
            // this factory, so every presenter it builds shares it.
            return NordeTecBinder(
                reducer,
                fragment,
                fragment,
                request
            )
        }
    }
}
