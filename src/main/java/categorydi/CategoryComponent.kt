/*
 * Builds the category page's objects once, when the component is constructed: one reducer over the
 * verification's data locker and repository, then one controller and one presenter factory that
 * both hold that same reducer. inject hands the prepared controller to a fragment, and
 * presenterComponent returns the same factory on every call. Factory makes a fresh graph, with a
 * new reducer and controller, for each module.
 */
package categorydi

import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationEffect
import com.zalmefen.verificationSimplifiedImpl.pages.category.android.CategoryFragment
import com.zalmefen.verificationSimplifiedImpl.pages.category.android.CategoryFragmentMembersInjector
import com.zalmefen.verificationSimplifiedImpl.pages.category.interactors.CategoryReducer
import com.zalmefen.verificationSimplifiedImpl.pages.category.presentation.CategoryController
import com.zalmefen.verificationSimplifiedImpl.pages.category.presentation.CategoryPresenter
import di.VerificationComponent
import kotlinx.coroutines.Job

/** The category page's job. */
class CategoryModule(val scope: Job)

/**
 * The simplified verification's category page graph.
 */
class CategoryComponent(parent: VerificationComponent, module: CategoryModule) {
    private val reducer = CategoryReducer(parent.dataLocker, parent.repository)
    /**
     * The page's job is added to the coroutine context the controller receives.
     */
    private val controller = CategoryController(
        parent.app.baseControllerDependencies, parent.app.osInfo + module.scope, reducer, parent.updateVerification,
        parent.router(VerificationEffect.Category), parent.analytics
    )
    private val presenterFactory = CategoryPresenter.Factory(reducer, parent.resources)

    fun inject(fragment: CategoryFragment) {
        CategoryFragmentMembersInjector.injectController(fragment, controller)
    }

    fun presenterComponent() = presenterFactory

    class Factory(private val parent: VerificationComponent) {
        fun create(module: CategoryModule) = CategoryComponent(parent, module)
    }
}
