/*
 * Declares a standalone Dagger component that takes app-wide bindings from AppComponent's
 * provision methods. Its factory binds the request and a CoroutineContext into the graph, and
 * TaskCreationSuccessModule uses both of them.
 */
package di.taskcreationsuccess

import app.di2.AppComponent
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import com.zalmefen.taskCreationSuccessImpl.android.TaskCreationSuccessFragment
import dagger.BindsInstance
import dagger.Component
import kotlin.coroutines.CoroutineContext

@Component(
	modules = [TaskCreationSuccessModule::class],
	dependencies = [AppComponent::class]
)
interface TaskCreationSuccessComponent {

	fun inject(fragment: TaskCreationSuccessFragment)

	@Component.Factory
	interface ComponentFactory {

		fun create(
			@BindsInstance request: TaskCreationSuccessRequest,
            @BindsInstance coroutineContext: CoroutineContext,
			appDependencies: AppComponent
		): TaskCreationSuccessComponent
	}
}
