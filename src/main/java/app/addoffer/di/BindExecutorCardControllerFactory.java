/*
 * Builds a BindExecutorCardController for the add-offer flow by passing twelve dependencies to
 * BindExecutorCardModule.provideController. The static create method wraps one module instance and
 * one Provider per dependency into a factory. get() pulls one value from each provider, in
 * parameter order, and passes them to the static provideController. That method delegates to the
 * module and rejects a null result. The factory keeps no state besides the module and the
 * providers, so every get() repeats the whole lookup and asks the module for a controller again.
 */
package app.addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import app.resources.ResourceProvider;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.BindExecutorCardReducer;
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.GetFormInfo;
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.RefreshExecutorCards;
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardController;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import galvetor.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Final with a private constructor, so instances come only from create().
 */
public final class BindExecutorCardControllerFactory implements Factory<BindExecutorCardController> {

    /**
     * The module whose provideController builds the controller. It is held directly, not through a
     * Provider, so the same module instance serves every get().
     */
    private final BindExecutorCardModule bindExecutorCardModule;
    private final Provider<GetFormInfo> getFormInfoProvider;
    /**
     * Supplies the AddOfferPresenter that the module receives as its mainPresenter argument.
     */
    private final Provider<AddOfferPresenter> mainPresenterProvider;
    private final Provider<Continue> continueProvider;
    /**
     * Despite its name, supplies the CachedThreadPoolDispatcher passed as the module's os
     * argument.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    /**
     * Supplies the BindExecutorCardReducer that the module receives as bindCardInteractor.
     */
    private final Provider<BindExecutorCardReducer> bindCardInteractorProvider;
    private final Provider<RefreshExecutorCards> refreshCardsProvider;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<AddOfferContextRepository> contextRepositoryProvider;
    private final Provider<GetOfferEditor> offerEditorProvider;
    private final Provider<ProcessPaymentOrder> paymentOrderProvider;
    /**
     * Supplies BaseControllerDependencies, not a controller; it fills the module's dependencies
     * argument.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    /**
     * Supplies the ResourceProvider passed as resourceProvider.
     */
    private final Provider<ResourceProvider> handlerProvider;

    /**
     * Only stores the references; nothing is checked or resolved here, so a null provider shows up
     * only as a NullPointerException when get() calls it.
     */
    private BindExecutorCardControllerFactory(BindExecutorCardModule bindExecutorCardModule,
                                              Provider<GetFormInfo> getFormInfoProvider,
                                              Provider<AddOfferPresenter> mainPresenterProvider,
                                              Provider<Continue> continueProvider,
                                              Provider<CachedThreadPoolDispatcher> osProvider,
                                              Provider<BindExecutorCardReducer> bindCardInteractorProvider,
                                              Provider<RefreshExecutorCards> refreshCardsProvider,
                                              Provider<DataLocker> dataLockerProvider,
                                              Provider<AddOfferContextRepository> contextRepositoryProvider,
                                              Provider<GetOfferEditor> offerEditorProvider,
                                              Provider<ProcessPaymentOrder> paymentOrderProvider,
                                              Provider<BaseControllerDependencies> controllerProvider,
                                              Provider<ResourceProvider> handlerProvider) {
        // All fields are final and set once, so a factory's wiring cannot change after create().
        this.bindExecutorCardModule = bindExecutorCardModule;
        this.getFormInfoProvider = getFormInfoProvider;
        this.mainPresenterProvider = mainPresenterProvider;
        this.continueProvider = continueProvider;
        this.osProvider = osProvider;
        this.bindCardInteractorProvider = bindCardInteractorProvider;
        this.refreshCardsProvider = refreshCardsProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.contextRepositoryProvider = contextRepositoryProvider;
        this.offerEditorProvider = offerEditorProvider;
        this.paymentOrderProvider = paymentOrderProvider;
        this.controllerProvider = controllerProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Static entry point for wiring code. The argument order must match the constructor's; because
     * every provider has a distinct type, swapping two of them fails to compile instead of
     * miswiring.
     */
    public static BindExecutorCardControllerFactory create(BindExecutorCardModule bindExecutorCardModule,
                                                           Provider<GetFormInfo> getFormInfoProvider,
                                                           Provider<AddOfferPresenter> mainPresenterProvider,
                                                           Provider<Continue> continueProvider,
                                                           Provider<CachedThreadPoolDispatcher> osProvider,
                                                           Provider<BindExecutorCardReducer> bindCardInteractorProvider,
                                                           Provider<RefreshExecutorCards> refreshCardsProvider,
                                                           Provider<DataLocker> dataLockerProvider,
                                                           Provider<AddOfferContextRepository> contextRepositoryProvider,
                                                           Provider<GetOfferEditor> offerEditorProvider,
                                                           Provider<ProcessPaymentOrder> paymentOrderProvider,
                                                           Provider<BaseControllerDependencies> controllerProvider,
                                                           Provider<ResourceProvider> handlerProvider) {
        return new BindExecutorCardControllerFactory(bindExecutorCardModule,
                getFormInfoProvider,
                mainPresenterProvider,
                continueProvider,
                osProvider,
                bindCardInteractorProvider,
                refreshCardsProvider,
                dataLockerProvider,
                contextRepositoryProvider,
                offerEditorProvider,
                paymentOrderProvider,
                controllerProvider,
                handlerProvider);
    }

    /**
     * Public and static, so it can be called with values that are already resolved and no factory
     * instance. It passes the twelve values to the module unchanged and in the same order.
     */
    public static BindExecutorCardController provideController(BindExecutorCardModule instance,
                                                               GetFormInfo getFormInfo,
                                                               AddOfferPresenter mainPresenter,
                                                               Continue continueInteractor,
                                                               CachedThreadPoolDispatcher os,
                                                               BindExecutorCardReducer bindCardInteractor,
                                                               RefreshExecutorCards refreshCards,
                                                               DataLocker dataLocker,
                                                               AddOfferContextRepository contextRepository,
                                                               GetOfferEditor offerEditor,
                                                               ProcessPaymentOrder paymentOrder,
                                                               BaseControllerDependencies dependencies,
                                                               ResourceProvider resourceProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers of get() never receive a null controller.
        return Preconditions.checkNotNullFromProvides(instance.provideController(getFormInfo, mainPresenter, continueInteractor, os, bindCardInteractor, refreshCards, dataLocker, contextRepository, offerEditor, paymentOrder, dependencies, resourceProvider));
    }

    @Override
    public BindExecutorCardController get() {
        // Each provider's get() runs in argument order, getFormInfo first and resourceProvider
        // last. If one throws, the later providers are not asked and no controller is built.
        // Nothing is cached here, so repeated calls ask every provider again.
        return provideController(bindExecutorCardModule,
                getFormInfoProvider.get(),
                mainPresenterProvider.get(),
                continueProvider.get(),
                osProvider.get(),
                bindCardInteractorProvider.get(),
                refreshCardsProvider.get(),
                dataLockerProvider.get(),
                contextRepositoryProvider.get(),
                offerEditorProvider.get(),
                paymentOrderProvider.get(),
                controllerProvider.get(),
                handlerProvider.get());
    }
}
