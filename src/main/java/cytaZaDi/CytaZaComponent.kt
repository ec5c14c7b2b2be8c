/*
 * Builds the photo tips sheet's objects from the verification graph at construction. One reducer
 * is shared by the controller and the presenter factory. The controller's coroutines run in the
 * app context plus the sheet's job. inject sets the controller on the sheet through its members
 * injector.
 */
package cytaZaDi

import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.android.CytaZaBottomSheetDialogFragment
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.android.CytaZaBottomSheetDialogFragmentMembersInjector
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.interactors.CytaZaReducer
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.presentations.CytaZaController
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.presentations.CytaZaPresenter
import di.VerificationComponent
import kotlinx.coroutines.Job

/** The photo tips sheet's job. */
class CytaZaModule(val scope: Job)

/**
 * The simplified verification's photo tips sheet graph.
 */
class CytaZaComponent(parent: VerificationComponent, module: CytaZaModule) {
    private val reducer = CytaZaReducer(parent.dataLocker, parent.repository)
    /**
     * Cancelling the sheet's job stops the controller's coroutines; the server URL resolver comes
     * from the app graph.
     */
    private val controller = CytaZaController(
        parent.app.baseControllerDependencies, parent.app.osInfo + module.scope, reducer, parent.resources,
        parent.updateVerification, parent.app.serverUrlResolver
    )
    private val presenterFactory = CytaZaPresenter.Factory(reducer)

    fun inject(fragment: CytaZaBottomSheetDialogFragment) {
        CytaZaBottomSheetDialogFragmentMembersInjector.injectController(fragment, controller)
    }

    fun presenterFactory() = presenterFactory

    /**
     * Each create builds a new component with its own reducer.
     */
    class Factory(private val parent: VerificationComponent) {
        fun create(module: CytaZaModule) = CytaZaComponent(parent, module)
    }
}
