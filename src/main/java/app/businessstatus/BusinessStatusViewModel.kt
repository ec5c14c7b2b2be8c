/*
 * Builds a Dagger component from the request and the app component, then has it inject the screen
 * dependencies and the reducer into the view model while it is being constructed. The base class
 * reads them back through screenResources and uiStateReducer. createFactory wraps the constructor
 * so that ViewModelProvider can pass in the request.
 */
package app.businessstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fenredex.DaggerBusinessStatusComponent
import app.fenredex.BriraTroComponent
import app.fenredex.BriraTroModule
import app.di2.AppComponent
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies

class BusinessStatusViewModel(
    request: BusinessStatusRequest
) : BaseComposeScreenViewModel<BusinessStatusState, BusinessStatusEvent>() {

    override fun handleEvent(event: BusinessStatusEvent) {
    }

    /**
     * Set by interactor.inject in init; reading screenResources before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screen: ComposeRootDependencies
    lateinit var reducer: BusinessStatusReducer
    val interactor: BriraTroComponent = DaggerBusinessStatusComponent.builder()
        .create(BriraTroModule(request), AppComponent.get())

    init {
        interactor.inject(this)
    }

    override val screenResources: ComposeRootDependencies get() = screen

    override val uiStateReducer: BusinessStatusReducer get() = reducer

    companion object {

        fun createFactory(request: BusinessStatusRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked: every requested class receives a
                    // BusinessStatusViewModel.
                    return BusinessStatusViewModel(request = request) as T
                }
            }
        }
    }
}
