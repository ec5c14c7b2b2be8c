/*
 * Child graph that injects CaltaRixFragment, using CaltaRixProviders together with bindings
 * inherited from its parent.
 */
package trial.details.di

import com.zalmefen.trialImpl.pages.details.android.CaltaRixFragment
import dagger.BindsInstance
import dagger.Subcomponent
import kotlin.coroutines.CoroutineContext

@Subcomponent(
    modules = [CaltaRixProviders::class]
)
internal interface CaltaRixComponent {

    fun inject(fragment: CaltaRixFragment)

    @Subcomponent.Factory
    interface Factory {
        // The coroutine context bound here becomes the controller's default context in
        // CaltaRixProviders.
        fun create(
            @BindsInstance coroutineContext: CoroutineContext,
        ): CaltaRixComponent
    }
}
