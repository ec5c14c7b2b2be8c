/*
 * Provides the init info, reducer, presenter factory and controller for
 * TaskCreationSuccessComponent. The request and CoroutineContext come from the factory's bound
 * instances, while Context and BaseControllerDependencies have to be exposed by AppComponent. The
 * module has no constructor state, so Dagger can create it without an instance being passed in.
 */
package di.taskcreationsuccess

import android.content.Context
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import com.zalmefen.taskCreationSuccessImpl.android.TaskCreationSuccessFragment
import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessController
import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessPresenter
import dagger.Module
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import state.EmptyStateReducer
import taskcreation.init.TaskCreationInitInfo

@Module
class TaskCreationSuccessModule {

    /**
     * Copies four request fields into a TaskCreationInitInfo, which only the controller consumes.
     */
    @Provides
    fun createInitInfo(
        request: TaskCreationSuccessRequest
    ): TaskCreationInitInfo {
        return TaskCreationInitInfo(
            subcategoryId = request.subcategoryId,
            taskId = request.taskId,
            creationSource = request.creationSource,
            promoCodeWarning = request.promoCodeWarning
        )
    }

    /**
     * This provider has no scope, so the presenter factory and the controller each get their own
     * EmptyStateReducer.
     */
    @Provides
    fun createReducer(): EmptyStateReducer = EmptyStateReducer()

    @Provides
    fun providePresenterFactory(
        reducer: EmptyStateReducer
    ): TaskCreationSuccessPresenterFactory {
        return object : TaskCreationSuccessPresenterFactory {
            override fun createPresenter(
                fragment: TaskCreationSuccessFragment
            ): TaskCreationSuccessPresenter {
                return TaskCreationSuccessPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment
                )
            }
        }
    }

    /**
     * The return type is inferred from the expression. The bound CoroutineContext is passed as
     * defaultDispatcher, and Context comes from AppComponent.
     */
    @Provides
    fun provideController(
        context: Context,
        coroutineContext: CoroutineContext,
        reducer: EmptyStateReducer,
        controllerDependencies: BaseControllerDependencies,
        initInfo: TaskCreationInitInfo
    ) = TaskCreationSuccessController(
        defaultDispatcher = coroutineContext,
        updater = reducer,
        dependencies = controllerDependencies,
        context = context,
        initInfo = initInfo
    )
}
