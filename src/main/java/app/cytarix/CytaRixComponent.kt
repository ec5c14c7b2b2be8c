package app.cytarix

import com.zalmefen.trialImpl.pages.tariffs.android.CytaRixFragment
import dagger.BindsInstance
import dagger.Subcomponent
import kotlin.coroutines.CoroutineContext

@Subcomponent(modules = [CytaRixModule::class])
internal interface CytaRixComponent {

    @Subcomponent.Factory
    interface Factory {

        /**
         * The context bound here is the one CytaRixModule hands to CytaRixController.
         */
        fun create(
            @BindsInstance coroutineContext: CoroutineContext
        ): CytaRixComponent
    }

    fun inject(fragment: CytaRixFragment)
}
