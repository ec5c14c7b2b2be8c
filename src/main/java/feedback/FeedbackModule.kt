/*
 * Builds the feedback page's use case, reducer, presenter factory and controller from dependencies
 * supplied by the caller. GetFeedbackInfo and FeedbackReducer are both made from the selroLio
 * repository and the data locker. The presenter factory and the controller each take a reducer,
 * and the controller also takes a GetFeedbackInfo, so these must be built first. The module's Job
 * is joined to the controller's coroutine context.
 */
package feedback

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.android.FeedbackFragment
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.FeedbackReducer
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.GetFeedbackInfo
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackController
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackPresenter
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackPresenterFactory
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import brabeNo.SelroLioRepository
import kotlinx.coroutines.Job
import app.resources.ResourceProvider

class FeedbackModule(private val job: Job) {
	
	fun provideGetFeedbackInfo(
		repository: SelroLioRepository,
		dataLocker: DataLocker
	) = GetFeedbackInfo(repository, dataLocker)
	
	fun provideFeedbackReducer(
		dataLocker: DataLocker,
		selroLioRepository: SelroLioRepository
	) : FeedbackReducer {
		return FeedbackReducer(dataLocker, selroLioRepository)
	}
	
	fun providePresentationModule(reducer: FeedbackReducer): FeedbackPresenterFactory {
		return object : FeedbackPresenterFactory {
			/**
			 * The fragment fills both the first and the third constructor parameter, so it must
			 * implement both roles. Every create call builds a new presenter around the reducer
			 * passed to providePresentationModule.
			 */
			override fun create(fragment: FeedbackFragment): FeedbackPresenter {
				return FeedbackPresenter(
					fragment,
					reducer,
					fragment
				)
			}
		}
	}
	
	fun provideFeedbackController(
		baseControllerDependencies: BaseControllerDependencies,
		editSelroLio: EditSelroLio,
		selroLioRouter: FinishingActionListener,
		applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
		reducer: FeedbackReducer,
		getFeedbackInfo: GetFeedbackInfo,
		resourcesManager: ResourceProvider
	): FeedbackController {
		// The controller gets the cached thread pool dispatcher combined with job, so cancelling
		// job cancels coroutines running in that context.
		return FeedbackController(
			applicationIoCoroutineDispatcher + job,
			reducer,
			baseControllerDependencies,
			editSelroLio,
			selroLioRouter,
			getFeedbackInfo,
			resourcesManager
		)
	}
}
