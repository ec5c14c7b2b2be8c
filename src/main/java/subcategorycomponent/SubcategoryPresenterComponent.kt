/*
 * Wires the simplified verification's subcategory page from the parent verification component and
 * the page's own job and request. One reducer is built per component and passed to both the
 * controller and the presenter factory, so the presenter shows the state the controller produces.
 * The controller also gets the parent's verification interactors, analytics and a router for this
 * request's category.
 */
package subcategorycomponent

import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationEffect
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.android.SubcategoryFragment
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.android.SubcategoryFragmentMembersInjector
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.interactors.SubcategoryReducer
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.navigation.SubcategoryRequest
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.presentation.SubcategoryController
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.presentation.SubcategoryPresenter
import di.VerificationComponent
import kotlinx.coroutines.Job

/** The subcategory page's job and request. */
class SubcategoryPresenterDependencies(val job: Job, val request: SubcategoryRequest)

/**
 * The simplified verification's subcategory page graph.
 */
class SubcategoryPresenterComponent(parent: VerificationComponent, dependencies: SubcategoryPresenterDependencies) {
    /**
     * Built over the parent's data locker and repository, so the page reads and writes the same
     * stored verification data as the parent.
     */
    private val reducer = SubcategoryReducer(parent.dataLocker, parent.repository)
    private val controller = SubcategoryController(
        parent.app.baseControllerDependencies, parent.app.osInfo + dependencies.job, reducer, dependencies.request,
        parent.updateVerification, parent.getVerification, parent.analytics,
        parent.router(VerificationEffect.Subcategory(dependencies.request.categoryId))
    )
    /**
     * The presenter factory takes the same reducer instance as the controller, along with the
     * request and the parent's resources.
     */
    private val presenterFactory = SubcategoryPresenter.Factory(reducer, dependencies.request, parent.resources)

    fun inject(fragment: SubcategoryFragment) {
        SubcategoryFragmentMembersInjector.injectController(fragment, controller)
    }

    fun presenterFactory() = presenterFactory

    /**
     * Each build call creates a new component, and with it a new reducer, controller and presenter
     * factory, for that page's job and request.
     */
    class Builder(private val parent: VerificationComponent) {
        fun build(dependencies: SubcategoryPresenterDependencies) = SubcategoryPresenterComponent(parent, dependencies)
    }
}
