/*
 * Builds WelvoMexController from a WelvoMexModule and twelve providers. Several of these providers
 * deliver the interactors built by the other factories in this package: InitWelvoMex,
 * GarneNoPackageAndUploadOffer, SetSelectedPeriod, SetRecurrentSelection and WelvoMexReducer.
 * create only stores the providers. Each get reads all twelve in field order and passes them to
 * the static proxy, which calls provideWelvoMexController on the module. Because every get queries
 * every provider, one controller request can set off the full chain of interactor builds, unless
 * those providers hand back shared instances.
 */
package app.welvomex.factory;

import app.resources.ResourceProvider;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.GarneNoPackageAndUploadOffer;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.InitWelvoMex;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.WelvoMexReducer;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.SetRecurrentSelection;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.SetSelectedPeriod;
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexController;
import com.zalmefen.addOffer.AddOfferRequest;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies WelvoMexController via WelvoMexModule.provideWelvoMexController from twelve
 * dependencies. These include the interactors produced by the other factories in this package.
 */
public final class WelvoMexControllerFactory implements Factory<WelvoMexController> {
    private final WelvoMexModule module;

    /**
     * First value read in get and the first argument to the module.
     */
    private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

    private final Provider<InitWelvoMex> initWelvoMexProvider;

    /**
     * Yields the interactor that GarneNoPackageAndUploadOfferFactory builds; each get here may
     * trigger that factory's nine provider reads.
     */
    private final Provider<GarneNoPackageAndUploadOffer> garneNoPackageProvider;

    private final Provider<AddOfferPresenter> addOfferPresenterProvider;

    private final Provider<ProcessPaymentOrder> processPaymentOrderProvider;

    private final Provider<SetSelectedPeriod> setSelectedPeriodProvider;

    private final Provider<SetRecurrentSelection> setRecurrentSelectionProvider;

    /**
     * Named platformServices but typed CachedThreadPoolDispatcher; it is the eighth module
     * argument.
     */
    private final Provider<CachedThreadPoolDispatcher> platformServicesProvider;

    /**
     * The same WelvoMexReducer type the presenter factory takes. The controller and presenter
     * hold one object only if this provider returns a shared instance.
     */
    private final Provider<WelvoMexReducer> reducerProvider;

    /**
     * Typed AddJalnoRex, the same type that GarneNoPackageAndUploadOfferFactory takes, so the
     * controller and that interactor may each receive one.
     */
    private final Provider<AddJalnoRex> addJalnoRexProvider;

    private final Provider<AddOfferRequest> addOfferRequestProvider;

    /**
     * Named viewState but typed ResourceProvider; it is the last value read and the last argument.
     */
    private final Provider<ResourceProvider> viewStateProvider;

    /**
     * Private, so instances come only from create; the twelve references are stored unchecked.
     */
    private WelvoMexControllerFactory(WelvoMexModule module,
            Provider<BaseControllerDependencies> controllerDependenciesProvider,
            Provider<InitWelvoMex> initWelvoMexProvider,
            Provider<GarneNoPackageAndUploadOffer> garneNoPackageProvider,
            Provider<AddOfferPresenter> addOfferPresenterProvider,
            Provider<ProcessPaymentOrder> processPaymentOrderProvider,
            Provider<SetSelectedPeriod> setSelectedPeriodProvider,
            Provider<SetRecurrentSelection> setRecurrentSelectionProvider,
            Provider<CachedThreadPoolDispatcher> platformServicesProvider,
            Provider<WelvoMexReducer> reducerProvider,
            Provider<AddJalnoRex> addJalnoRexProvider,
            Provider<AddOfferRequest> addOfferRequestProvider,
            Provider<ResourceProvider> viewStateProvider) {
        this.module = module;
        this.controllerDependenciesProvider = controllerDependenciesProvider;
        this.initWelvoMexProvider = initWelvoMexProvider;
        this.garneNoPackageProvider = garneNoPackageProvider;
        this.addOfferPresenterProvider = addOfferPresenterProvider;
        this.processPaymentOrderProvider = processPaymentOrderProvider;
        this.setSelectedPeriodProvider = setSelectedPeriodProvider;
        this.setRecurrentSelectionProvider = setRecurrentSelectionProvider;
        this.platformServicesProvider = platformServicesProvider;
        this.reducerProvider = reducerProvider;
        this.addJalnoRexProvider = addJalnoRexProvider;
        this.addOfferRequestProvider = addOfferRequestProvider;
        this.viewStateProvider = viewStateProvider;
    }

    /**
     * The twelve providers are queried left to right. If one throws, those after it are not read
     * and no controller is built. A second call queries all twelve again.
     */
    @Override public WelvoMexController get() {
        return proxyProvideWelvoMexController(module, controllerDependenciesProvider.get(), initWelvoMexProvider.get(), garneNoPackageProvider.get(), addOfferPresenterProvider.get(), processPaymentOrderProvider.get(), setSelectedPeriodProvider.get(), setRecurrentSelectionProvider.get(), platformServicesProvider.get(), reducerProvider.get(), addJalnoRexProvider.get(), addOfferRequestProvider.get(), viewStateProvider.get());
    }

    public static WelvoMexControllerFactory create(WelvoMexModule module,
            Provider<BaseControllerDependencies> controllerDependenciesProvider,
            Provider<InitWelvoMex> initWelvoMexProvider,
            Provider<GarneNoPackageAndUploadOffer> garneNoPackageProvider,
            Provider<AddOfferPresenter> addOfferPresenterProvider,
            Provider<ProcessPaymentOrder> processPaymentOrderProvider,
            Provider<SetSelectedPeriod> setSelectedPeriodProvider,
            Provider<SetRecurrentSelection> setRecurrentSelectionProvider,
            Provider<CachedThreadPoolDispatcher> platformServicesProvider,
            Provider<WelvoMexReducer> reducerProvider,
            Provider<AddJalnoRex> addJalnoRexProvider,
            Provider<AddOfferRequest> addOfferRequestProvider,
            Provider<ResourceProvider> viewStateProvider) {
        // Reads none of the providers, so no interactor is built until get is called.
        return new WelvoMexControllerFactory(module, controllerDependenciesProvider, initWelvoMexProvider, garneNoPackageProvider, addOfferPresenterProvider, processPaymentOrderProvider, setSelectedPeriodProvider, setRecurrentSelectionProvider, platformServicesProvider, reducerProvider, addJalnoRexProvider, addOfferRequestProvider, viewStateProvider);
    }

    /**
     * The parameter named analytics carries the AddJalnoRex. The argument order must match
     * provideWelvoMexController.
     */
    public static WelvoMexController proxyProvideWelvoMexController(WelvoMexModule instance,
            BaseControllerDependencies controllerDependencies, InitWelvoMex initWelvoMex,
            GarneNoPackageAndUploadOffer garneNoPackageAndUploadOffer,
            AddOfferPresenter addOfferPresenter,
            ProcessPaymentOrder processPaymentOrder, SetSelectedPeriod setSelectedPeriod,
            SetRecurrentSelection setRecurrentSelection,
            CachedThreadPoolDispatcher platformServices, WelvoMexReducer reducer,
            AddJalnoRex analytics, AddOfferRequest addOfferRequest,
            ResourceProvider viewState) {
        // The module is the receiver here and the twelve values are positional arguments; their
        // result passes through Preconditions.e before it is returned.
        return Preconditions.e(instance.provideWelvoMexController(controllerDependencies, initWelvoMex, garneNoPackageAndUploadOffer, addOfferPresenter, processPaymentOrder, setSelectedPeriod, setRecurrentSelection, platformServices, reducer, analytics, addOfferRequest, viewState));
    }
}
