/*
 * Builds one about-me page's objects eagerly when constructed, on top of the parent verification
 * graph. Every interactor uses the parent's DataLocker and repository, so it acts on the same data
 * as the host's interactors. One reducer feeds both the controller and the presenter factory. The
 * upload interactor carries an UploadSelectedSubcategories built from that same store and the root
 * graph's services.
 */
package di

import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UploadSelectedSubcategories
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android.IxtaRoFragment
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android.IxtaRoFragmentMembersInjector
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.InitIxtaRo
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.IxtaRoReducer
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.UpdateIxtaRo
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.UploadIxtaRo
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.ValidateIxtaRo
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.presentation.IxtaRoController
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.presentation.IxtaRoPresenter
import kotlinx.coroutines.Job

/**
 * The simplified verification's about-me page graph: saving the text uploads the ticked
 * subcategories too.
 */
class IxtaRoComponent(parent: VerificationComponent, request: VerificationRequest, scope: Job) {
    private val app = parent.app
    /**
     * Handed to both the controller and the presenter factory, so presenters read the reducer this
     * controller updates.
     */
    private val reducer = IxtaRoReducer(parent.dataLocker, parent.repository)
    /**
     * Built at construction, not on demand. Its coroutine context joins the root graph's osInfo
     * with the caller's job, so cancelling that job ends the page's work.
     */
    private val controller = IxtaRoController(
        app.osInfo + scope, reducer, app.baseControllerDependencies,
        InitIxtaRo(parent.dataLocker, parent.repository),
        UpdateIxtaRo(parent.dataLocker, parent.repository),
        ValidateIxtaRo(parent.dataLocker, parent.repository),
        UploadIxtaRo(
            app.saveIxtaRo(), parent.dataLocker, parent.repository, app.ratingsApi,
            UploadSelectedSubcategories(parent.dataLocker, parent.repository, app.saveSubcategories(), app.appSettings, app.ratingsFormatter)
        ),
        parent.analytics, request, parent.resources
    )
    private val presenterFactory = IxtaRoPresenter.Factory(reducer, parent.resources)

    /**
     * Every fragment injected from this component receives the same controller.
     */
    fun inject(fragment: IxtaRoFragment) {
        IxtaRoFragmentMembersInjector.injectController(fragment, controller)
    }

    fun presenterFactory() = presenterFactory
}
