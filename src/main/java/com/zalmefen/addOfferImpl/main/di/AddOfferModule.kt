/*
 * Dagger bindings for one add-offer session, all keyed to the task in the AddOfferRequest passed
 * to the constructor. Repositories are built from the shared RepositoryDelegate plus
 * request.taskId, or plus an AddOfferCacheDirectory made from it. Interactors combine these
 * repositories with DataLocker. The interactors for clearing, payment and free upload are then
 * composed from the smaller interactors. None of the provides methods has a scope, so every
 * injection point gets a new instance of what it asks for.
 */
package com.zalmefen.addOfferImpl.main.di

import addoffer.cache.AddOfferCacheDirectory
import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import addoffer.cache.UploadMessageRepository
import app.addoffer.pricing.SbrAvailabilityRepositoryImpl
import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView
import app.data.welvomex.AddOfferWelvoMexRepository
import app.data.results.PaymentConfigLoader
import app.repository.storage.ExecutorCardListRepository
import app.repository.storage.OfferEditorRepository
import analytics.core.EventHandler
import addOffer.data.LimitedWelvoMexRepository
import app.resources.ResourceProvider
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex
import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer
import com.zalmefen.addOfferImpl.main.interactors.GetUploadResultMessage
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult
import com.zalmefen.addOfferImpl.main.presentation.AddOfferController
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.main.presentation.NoOpLifecycleListener
import com.zalmefen.addOfferImpl.main.presentation.NoOpUpdater
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitPaymentVariant
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.UploadOfferForFree
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.money.GetOrderStatus
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import profile.ReloadCurrentProfile

/**
 * The request and activityParentJob passed here fix the task and the parent job for every binding
 * below.
 */
@Module
class AddOfferModule(
    private val request: AddOfferRequest,
    private val activityParentJob: Job
) {

    /**
     * Binds a bare Long to the task id, so any Long injected from this graph is the task id, and a
     * second Long binding here would clash.
     */
    @Provides
    fun provideTaskId(): Long = request.taskId

    @Provides
    fun provideAddJalnoRex(
        offerEditor: GetOfferEditor,
        addOfferContextRepository: AddOfferContextRepository,
        dataLocker: DataLocker,
        analyticsManager: EventHandler
    ): AddJalnoRex {
        // The constructor takes the DataLocker first, so the arguments follow its order rather
        // than the parameter order above.
        return AddJalnoRex(
            dataLocker,
            addOfferContextRepository,
            offerEditor,
            request,
            analyticsManager
        )
    }

    @Provides
    fun provideAddOfferContextRepository(
        repositoryDelegate: RepositoryDelegate
    ): AddOfferContextRepository {
        // Context data is scoped to the task by request.taskId.
        return AddOfferContextRepository(request.taskId, repositoryDelegate)
    }

    @Provides
    fun provideAddOfferController(
        baseControllerDependencies: BaseControllerDependencies,
        clearAddOffer: ClearAddOffer,
        getOfferEditor: GetOfferEditor,
        uploadResultMessage: GetUploadResultMessage,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        resourcesManager: ResourceProvider
    ): AddOfferController = AddOfferController(
        baseControllerDependencies,
        applicationIoCoroutineDispatcher + activityParentJob,
        NoOpUpdater(),
        clearAddOffer,
        getOfferEditor,
        uploadResultMessage,
        resourcesManager
    )

    /**
     * Returns the controller it is given, so AddOfferPresenter resolves to an AddOfferController,
     * and each request builds a new one.
     */
    @Provides
    fun provideAddOfferPresenter(addOfferController: AddOfferController): AddOfferPresenter = addOfferController

    @Provides
    fun provideAddOfferRequest(): AddOfferRequest = request

    @Provides
    fun provideAddOfferRouter(): NoOpLifecycleListener = NoOpLifecycleListener()

    /**
     * The return type is inferred as ChangeOfferEditor, which is the type Dagger binds.
     */
    @Provides
    fun provideChangeOfferEditor(
        offerEditorRepository: SbrRepositoryView,
        dataLocker: DataLocker
    ) = ChangeOfferEditor(
        offerEditorRepository,
        dataLocker
    )

    /**
     * ClearAddOffer receives the per-task repositories for context, offer editor, package card,
     * executor cards and price list, so every one is built for the same task id.
     */
    @Provides
    fun provideClearAddOffer(
        dataLocker: DataLocker,
        addOfferContextRepository: AddOfferContextRepository,
        offerEditorRepository: SbrRepositoryView,
        packageCardRepository: AddOfferWelvoMexRepository,
        executorCardsRepository: SbrRepository,
        taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    ) = ClearAddOffer(
        dataLocker,
        addOfferContextRepository,
        offerEditorRepository,
        packageCardRepository,
        executorCardsRepository,
        taskPackagesPriceListRepository
    )

    /**
     * SbrRepository is bound to ExecutorCardListRepository, which stores under the task's
     * AddOfferCacheDirectory.
     */
    @Provides
    fun provideExecutorCardsRepository(
        getBaseDataKey: AddOfferCacheDirectory,
        repositoryDelegate: RepositoryDelegate,
    ): SbrRepository = ExecutorCardListRepository(
        repositoryDelegate,
        getBaseDataKey
    )

    /**
     * A new AddOfferCacheDirectory is made per injection, but every one is built from the same
     * request.taskId, so ExecutorCardListRepository and OfferEditorRepository share the same key
     * source.
     */
    @Provides
    fun provideGetBaseDataKey(): AddOfferCacheDirectory {
        return AddOfferCacheDirectory(request.taskId)
    }

    @Provides
    fun provideGetOfferEditor(
        offerEditorRepository: SbrRepositoryView,
        dataLocker: DataLocker
    ): GetOfferEditor = GetOfferEditor(
        offerEditorRepository,
        dataLocker
    )

    @Provides
    fun provideGetUploadResultMessage(
        dataLocker: DataLocker,
        offerUploadMessageRepository: UploadMessageRepository,
    ): GetUploadResultMessage = GetUploadResultMessage(
        dataLocker,
        offerUploadMessageRepository
    )

    /**
     * The task id arrives through the Long binding rather than request.taskId, with the same
     * value, and the constructor takes it last.
     */
    @Provides
    fun provideInitPaymentVariant(
        getOfferPacksForTaskPriceList: GetOfferPacksForTaskPriceList,
        taskId: Long,
        dataLocker: DataLocker,
        taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
        getPaymentConfig: PaymentConfigLoader,
    ): InitPaymentVariant = InitPaymentVariant(
        getOfferPacksForTaskPriceList,
        dataLocker,
        taskPackagesPriceListRepository,
        getPaymentConfig,
        taskId
    )

    /**
     * SbrRepositoryView is bound to OfferEditorRepository, which takes the cache directory before
     * the delegate, unlike ExecutorCardListRepository.
     */
    @Provides
    fun provideOfferEditorRepository(
        getBaseDateKey: AddOfferCacheDirectory,
        repositoryDelegate: RepositoryDelegate,
    ): SbrRepositoryView = OfferEditorRepository(
        getBaseDateKey,
        repositoryDelegate
    )

    /**
     * Bound under its concrete type, so only injection points that ask for
     * SbrAvailabilityRepositoryImpl receive it.
     */
    @Provides
    fun provideOfferEditorStorage(
        repositoryDelegate: RepositoryDelegate,
    ): SbrAvailabilityRepositoryImpl {
        return SbrAvailabilityRepositoryImpl(repositoryDelegate)
    }

    @Provides
    fun provideOfferPackRepository(
        repositoryDelegate: RepositoryDelegate,
    ): LimitedWelvoMexRepository = LimitedWelvoMexRepository(
        request.taskId,
        repositoryDelegate
    )

    @Provides
    fun providePackageCardRepository(
        repositoryDelegate: RepositoryDelegate,
    ): AddOfferWelvoMexRepository = AddOfferWelvoMexRepository(
        request.taskId,
        repositoryDelegate
    )

    /**
     * This constructor takes the delegate before the task id, the reverse of the two repositories
     * above.
     */
    @Provides
    fun provideOfferUploadMessageRepository(
        repositoryDelegate: RepositoryDelegate
    ): UploadMessageRepository = UploadMessageRepository(
        repositoryDelegate,
        request.taskId
    )

    /**
     * ProcessPaymentOrder reuses SaveOfferUploadResult and AddJalnoRex, each built fresh from the
     * bindings above.
     */
    @Provides
    fun provideProcessPaymentOrder(
        getOrderStatus: GetOrderStatus,
        saveOfferUploadResult: SaveOfferUploadResult,
        reloadCurrentProfile: ReloadCurrentProfile,
        addJalnoRex: AddJalnoRex
    ): ProcessPaymentOrder = ProcessPaymentOrder(
        getOrderStatus,
        saveOfferUploadResult,
        reloadCurrentProfile,
        addJalnoRex
    )

    /**
     * Writes through an UploadMessageRepository for this task, the same type and task id that
     * GetUploadResultMessage reads from.
     */
    @Provides
    fun provideSaveOfferUploadResult(
        dataLocker: DataLocker,
        offerUploadMessageRepository: UploadMessageRepository,
    ): SaveOfferUploadResult = SaveOfferUploadResult(
        dataLocker,
        offerUploadMessageRepository
    )

    @Provides
    fun provideTaskPackagesPriceListRepository(
        repositoryDelegate: RepositoryDelegate
    ): TaskPackagesPriceListRepository = TaskPackagesPriceListRepository(
        repositoryDelegate, request.taskId
    )

    /**
     * The AddJalnoRex goes in as the parameter named analytics, and the constructor takes it
     * before the executor cards repository.
     */
    @Provides
    fun provideUploadOfferForFree(
        saveOffer: SaveOffer,
        offerEditorRepository: SbrRepositoryView,
        dataLocker: DataLocker,
        saveOfferUploadResult: SaveOfferUploadResult,
        executorCardsRepository: SbrRepository,
        analytics: AddJalnoRex
    ): UploadOfferForFree = UploadOfferForFree(
        request.taskId,
        saveOffer,
        offerEditorRepository,
        dataLocker,
        saveOfferUploadResult,
        analytics,
        executorCardsRepository
    )
}
