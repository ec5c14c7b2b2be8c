/*
 * Provider functions wire the description-editing screen. The reducer, built from the data locker
 * and the repository, is passed into both the presenter factory and the controller, so the two
 * share it when the caller supplies one instance. The controller's coroutine context joins the
 * thread-pool dispatcher with the module's job, so cancelling that job cancels the controller's
 * work.
 */
package branoVan

import app.addoffer.pricing.SbrRepositoryView
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editDescription.android.EditDescriptionFragment
import com.zalmefen.addOfferImpl.pages.editDescription.interactors.EditDescriptionReducer
import com.zalmefen.addOfferImpl.pages.editDescription.interactors.UpdateDescription
import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionController
import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionPresenter
import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * Parent job for the controller's context; whoever constructs the module decides when it is
 * cancelled.
 */
class EditDescriptionModule(private val job: Job) {
    fun providePresenterFactory(reducer: EditDescriptionReducer): EditDescriptionPresenterFactory {
        return PresenterFactoryImpl(reducer)
    }

    /**
     * The constructor takes the data locker first and the repository second, the reverse of this
     * function's parameter order.
     */
    fun provideReducer(repository: SbrRepositoryView, dataLocker: DataLocker): EditDescriptionReducer {
        return EditDescriptionReducer(dataLocker, repository)
    }

    fun provideUpdateDescription(
        offerEditorRepository: SbrRepositoryView,
        dataLocker: DataLocker
    ): UpdateDescription {
        return UpdateDescription(offerEditorRepository, dataLocker)
    }

    fun provideController(
        deps: BaseControllerDependencies,
        dispatcher: CachedThreadPoolDispatcher,
        reducer: EditDescriptionReducer,
        pageRouter: AddOfferPresenter,
        updateDescription: UpdateDescription,
    ): EditDescriptionController {
        // Adding job to the dispatcher gives one context that carries both. Coroutines launched in
        // it use the pool threads and end when job is cancelled.
        return EditDescriptionController(
            dispatcher + job,
            deps,
            reducer,
            pageRouter,
            updateDescription
        )
    }

    private class PresenterFactoryImpl(private val reducer: EditDescriptionReducer) :
        EditDescriptionPresenterFactory {
        override fun createPresenter(fragment: EditDescriptionFragment): EditDescriptionPresenter {
            // The fragment is passed twice, in the first and third positions, so it fills two of
            // the presenter's roles.
            return EditDescriptionPresenter(fragment, reducer, fragment)
        }
    }
}
