/*
 * Supplies the controller, presenter factory and reducer for the balance deficit screen. All of
 * them are tied to the one request and job given at construction.
 */
package app.postpayment.di

import dranonix.EmptyStateReducer
import app.postpayment.ui.PostPaymentBalanceDeficitController
import app.postpayment.ui.PostPaymentBalanceDeficitPresenter
import app.postpayment.ui.PostPaymentBalanceDeficitPresenterFactory
import app.resources.ResourceProvider
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android.PostPaymentBalanceDeficitFragment
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitRequest
import kotlinx.coroutines.Job

class PostPaymentBalanceDeficitModule(
    private val job: Job,
    private val request: PostPaymentBalanceDeficitRequest
) {

    /**
     * Adding job to the IO dispatcher gives one coroutine context. The controller's coroutines
     * then run on that pool and stop when job is cancelled.
     */
    fun provideController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EmptyStateReducer,
        baseControllerDependencies: BaseControllerDependencies
    ): PostPaymentBalanceDeficitController =
        PostPaymentBalanceDeficitController(
            baseControllerDependencies,
            applicationIoCoroutineDispatcher + job,
            reducer,
            request
        )

    fun provideEmptyStatePresenterFactory(
        reducer: EmptyStateReducer,
        resourceProvider: ResourceProvider
    ): PostPaymentBalanceDeficitPresenterFactory = object : PostPaymentBalanceDeficitPresenterFactory {

        // The fragment fills two constructor parameters. The request comes from this module and
        // the resource provider from the caller.
        override fun create(fragment: PostPaymentBalanceDeficitFragment): PostPaymentBalanceDeficitPresenter =
            PostPaymentBalanceDeficitPresenter(reducer, fragment, fragment, request, resourceProvider)
    }

    /**
     * Builds a new reducer on each call and keeps no reference to it.
     */
    fun provideNotDoneReducer(): EmptyStateReducer =
        EmptyStateReducer()
}
