/*
 * Builds the limited-package cart controller for the add-offer flow. It collects thirteen
 * dependencies from Dagger providers and hands them, along with a fixed module instance, to the
 * module's provideController. Dagger calls create once with the providers and calls get whenever a
 * controller is needed. get resolves every provider in parameter order and delegates to the static
 * provideController, which callers can also use directly with ready-made objects. The module's
 * result is null-checked, so a null from the module surfaces as an exception instead of a null
 * controller.
 */
package addoffer.limitedpackagecart.di;

import com.zalmefen.addOffer.AddOfferRequest;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.BuyLimitedPackageAndUploadOffer;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.GetHelpPopupData;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.InitLimitedWelvoMex;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.LimitedWelvoMexReducer;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.SetOffersCount;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.SetRecurrentSelection;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a LimitedWelvoMexController by pulling each dependency from its provider and passing
 * them to the module. Nothing is cached here, so each get() returns whatever provideController
 * gives for freshly requested dependencies. Any reuse of instances comes only from how the
 * providers themselves are scoped.
 */
public final class LimitedWelvoMexControllerFactory implements Factory<LimitedWelvoMexController> {
    /**
     * Module instance held directly rather than through a provider, because provideController is
     * an instance method on it; the same object serves every get() call.
     */
    private final LimitedWelvoMexModule module;
    /**
     * Each provider field is resolved lazily: nothing is requested until get() runs, and each
     * get() asks every provider again.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<InitLimitedWelvoMex> initCartProvider;
    private final Provider<BuyLimitedPackageAndUploadOffer> buyCartProvider;
    private final Provider<AddOfferPresenter> presentationProvider;
    private final Provider<ProcessPaymentOrder> processPaymentProvider;
    private final Provider<SetOffersCount> offersCountProvider;
    private final Provider<GetHelpPopupData> helpPopupProvider;
    private final Provider<SetRecurrentSelection> recurrentSelectionProvider;
    /**
     * Supplies the CachedThreadPoolDispatcher that provideController passes in the navigator
     * position of the module call.
     */
    private final Provider<CachedThreadPoolDispatcher> navigatorProvider;
    private final Provider<LimitedWelvoMexReducer> reducerProvider;
    private final Provider<AddJalnoRex> analyticsProvider;
    private final Provider<AddOfferRequest> requestProvider;
    /**
     * Supplies the ResourceProvider passed as the final module argument, after the
     * AddOfferRequest.
     */
    private final Provider<ResourceProvider> reducerDependencyProvider;

    /**
     * Private so instances are made only through create; it stores references and does no null
     * checks, so a null provider fails only when get() dereferences it.
     */
    private LimitedWelvoMexControllerFactory(
            LimitedWelvoMexModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<InitLimitedWelvoMex> initCartProvider,
            Provider<BuyLimitedPackageAndUploadOffer> buyCartProvider,
            Provider<AddOfferPresenter> presentationProvider,
            Provider<ProcessPaymentOrder> processPaymentProvider,
            Provider<SetOffersCount> offersCountProvider,
            Provider<GetHelpPopupData> helpPopupProvider,
            Provider<SetRecurrentSelection> recurrentSelectionProvider,
            Provider<CachedThreadPoolDispatcher> navigatorProvider,
            Provider<LimitedWelvoMexReducer> reducerProvider,
            Provider<AddJalnoRex> analyticsProvider,
            Provider<AddOfferRequest> requestProvider,
            Provider<ResourceProvider> reducerDependencyProvider
    ) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.initCartProvider = initCartProvider;
        this.buyCartProvider = buyCartProvider;
        this.presentationProvider = presentationProvider;
        this.processPaymentProvider = processPaymentProvider;
        this.offersCountProvider = offersCountProvider;
        this.helpPopupProvider = helpPopupProvider;
        this.recurrentSelectionProvider = recurrentSelectionProvider;
        this.navigatorProvider = navigatorProvider;
        this.reducerProvider = reducerProvider;
        this.analyticsProvider = analyticsProvider;
        this.requestProvider = requestProvider;
        this.reducerDependencyProvider = reducerDependencyProvider;
    }

    /**
     * get() keeps no result and takes no lock, so concurrent callers each trigger a full
     * resolution of all thirteen providers.
     */
    @Override
    public LimitedWelvoMexController get() {
        // Providers are resolved left to right in the exact order of provideController's
        // parameters. If one throws, the later ones are never called and no controller is built;
        // for example, a failure in offersCountProvider leaves helpPopupProvider through
        // reducerDependencyProvider untouched.
        return provideController(
                module,
                controllerProvider.get(),
                initCartProvider.get(),
                buyCartProvider.get(),
                presentationProvider.get(),
                processPaymentProvider.get(),
                offersCountProvider.get(),
                helpPopupProvider.get(),
                recurrentSelectionProvider.get(),
                navigatorProvider.get(),
                reducerProvider.get(),
                analyticsProvider.get(),
                requestProvider.get(),
                reducerDependencyProvider.get());
    }

    /**
     * Used to wire this factory into a component; it only captures the module and providers, so
     * nothing is built until get() is called.
     */
    public static LimitedWelvoMexControllerFactory create(
            LimitedWelvoMexModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<InitLimitedWelvoMex> initCartProvider,
            Provider<BuyLimitedPackageAndUploadOffer> buyCartProvider,
            Provider<AddOfferPresenter> presentationProvider,
            Provider<ProcessPaymentOrder> processPaymentProvider,
            Provider<SetOffersCount> offersCountProvider,
            Provider<GetHelpPopupData> helpPopupProvider,
            Provider<SetRecurrentSelection> recurrentSelectionProvider,
            Provider<CachedThreadPoolDispatcher> navigatorProvider,
            Provider<LimitedWelvoMexReducer> reducerProvider,
            Provider<AddJalnoRex> analyticsProvider,
            Provider<AddOfferRequest> requestProvider,
            Provider<ResourceProvider> reducerDependencyProvider
    ) {
        return new LimitedWelvoMexControllerFactory(
                module, controllerProvider, initCartProvider, buyCartProvider, presentationProvider, processPaymentProvider, offersCountProvider,
                helpPopupProvider, recurrentSelectionProvider, navigatorProvider, reducerProvider, analyticsProvider, requestProvider, reducerDependencyProvider);
    }

    /**
     * Static form that takes resolved objects instead of providers, so get() and any direct caller
     * share one path to the module.
     */
    public static LimitedWelvoMexController provideController(
            LimitedWelvoMexModule instance,
            BaseControllerDependencies controller,
            InitLimitedWelvoMex initCart,
            BuyLimitedPackageAndUploadOffer buyCart,
            AddOfferPresenter presentation,
            ProcessPaymentOrder processPayment,
            SetOffersCount offersCount,
            GetHelpPopupData helpPopup,
            SetRecurrentSelection recurrentSelection,
            CachedThreadPoolDispatcher navigator,
            LimitedWelvoMexReducer reducer,
            AddJalnoRex analytics,
            AddOfferRequest request,
            ResourceProvider reducerDependency) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // the returned controller is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideController(
                controller,
                initCart,
                buyCart,
                presentation,
                processPayment,
                offersCount,
                helpPopup,
                recurrentSelection,
                navigator,
                reducer,
                analytics,
                request,
                reducerDependency));
    }

}
