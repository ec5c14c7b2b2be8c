/*
 * Builds the object graph for the tariff screens: a root component adapts services taken from
 * AppComponent and creates shared gateways, repositories and interactors, and one nested component
 * per screen adds that screen's reducer, controller and presenter factory on top of the root's
 * providers. ComponentFactory.create is the way in; it constructs TariffsComponentImpl, whose
 * initialize only links providers together, so no object exists until something calls get().
 * Providers wrapped in DoubleCheck keep their first result for the life of the component that owns
 * them, which makes root-level repositories and the single TariffsController shared by every
 * screen component. Each screen method on the root returns a brand-new nested component, so
 * screen-level objects are fresh per call while root state carries over. Fragments receive their
 * controller through the members injectors called from the inject, bind and bindFragment methods.
 */
package tariffs.di;

import analytics.core.EventHandler;
import app.availabletypes.AvailableTypeRepository;
import app.data.results.CategoriesLoader;
import app.data.results.CitiesLoader;
import app.di.tariffs.InitCityListFactory;
import app.di.tariffs.SelectCityComponent;
import app.di.tariffs.SelectCityControllerFactory;
import app.di.tariffs.SelectCityModule;
import app.di.tariffs.SelectCityPresenterFactoryFactory;
import app.di.tariffs.SelectCityReducerFactory;
import app.di.tariffs.RepositoryFactory;
import app.di.tariffs2.RepositoryFacadeFactory;
import app.di.tariffs2.TariffChoiceControllerFactory;
import app.di.tariffs2.TariffChoiceModule;
import app.di.tariffs2.TariffChoicePresenterFactoryFactory;
import app.di.tariffs2.TariffChoiceReducerFactory;
import app.di.tariffs2.TariffChoiceSubcomponent;
import app.di2.AppComponent;
import app.flags2.LoadingFlags;
import app.resources.ResourceProvider;
import app.tariff.limited.InitLimitedTariffFactory;
import app.tariff.limited.CancelRecurrentPaymentFactory;
import app.tariff.limited.LimitedTariffComponent;
import app.tariff.limited.LimitedTariffControllerFactory;
import app.tariff.limited.LimitedTariffModule;
import app.tariff.limited.LimitedTariffPresenterFactoryFactory;
import app.tariff.limited.LimitedTariffReducerFactory;
import app.tariff.ui.TariffScreenController;
import app.tariffs.bindcardpicker.BindCardPickerComponent;
import app.tariffs.bindcardpicker.BindCardPickerControllerFactory;
import app.tariffs.bindcardpicker.BindCardPickerModule;
import app.tariffs.bindcardpicker.BindCardPickerPresenterFactory;
import app.tariffs.bindcardpicker.BindCardPickerReducerFactory;
import app.tariffs.bindcardpicker.BindExistingCardFactory;
import app.tariffs.bindcardpicker.DeleteCardFactory;
import app.tariffs.bindcardpicker.InitBindCardPickerFactory;
import app.tariffs.cache.BindCardDataRepository;
import app.tariffs.cache.BoundCardInfoRepository;
import app.tariffs.cache.BuyLimitedPriceListRepository;
import app.tariffs.cache.BuyUnlimitedPackRepository;
import app.tariffs.cache.BuyUnlimitedPriceListRepository;
import app.tariffs.cache.CardsRepository;
import app.tariffs.cache.LimitedPacksRepository;
import app.tariffs.cache.LimitedPriceListRepository;
import app.tariffs.cache.MyTariffsRepository;
import app.tariffs.cache.RecurrentContextRepository;
import app.tariffs.cache.UnlimitedPacksRepository;
import app.tariffs.cache.UnlimitedPriceListRepository;
import app.tariffs.cache.UserDiscountsRepository;
import app.tariffs.di.MyTariffsComponent;
import app.tariffs.di.MyTariffsControllerFactory;
import app.tariffs.di.MyTariffsModule;
import app.tariffs.di.MyTariffsPresenterFactoryFactory;
import app.tariffs.di.MyTariffsReducerFactory;
import app.threeds.ThreeDsComponent;
import app.threeds.ThreeDsControllerFactory;
import app.threeds.ThreeDsModule;
import app.threeds.ThreeDsPresenterModule;
import app.threeds.ThreeDsReducerFactory;
import app.threeds.ThreeDsRepositoryFactory;
import app.threeds.ThreeDsStateFactory;
import app.garvaza.GarvaZaRepository;
import app.garvaza.di.InitGarvaZaFactory;
import app.garvaza.di.IsRecurrentEnabledFactory;

import app.garvaza.di.GarvaZaComponent;
import app.garvaza.di.GarvaZaControllerFactory;
import app.garvaza.di.GarvaZaModule;
import app.garvaza.di.GarvaZaPresenterFactoryFactory;
import app.garvaza.di.GarvaZaReducerFactory;
import bindnewcard.BindCardValidationReducerFactory;
import dordemex.BindNewCardComponent;
import bindnewcard.BindNewCardControllerFactory;
import bindnewcard.BindNewCardFactory;
import dordemex.BindNewCardModule;
import bindnewcard.BindNewCardPresenterFactoryProvider;
import bindnewcard.GetReasonFactory;
import bindnewcard.LoadingFlagsFactory;
import tariffs.buylimited.BuyLimitedPackageComponent;
import buylimited.BuyLimitedPackageControllerFactory;
import buylimited.BuyLimitedPackageInteractorFactory;
import tariffs.buylimited.BuyLimitedPackageModule;
import buylimited.BuyLimitedPackageReducerFactory;
import buylimited.ChangeRecurrentSelectedFactory;
import tariffs.buylimited.PresenterFactory;
import buylimited.PresenterFactoryProvider;
import buylimited.SetSelectedOffersCountFactory;
import offers.buylimited.BuyLimitedPackageRepository;
import garneno.di.GarneNoPackageComponent;
import garneno.di.GarneNoPackageControllerFactory;
import garneno.di.GarneNoPackageInteractorFactory;
import garneno.di.GarneNoPackageModule;
import garneno.di.GarneNoPackagePresenterFactory;
import garneno.di.GarneNoPackageReducerFactory;
import garneno.di.SelectDaysCountFactory;
import garneno.di.SetRecurrentPaymentFactory;
import cardinfo.BoundCardInfoComponent;
import com.zalmefen.tariffsImpl.pages.cardInfo.presentation.BoundCardInfoPresenterFactory;
import cardinfo.BoundCardInfoPresenterFactoryFactory;
import cardinfo.BoundCardInfoReducerFactory;
import cardinfo.ScopeModule;
import cardinfo.TariffScreenControllerFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.money.DeleteCard;
import com.zalmefen.network.interactors.money.GetCardList;
import com.zalmefen.network.interactors.money.GetOrderStatus;
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack;
import com.zalmefen.network.interactors.zendaLix.ExistingCardVerification;
import com.zalmefen.network.interactors.zendaLix.GetAvailablePackageTypes;
import com.zalmefen.network.interactors.zendaLix.GetPackages;
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts;
import com.zalmefen.network.interactors.zendaLix.NewCardVerification;
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffs.TariffsRequest;
import com.zalmefen.tariffsImpl.android.TariffsFragment;
import com.zalmefen.tariffsImpl.android.TariffsFragmentMembersInjector;
import com.zalmefen.tariffsImpl.data.BuyPackageGateway;
import com.zalmefen.tariffsImpl.data.CardGateway;
import com.zalmefen.tariffsImpl.data.MyTariffsGateway;
import com.zalmefen.tariffsImpl.data.TariffApi;
import com.zalmefen.tariffsImpl.data.TariffsGateway;
import com.zalmefen.tariffsImpl.interactor.BindExistingCard;
import com.zalmefen.tariffsImpl.interactor.EmptyStateReducer;
import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity;
import com.zalmefen.tariffsImpl.interactor.InitMyTariffList;
import com.zalmefen.tariffsImpl.interactor.InitUnlimPackagesForCity;
import com.zalmefen.tariffsImpl.interactor.ProcessPayment;
import com.zalmefen.tariffsImpl.interactor.UpdateLimitedTariff;
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList;
import com.zalmefen.tariffsImpl.interactor.UpdateGarvaZa;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.android.BindCardPickerFragment;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.android.BindCardPickerFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.BindCardPickerReducer;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.InitBindCardPicker;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerController;
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerFactory;
import com.zalmefen.tariffsImpl.pages.bindNewCard.android.BindNewCardFragment;
import com.zalmefen.tariffsImpl.pages.bindNewCard.android.BindNewCardFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindCardValidationReducer;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindNewCard;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.GetReason;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.UpdateTariff;
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardController;
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardPresenterFactory;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackage;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackageReducer;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.ChangeRecurrentSelected;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.SetSelectedOffersCount;
import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackageController;
import com.zalmefen.tariffsImpl.pages.garneNo.android.GarneNoPackageFragment;
import com.zalmefen.tariffsImpl.pages.garneNo.android.GarneNoPackageFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackage;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackageReducer;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SelectDaysCount;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SetRecurrentPayment;
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackageController;
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackageFactory;
import com.zalmefen.tariffsImpl.pages.cardInfo.interactor.BoundCardInfoReducer;
import com.zalmefen.tariffsImpl.pages.limitedCart.android.LimitedCartFragment;
import com.zalmefen.tariffsImpl.pages.limitedCart.android.LimitedCartFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitBuyLimitedPackage;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitLimitedPackages;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.LimitedCartReducer;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ToggleCategory;
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartController;
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartPresenterFactory;
import com.zalmefen.tariffsImpl.pages.limitedTariff.android.LimitedTariffFragment;
import com.zalmefen.tariffsImpl.pages.limitedTariff.android.LimitedTariffFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.InitLimitedTariff;
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.LimitedTariffReducer;
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffController;
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffPresenterFactory;
import com.zalmefen.tariffsImpl.pages.myTariffs.android.MyTariffsFragment;
import com.zalmefen.tariffsImpl.pages.myTariffs.android.MyTariffsFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.GetTariffState;
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.GetTariffStateFactory;
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.MyTariffsReducer;
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsController;
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsPresenterFactory;
import com.zalmefen.tariffsImpl.pages.selectCity.android.SelectCityFragment;
import com.zalmefen.tariffsImpl.pages.selectCity.android.SelectCityFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.InitCityList;
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.SelectCityReducer;
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityController;
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityPresenterFactory;
import com.zalmefen.tariffsImpl.pages.tariffChoice.android.TariffChoiceFragment;
import com.zalmefen.tariffsImpl.pages.tariffChoice.android.TariffChoiceFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.InitTariffChoice;
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.InitTariffChoiceFactory;
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.TariffChoiceReducer;
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoiceController;
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoicePresenterFactory;
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.InitThreeDs;
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.InitThreeDsFactory;
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.SetResultReceived;
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.SetResultReceivedFactory;
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.ThreeDsReducer;
import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsController;
import com.zalmefen.tariffsImpl.pages.unlimCart.android.UnlimCartFragment;
import com.zalmefen.tariffsImpl.pages.unlimCart.android.UnlimCartFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ClearAllCategories;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.GetSelectedCityId;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitGarneNoPackage;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitUnlimPackagePicker;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.SetSelectedCategory;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleAllSubcategories;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleSubcategory;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer;
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartController;
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartPresenterFactory;
import com.zalmefen.tariffsImpl.pages.garvaZa.android.GarvaZaFragment;
import com.zalmefen.tariffsImpl.pages.garvaZa.android.GarvaZaFragmentMembersInjector;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.CancelRecurrentPayment;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.InitGarvaZa;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.IsRecurrentEnabled;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.GarvaZaReducer;
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaController;
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaPresenterFactory;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;
import com.zalmefen.tariffsImpl.presentation.TariffsController;
import com.zalmefen.tariffsImpl.presentation.TariffsPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import tariffs.limitedcart.di.GetSelectedCityIdFactory;
import tariffs.limitedcart.di.InitBuyLimitedPackageFactory;
import tariffs.limitedcart.di.InitLimitedPackagesFactory;
import tariffs.limitedcart.di.LimitedCartComponent;
import tariffs.limitedcart.di.LimitedCartControllerFactory;
import tariffs.limitedcart.di.LimitedCartModule;
import tariffs.limitedcart.di.LimitedCartPresenterFactoryFactory;
import tariffs.limitedcart.di.LimitedCartReducerFactory;
import tariffs.limitedcart.di.ToggleCategoryFactory;
import tariff.LimitedTariffRepository;
import profile.GetCurrentProfile;
import retrofit2.Retrofit;
import citylist.CityListRepository;
import threeds.ThreeDsProvider;
import tariffs.unlimcart.di.InitGarneNoPackageFactory;
import tariffs.unlimcart.di.InitUnlimPackagePickerFactory;
import tariffs.unlimcart.di.SetSelectedCategoryFactory;
import tariffs.unlimcart.di.ToggleAllSubcategoriesFactory;
import tariffs.unlimcart.di.ToggleSubcategoryFactory;
import tariffs.unlimcart.di.UnlimCartComponent;
import tariffs.unlimcart.di.UnlimCartControllerFactory;
import tariffs.unlimcart.di.UnlimCartModule;
import tariffs.unlimcart.di.UnlimCartPresenterFactoryFactory;
import tariffs.unlimcart.di.UnlimCartReducerFactory;


/**
 * Holds no state of its own; its only public member hands out a factory for the root tariff
 * component.
 */
public final class TariffsComponents {
  /**
   * Returns a new factory on every call; each create call on any of them builds a separate root
   * graph with its own cached instances, so two roots never share repositories.
   */
  public static TariffsComponent.ComponentFactory componentFactory() {
    return new ComponentFactory();
  }

  /**
   * Stateless implementation of the component factory; all state lives in the TariffsComponentImpl
   * it returns.
   */
  private static final class ComponentFactory implements TariffsComponent.ComponentFactory {
    @Override
    public TariffsComponent create(AppComponent appComponent, TariffsModule tariffsModule) {
      // Both arguments are checked before anything is built, so a null AppComponent or
      // TariffsModule fails here with a NullPointerException rather than later inside some
      // provider's get().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(tariffsModule);
      // The constructor takes the module first and the app component second, the reverse of this
      // method's parameter order.
      return new TariffsComponentImpl(tariffsModule, appComponent);
    }
  }

  /**
   * Root scope of the tariff graph. Its provider fields are private, but the nested component
   * classes in the same outer class read them directly through the root reference they are given,
   * which is how screen components reuse root-scoped instances.
   */
  private static final class TariffsComponentImpl implements TariffsComponent {
    /**
     * Self reference handed to every nested component so that component can reach the root's
     * provider fields.
     */
    private final TariffsComponentImpl tariffsComponentImpl = this;

    /**
     * Plain adapter over the app component's Retrofit; the TariffApi factory below is its only
     * consumer.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Root-cached TariffApi built from Retrofit; MyTariffsGateway is the only object in this graph
     * that receives it.
     */
    private Provider<TariffApi> tariffsGatewayDelegateProvider;

    /**
     * One gateway instance shared by InitMyTariffList, UpdateMyTariffList, UpdateGarvaZa,
     * UpdateLimitedTariff, InitGarvaZa and InitLimitedTariff.
     */
    private Provider<MyTariffsGateway> myTariffsGatewayProvider;

    /**
     * Not cached here: every get() calls AppComponent.getDataLocker() again, so whether all
     * consumers see one DataLocker depends on AppComponent. Almost every interactor and reducer in
     * this graph receives this provider.
     */
    private Provider<DataLocker> dataLockerProvider;

    /**
     * Not cached here; it is passed to every repository factory, root and nested, and each
     * repository built from it is then cached by its own DoubleCheck.
     */
    private Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Shared by InitMyTariffList, UpdateMyTariffList and the My Tariffs screen's GetTariffState
     * and reducer, so all four work on the same repository instance.
     */
    private Provider<MyTariffsRepository> myTariffsRepositoryProvider;

    /**
     * Built by TariffsDiscountRepositoryFactory and read by InitMyTariffList and by the GarvaZa,
     * limited tariff, GarneNo package and buy-limited reducers.
     */
    private Provider<RecurrentContextRepository> recurrentContextRepositoryProvider;

    /**
     * Filled from AppComponent.getFeatureFlags(); given to InitMyTariffList, GarneNoPackage,
     * BuyLimitedPackage, InitGarneNoPackage and InitBuyLimitedPackage.
     */
    private Provider<FeaturingManager> featuringManagerProvider;

    /**
     * Not cached here; InitMyTariffList is its only consumer.
     */
    private Provider<GetUserDiscounts> getUserDiscountsProvider;

    /**
     * Root-cached and built by PackageRepositoryFactory from the shared repository delegate.
     */
    private Provider<UserDiscountsRepository> userDiscountsRepositoryProvider;

    /**
     * Root-cached, so TariffsController, its only consumer, always gets the same InitMyTariffList.
     */
    private Provider<InitMyTariffList> initMyTariffListProvider;

    /**
     * Not cached here; filled from AppComponent.getOsInfo() and handed to every controller in the
     * graph.
     */
    private Provider<CachedThreadPoolDispatcher> dispatcherProvider;

    /**
     * Built from the module alone and shared by TariffsController and the root
     * TariffsPresenterFactory, so both see one EmptyStateReducer.
     */
    private Provider<EmptyStateReducer> emptyStateReducerProvider;

    /**
     * Filled from AppComponent.getDealRepository(); TariffsController, GarneNoPackageController
     * and BuyLimitedPackageController receive it.
     */
    private Provider<EventHandler> subscriptionProviderDelegateProvider;

    /**
     * One controller per root: the same instance is injected into TariffsFragment and wrapped by
     * the TariffsActionHandler below.
     */
    private Provider<TariffsController> tariffsControllerProvider;

    /**
     * Holds the TariffsPresenterFactory that getPresenterFactory returns.
     */
    private Provider<TariffsPresenterFactory> tariffsViewModelProvider;

    /**
     * TariffsActionHandler built over the root TariffsController. Every screen controller except
     * SelectCityController receives this provider, so they all reach that one controller through
     * it.
     */
    private Provider<TariffsActionHandler> tariffsPresenterProvider;

    /**
     * Not cached here; every controller in the graph, root and nested, receives it.
     */
    private Provider<BaseControllerDependencies> controllerProviderDelegateProvider;

    /**
     * Filled from AppComponent.getResourceManager(); presenter factories and several controllers
     * and reducers take it.
     */
    private Provider<ResourceProvider> resourceProvider;

    /**
     * Used only by InitTariffChoice in the tariff choice component.
     */
    private Provider<GetAvailablePackageTypes> availablePackageTypesProvider;

    /**
     * Filled from AppComponent.getRatingsCache(); read by InitUnlimPackagePicker and
     * InitLimitedPackages.
     */
    private Provider<GetCurrentProfile> currentProfileProvider;

    /**
     * Root-cached; shared by InitLimitedTariffsForCity, the limited cart's GetSelectedCityId,
     * InitBuyLimitedPackage and LimitedCartReducer.
     */
    private Provider<LimitedPriceListRepository> limitedPriceListRepositoryProvider;

    /**
     * Built by UnlimitedPackagesRepositoryFactory; shared by InitLimitedTariffsForCity and the
     * limited cart's toggle, clear, init-buy and reducer objects.
     */
    private Provider<LimitedPacksRepository> limitedPacksRepositoryProvider;

    /**
     * Filled from AppComponent.getCategoryService(); TariffsGateway is its only consumer.
     */
    private Provider<CategoriesLoader> categoriesLoaderProvider;

    /**
     * Filled from AppComponent.getNotificationService(); read by TariffsGateway, InitCityList and
     * UnlimCartReducer.
     */
    private Provider<CitiesLoader> citiesLoaderProvider;

    /**
     * TariffsGateway is its only consumer.
     */
    private Provider<GetPackages> packagesProvider;

    /**
     * Root-cached; InitLimitedTariffsForCity, InitUnlimPackagesForCity, InitGarvaZa and
     * InitLimitedTariff all go through this one gateway.
     */
    private Provider<TariffsGateway> tariffsGatewayProvider;

    /**
     * Root-cached; reached both directly by LimitedCartController and through InitLimitedPackages,
     * which wraps the same instance.
     */
    private Provider<InitLimitedTariffsForCity> initLimitedTariffsForCityProvider;

    /**
     * Lives at root, so the limited cart, limited tariff and buy-limited screens, each built in
     * its own nested component, all work on this one repository.
     */
    private Provider<BuyLimitedPackageRepository> buyLimitedPackRepositoryProvider;

    /**
     * Shared in the same way by InitLimitedTariff, InitBuyLimitedPackage and the buy-limited
     * interactors and reducer.
     */
    private Provider<BuyLimitedPriceListRepository> buyLimitedPriceListRepositoryProvider;

    /**
     * Built by OfferRepositoryFactory; read by InitUnlimPackagesForCity and by the unlim cart's
     * city lookup, toggles, init and reducer.
     */
    private Provider<UnlimitedPriceListRepository> unlimitedPriceListRepositoryProvider;

    /**
     * Built by CardRepositoryFactory; the unlim cart's category, subcategory, clear, init and
     * reducer objects all share it.
     */
    private Provider<UnlimitedPacksRepository> unlimitedPacksRepositoryProvider;

    /**
     * Root-cached; reached both directly by UnlimCartController and through
     * InitUnlimPackagePicker.
     */
    private Provider<InitUnlimPackagesForCity> initUnlimPackagesForCityProvider;

    /**
     * Built by LimitRepositoryFactory; shared across the GarvaZa, unlim cart and GarneNo package
     * components.
     */
    private Provider<BuyUnlimitedPackRepository> buyUnlimitedPackRepositoryProvider;

    /**
     * Built by TariffRepositoryFactory; shared across the same three components as the pack
     * repository above.
     */
    private Provider<BuyUnlimitedPriceListRepository> buyUnlimitedPriceListRepositoryProvider;

    /**
     * Not cached here; BuyPackageGateway is its only consumer.
     */
    private Provider<CreateOfferPack> createOfferPackProvider;

    /**
     * One gateway for both purchase flows: GarneNoPackage and BuyLimitedPackage receive the same
     * instance.
     */
    private Provider<BuyPackageGateway> buyPackageGatewayProvider;

    /**
     * Root-cached and read by the card binding, update, init and purchase interactors across
     * several screen components, so card data set in one screen is visible in another through this
     * one repository.
     */
    private Provider<BindCardDataRepository> bindCardDataRepositoryProvider;

    /**
     * ProcessPayment is its only consumer.
     */
    private Provider<GetOrderStatus> getOrderStatusProvider;

    /**
     * One ProcessPayment per root, shared by the 3-D Secure controller, BindExistingCard,
     * BindNewCard and both purchase controllers.
     */
    private Provider<ProcessPayment> processPaymentProvider;

    /**
     * Built from the module alone; GarneNoPackageController and BuyLimitedPackageController
     * receive it.
     */
    private Provider<TariffsRequest> tariffsRequestProvider;

    /**
     * Built by PaymentRepositoryFactory2; read by UpdateLimitedTariff and the limited tariff
     * screen's init, cancel and reducer objects.
     */
    private Provider<LimitedTariffRepository> limitedTariffRepositoryProvider;

    /**
     * Built by PaymentRepositoryFactory; shared by BoundCardInfoReducer and the GarvaZa and
     * limited tariff init and update interactors.
     */
    private Provider<BoundCardInfoRepository> boundCardInfoRepositoryProvider;

    /**
     * Not cached here; both CancelRecurrentPayment variants take it.
     */
    private Provider<ZendaLixRepeatOptionOff> repeatOptionOffProvider;

    /**
     * Root-cached; the two card binding controllers and both CancelRecurrentPayment variants share
     * it.
     */
    private Provider<UpdateMyTariffList> updateMyTariffListProvider;

    /**
     * Built by BillingRepositoryFactory; UpdateGarvaZa and all GarvaZa screen interactors and its
     * reducer read this one instance.
     */
    private Provider<GarvaZaRepository> garvaZaRepositoryProvider;

    /**
     * Not cached here; CardGateway is its only consumer.
     */
    private Provider<NewCardVerification> newCardVerificationProvider;

    /**
     * Not cached here; CardGateway is its only consumer.
     */
    private Provider<ExistingCardVerification> existingCardVerificationProvider;

    /**
     * Root-cached; BindExistingCard and BindNewCard go through this one gateway.
     */
    private Provider<CardGateway> cardGatewayProvider;

    /**
     * UpdateTariff is its only consumer.
     */
    private Provider<UpdateGarvaZa> updateGarvaZaProvider;

    /**
     * UpdateTariff is its only consumer.
     */
    private Provider<UpdateLimitedTariff> updateLimitedTariffProvider;

    /**
     * Root-cached; shared by BindCardPickerController and BindNewCardController.
     */
    private Provider<UpdateTariff> updateTariffProvider;

    /**
     * Built by OrderRepositoryFactory; BindCardPickerReducer and InitBindCardPicker share it.
     */
    private Provider<CardsRepository> cardsRepositoryProvider;

    /**
     * InitBindCardPicker is its only consumer.
     */
    private Provider<GetCardList> getCardListProvider;

    /**
     * Network-level DeleteCard; only the card picker's DeleteCard interactor receives it.
     */
    private Provider<DeleteCard> deleteCardProvider;

    private TariffsComponentImpl(TariffsModule tariffsModuleParam, AppComponent appComponentParam) {
      // Fields are assigned in initialize rather than here, which is why none of the provider
      // fields is final.
      initialize(tariffsModuleParam, appComponentParam);

    }

    /**
     * Only assigns fields, creating nothing. Order matters because each factory stores the
     * provider object it is handed at this moment, so a provider passed before its field is
     * assigned would be stored as null and fail on first get(). The annotation only silences
     * unchecked-conversion warnings and has no runtime effect.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TariffsModule tariffsModuleParam,
        final AppComponent appComponentParam) {
      // Assigned first because every controller factory, root and nested, is handed this field.
      this.controllerProviderDelegateProvider = new ControllerProviderProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.retrofitProvider = new RetrofitProvider(appComponentParam);
      // DoubleCheck keeps the first TariffApi, so the whole root shares one even though the
      // Retrofit adapter it reads is not cached.
      this.tariffsGatewayDelegateProvider = DoubleCheck.provider(TariffsApiFactory.create(tariffsModuleParam, retrofitProvider));
      // Needs the TariffApi provider assigned on the line above.
      this.myTariffsGatewayProvider = DoubleCheck.provider(MyTariffsGatewayFactory.create(tariffsModuleParam, tariffsGatewayDelegateProvider));
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // Repositories are built the same way throughout: module plus the shared delegate, wrapped
      // in DoubleCheck so one instance lives per root.
      this.myTariffsRepositoryProvider = DoubleCheck.provider(MyTariffsRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.recurrentContextRepositoryProvider = DoubleCheck.provider(TariffsDiscountRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.featuringManagerProvider = new ProfileProvider(appComponentParam);
      this.getUserDiscountsProvider = new UserDiscountsProvider(appComponentParam);
      // The same UserDiscountsRepository feeds InitMyTariffList, TariffsGateway, GarneNoPackage,
      // the unlim cart and buy-unlim reducers, and the tariff choice reducer.
      this.userDiscountsRepositoryProvider = DoubleCheck.provider(PackageRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      // Every one of these seven providers must already be assigned; the resulting interactor is
      // cached, so repeated get() calls return the same InitMyTariffList.
      this.initMyTariffListProvider = DoubleCheck.provider(InitMyTariffListFactory.create(tariffsModuleParam, dataLockerProvider, myTariffsGatewayProvider, myTariffsRepositoryProvider, recurrentContextRepositoryProvider, featuringManagerProvider, getUserDiscountsProvider, userDiscountsRepositoryProvider));
      this.dispatcherProvider = new OsProvider(appComponentParam);
      // TariffsInteractorFactory produces the EmptyStateReducer from the module with no other
      // inputs.
      this.emptyStateReducerProvider = DoubleCheck.provider(TariffsInteractorFactory.create(tariffsModuleParam));
      this.subscriptionProviderDelegateProvider = new SubscriptionProvider(appComponentParam);
      // Must follow the InitMyTariffList, dispatcher, EmptyStateReducer and event handler
      // assignments, since all of them are passed in here.
      this.tariffsControllerProvider = DoubleCheck.provider(TariffsControllerFactory.create(tariffsModuleParam, controllerProviderDelegateProvider, initMyTariffListProvider, dispatcherProvider, emptyStateReducerProvider, subscriptionProviderDelegateProvider));
      // TariffsPresenterFactory2 builds the presenter factory the root exposes, reading the same
      // cached EmptyStateReducer the controller uses.
      this.tariffsViewModelProvider = DoubleCheck.provider(TariffsPresenterFactory2.create(tariffsModuleParam, emptyStateReducerProvider));
      // Written with its package because the imported presentation class has the same simple name.
      // It wraps the root TariffsController, so it must come after that controller's assignment.
      this.tariffsPresenterProvider = DoubleCheck.provider(tariffs.di.TariffsPresenterFactory.create(tariffsModuleParam, tariffsControllerProvider));
      this.resourceProvider = new LoggerProvider(appComponentParam);
      this.availablePackageTypesProvider = new AvailablePackageTypesProvider(appComponentParam);
      this.currentProfileProvider = new RemoteConfigProvider(appComponentParam);
      this.limitedPriceListRepositoryProvider = DoubleCheck.provider(LimitedTariffsRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.limitedPacksRepositoryProvider = DoubleCheck.provider(UnlimitedPackagesRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.categoriesLoaderProvider = new PaymentFlowProvider(appComponentParam);
      this.citiesLoaderProvider = new PaymentMethodProvider(appComponentParam);
      this.packagesProvider = new PackagesProvider(appComponentParam);
      // Must follow the two loaders, the packages provider and the user discounts repository, all
      // of which it captures.
      this.tariffsGatewayProvider = DoubleCheck.provider(TariffsGatewayFactory.create(tariffsModuleParam, categoriesLoaderProvider, citiesLoaderProvider, packagesProvider, userDiscountsRepositoryProvider, dataLockerProvider));
      // Depends on the gateway assigned just above and on both limited repositories.
      this.initLimitedTariffsForCityProvider = DoubleCheck.provider(InitLimitedTariffsForCityFactory.create(tariffsModuleParam, dataLockerProvider, limitedPriceListRepositoryProvider, limitedPacksRepositoryProvider, tariffsGatewayProvider));
      this.buyLimitedPackRepositoryProvider = DoubleCheck.provider(SubscriptionRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.buyLimitedPriceListRepositoryProvider = DoubleCheck.provider(ProfileRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.unlimitedPriceListRepositoryProvider = DoubleCheck.provider(OfferRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.unlimitedPacksRepositoryProvider = DoubleCheck.provider(CardRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      // Depends on the gateway and both unlimited repositories, all assigned earlier.
      this.initUnlimPackagesForCityProvider = DoubleCheck.provider(InitUnlimPackagesForCityFactory.create(tariffsModuleParam, dataLockerProvider, tariffsGatewayProvider, unlimitedPriceListRepositoryProvider, unlimitedPacksRepositoryProvider));
      this.buyUnlimitedPackRepositoryProvider = DoubleCheck.provider(LimitRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.buyUnlimitedPriceListRepositoryProvider = DoubleCheck.provider(TariffRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.createOfferPackProvider = new CreateOfferPackProvider(appComponentParam);
      // Wraps the CreateOfferPack adapter assigned on the line before.
      this.buyPackageGatewayProvider = DoubleCheck.provider(BuyPackageGatewayFactory.create(tariffsModuleParam, createOfferPackProvider));
      this.bindCardDataRepositoryProvider = DoubleCheck.provider(TariffsRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.getOrderStatusProvider = new OrderStatusProvider(appComponentParam);
      // Captures only the order status adapter; being cached, it is the single payment processor
      // for all screen components.
      this.processPaymentProvider = DoubleCheck.provider(ProcessPaymentFactory.create(tariffsModuleParam, getOrderStatusProvider));
      // Built from the module alone, so it can be assigned anywhere before the purchase
      // controllers read it.
      this.tariffsRequestProvider = DoubleCheck.provider(TariffsRequestFactory.create(tariffsModuleParam));
      this.limitedTariffRepositoryProvider = DoubleCheck.provider(PaymentRepositoryFactory2.create(tariffsModuleParam, repositoryDelegateProvider));
      this.boundCardInfoRepositoryProvider = DoubleCheck.provider(PaymentRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.repeatOptionOffProvider = new RepeatOptionOffProvider(appComponentParam);
      // Reuses the same gateway and repository as InitMyTariffList, so list updates land in the
      // repository the My Tariffs screen reads.
      this.updateMyTariffListProvider = DoubleCheck.provider(UpdateMyTariffListFactory.create(tariffsModuleParam, dataLockerProvider, myTariffsGatewayProvider, myTariffsRepositoryProvider));
      this.garvaZaRepositoryProvider = DoubleCheck.provider(BillingRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.newCardVerificationProvider = new NewCardVerificationProvider(appComponentParam);
      this.existingCardVerificationProvider = new ExistingCardVerificationProvider(appComponentParam);
      // Needs both verification adapters assigned on the two lines above.
      this.cardGatewayProvider = DoubleCheck.provider(CardGatewayFactory.create(tariffsModuleParam, newCardVerificationProvider, existingCardVerificationProvider));
      // GarvaZa updates write into the same root GarvaZa and bound card repositories the GarvaZa
      // screen reads.
      this.updateGarvaZaProvider = DoubleCheck.provider(UpdateGarvaZaFactory.create(tariffsModuleParam, dataLockerProvider, myTariffsGatewayProvider, garvaZaRepositoryProvider, boundCardInfoRepositoryProvider));
      this.updateLimitedTariffProvider = DoubleCheck.provider(UpdateLimitedTariffFactory.create(tariffsModuleParam, dataLockerProvider, myTariffsGatewayProvider, limitedTariffRepositoryProvider, boundCardInfoRepositoryProvider));
      // Must come after UpdateGarvaZa and UpdateLimitedTariff, because it is handed both of their
      // providers.
      this.updateTariffProvider = DoubleCheck.provider(UpdateTariffFactory.create(tariffsModuleParam, dataLockerProvider, bindCardDataRepositoryProvider, updateGarvaZaProvider, updateLimitedTariffProvider));
      // Built by OrderRepositoryFactory; the card picker's reducer and init interactor share it.
      this.cardsRepositoryProvider = DoubleCheck.provider(OrderRepositoryFactory.create(tariffsModuleParam, repositoryDelegateProvider));
      this.getCardListProvider = new CardListProvider(appComponentParam);
      this.deleteCardProvider = new DeleteCardProvider(appComponentParam);
    }

    @Override
    public TariffsPresenterFactory getPresenterFactory() {
      // First call builds the presenter factory and, if no one has yet, the EmptyStateReducer;
      // later calls return the same cached factory.
      return tariffsViewModelProvider.get();
    }

    @Override
    public GarvaZaComponent garvaZaComponent(GarvaZaModule garvaZaModuleParam) {
      // Each call builds a new GarvaZa component, so its controller, reducer and interactors are
      // fresh per call while the root repositories they use persist.
      Preconditions.checkNotNull(garvaZaModuleParam);
      return new GarvaZaComponentImpl(tariffsComponentImpl, garvaZaModuleParam);
    }

    @Override
    public BuyLimitedPackageComponent buyLimitedPackageComponent(
        BuyLimitedPackageModule buyLimitedPackageModuleParam) {
      // Two components created back to back get separate controllers and reducers but share the
      // root buy-limited repositories, gateway and payment processor.
      Preconditions.checkNotNull(buyLimitedPackageModuleParam);
      return new BuyLimitedPackageComponentImpl(tariffsComponentImpl, buyLimitedPackageModuleParam);
    }

    @Override
    public UnlimCartComponent unlimCartComponent(UnlimCartModule unlimCartModuleParam) {
      Preconditions.checkNotNull(unlimCartModuleParam);
      // Each call yields a new unlim cart component; the cart repositories it edits live at root
      // and outlive it.
      return new UnlimCartComponentImpl(tariffsComponentImpl, unlimCartModuleParam);
    }

    @Override
    public MyTariffsComponent myTariffsComponent(MyTariffsModule myTariffsModuleParam) {
      Preconditions.checkNotNull(myTariffsModuleParam);
      // New component per call; its reducer and controller read the root My Tariffs repository.
      return new MyTariffsComponentImpl(tariffsComponentImpl, myTariffsModuleParam);
    }

    @Override
    public TariffChoiceSubcomponent tariffChoiceComponent(
        TariffChoiceModule tariffChoiceModuleParam) {
      Preconditions.checkNotNull(tariffChoiceModuleParam);
      // New component per call, including a new AvailableTypeRepository, so that repository's
      // contents do not carry over between calls.
      return new TariffChoiceComponentImpl(tariffsComponentImpl, tariffChoiceModuleParam);
    }

    @Override
    public void inject(TariffsFragment tariffsFragmentParam) {
      // Delegates to the private injector, discarding the instance it returns.
      injectTariffsFragment(tariffsFragmentParam);
    }

    @Override
    public LimitedTariffComponent limitedTariffComponent(
        LimitedTariffModule limitedTariffModuleParam) {
      Preconditions.checkNotNull(limitedTariffModuleParam);
      // New component per call over the root limited tariff and bound card repositories.
      return new LimitedTariffComponentImpl(tariffsComponentImpl, limitedTariffModuleParam);
    }

    @Override
    public BindCardPickerComponent bindCardPickerComponent(
        BindCardPickerModule bindCardPickerModuleParam) {
      Preconditions.checkNotNull(bindCardPickerModuleParam);
      // New component per call; the card list it works on is held in the root cards repository.
      return new BindCardPickerComponentImpl(tariffsComponentImpl, bindCardPickerModuleParam);
    }

    @Override
    public ThreeDsComponent threeDsComponent(ThreeDsModule threeDsModuleParam) {
      Preconditions.checkNotNull(threeDsModuleParam);
      // New component per call, and with it a new 3-D Secure repository, so its state starts over
      // each time.
      return new ThreeDsComponentImpl(tariffsComponentImpl, threeDsModuleParam);
    }

    @Override
    public LimitedCartComponent limitedCartComponent(
        LimitedCartModule limitedCartModuleParam) {
      Preconditions.checkNotNull(limitedCartModuleParam);
      // New component per call; the limited cart state it edits lives in root repositories.
      return new LimitedCartComponentImpl(tariffsComponentImpl, limitedCartModuleParam);
    }

    @Override
    public SelectCityComponent selectCityComponent(SelectCityModule selectCityModuleParam) {
      Preconditions.checkNotNull(selectCityModuleParam);
      // New component per call, each with its own city list repository.
      return new SelectCityComponentImpl(tariffsComponentImpl, selectCityModuleParam);
    }

    @Override
    public BoundCardInfoComponent boundCardInfoComponent(ScopeModule scopeModuleParam) {
      Preconditions.checkNotNull(scopeModuleParam);
      // Takes a ScopeModule instead of a module named after the screen; a new component is built
      // per call.
      return new BoundCardInfoComponentImpl(tariffsComponentImpl, scopeModuleParam);
    }

    @Override
    public BindNewCardComponent bindNewCardComponent(BindNewCardModule bindNewCardModuleParam) {
      Preconditions.checkNotNull(bindNewCardModuleParam);
      // New component per call; its loading flags are scoped to that component.
      return new BindNewCardComponentImpl(tariffsComponentImpl, bindNewCardModuleParam);
    }

    @Override
    public GarneNoPackageComponent garneNoPackageComponent(
        GarneNoPackageModule garneNoPackageModuleParam) {
      Preconditions.checkNotNull(garneNoPackageModuleParam);
      // New component per call over the root buy-unlimited repositories.
      return new GarneNoPackageComponentImpl(tariffsComponentImpl, garneNoPackageModuleParam);
    }

    private TariffsFragment injectTariffsFragment(TariffsFragment instance) {
      // The controller provider is root-cached, so every injected TariffsFragment receives the
      // same TariffsController instance.
      TariffsFragmentMembersInjector.injectController(instance, tariffsControllerProvider.get());
      return instance;
    }

    /**
     * Adapters like this one defer to AppComponent on every get() and cache nothing; the
     * DoubleCheck wrappers in initialize decide which results are kept.
     */
    private static final class ControllerProviderProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // checkNotNullFromComponent throws a NullPointerException if AppComponent returns null, so
        // a missing dependency surfaces at first use, not when the root is built.
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    /**
     * Adapter over AppComponent.getDataLocker(); called again on each get().
     */
    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    /**
     * Adapter over AppComponent.getRetrofit(); called again on each get().
     */
    private static final class RetrofitProvider implements Provider<Retrofit> {
      private final AppComponent appComponent;

      RetrofitProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
      }
    }

    /**
     * Adapter over AppComponent.getRepositoryDelegate(); each repository factory receives this
     * same adapter object.
     */
    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    /**
     * Supplies a FeaturingManager from AppComponent.getFeatureFlags().
     */
    private static final class ProfileProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      ProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      }
    }

    /**
     * Supplies GetUserDiscounts from AppComponent.getUserDiscounts().
     */
    private static final class UserDiscountsProvider implements Provider<GetUserDiscounts> {
      private final AppComponent appComponent;

      UserDiscountsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetUserDiscounts get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUserDiscounts());
      }
    }

    /**
     * Supplies the CachedThreadPoolDispatcher from AppComponent.getOsInfo().
     */
    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    /**
     * Supplies the EventHandler from AppComponent.getDealRepository().
     */
    private static final class SubscriptionProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      SubscriptionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    /**
     * Supplies the ResourceProvider from AppComponent.getResourceManager().
     */
    private static final class LoggerProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      LoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    /**
     * Supplies GetAvailablePackageTypes from the matching AppComponent getter.
     */
    private static final class AvailablePackageTypesProvider implements Provider<GetAvailablePackageTypes> {
      private final AppComponent appComponent;

      AvailablePackageTypesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAvailablePackageTypes get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAvailablePackageTypes());
      }
    }

    /**
     * Supplies GetCurrentProfile from AppComponent.getRatingsCache().
     */
    private static final class RemoteConfigProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponent;

      RemoteConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }
    }

    /**
     * Supplies the CategoriesLoader from AppComponent.getCategoryService().
     */
    private static final class PaymentFlowProvider implements Provider<CategoriesLoader> {
      private final AppComponent appComponent;

      PaymentFlowProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoriesLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
      }
    }

    /**
     * Supplies the CitiesLoader from AppComponent.getNotificationService().
     */
    private static final class PaymentMethodProvider implements Provider<CitiesLoader> {
      private final AppComponent appComponent;

      PaymentMethodProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CitiesLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNotificationService());
      }
    }

    /**
     * Supplies GetPackages from AppComponent.getPackages().
     */
    private static final class PackagesProvider implements Provider<GetPackages> {
      private final AppComponent appComponent;

      PackagesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetPackages get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPackages());
      }
    }

    /**
     * Supplies CreateOfferPack from AppComponent.createOfferPack().
     */
    private static final class CreateOfferPackProvider implements Provider<CreateOfferPack> {
      private final AppComponent appComponent;

      CreateOfferPackProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CreateOfferPack get() {
        return Preconditions.checkNotNullFromComponent(appComponent.createOfferPack());
      }
    }

    /**
     * Supplies GetOrderStatus from AppComponent.getOrderStatus().
     */
    private static final class OrderStatusProvider implements Provider<GetOrderStatus> {
      private final AppComponent appComponent;

      OrderStatusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetOrderStatus get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOrderStatus());
      }
    }

    /**
     * Supplies the repeat-option-off interactor from AppComponent.zendaLixRepeatOptionOff().
     */
    private static final class RepeatOptionOffProvider implements Provider<ZendaLixRepeatOptionOff> {
      private final AppComponent appComponent;

      RepeatOptionOffProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ZendaLixRepeatOptionOff get() {
        return Preconditions.checkNotNullFromComponent(appComponent.zendaLixRepeatOptionOff());
      }
    }

    /**
     * Supplies NewCardVerification from AppComponent.newCardVerification().
     */
    private static final class NewCardVerificationProvider implements Provider<NewCardVerification> {
      private final AppComponent appComponent;

      NewCardVerificationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NewCardVerification get() {
        return Preconditions.checkNotNullFromComponent(appComponent.newCardVerification());
      }
    }

    /**
     * Supplies ExistingCardVerification from AppComponent.existingCardVerification().
     */
    private static final class ExistingCardVerificationProvider implements Provider<ExistingCardVerification> {
      private final AppComponent appComponent;

      ExistingCardVerificationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExistingCardVerification get() {
        return Preconditions.checkNotNullFromComponent(appComponent.existingCardVerification());
      }
    }

    /**
     * Supplies GetCardList from AppComponent.getCardList().
     */
    private static final class CardListProvider implements Provider<GetCardList> {
      private final AppComponent appComponent;

      CardListProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCardList get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCardList());
      }
    }

    /**
     * Supplies the network DeleteCard from AppComponent.deleteCard().
     */
    private static final class DeleteCardProvider implements Provider<DeleteCard> {
      private final AppComponent appComponent;

      DeleteCardProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeleteCard get() {
        return Preconditions.checkNotNullFromComponent(appComponent.deleteCard());
      }
    }
  }

  /**
   * Card info screen: one reducer, cached per component, feeds both its TariffScreenController and
   * its presenter factory, and the card data comes from the root bound card repository.
   */
  private static final class BoundCardInfoComponentImpl implements BoundCardInfoComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final BoundCardInfoComponentImpl boundCardInfoComponentImpl = this;

    private Provider<BoundCardInfoReducer> boundCardInfoReducerProvider;

    private Provider<TariffScreenController> tariffScreenControllerProvider;

    private Provider<BoundCardInfoPresenterFactory> boundCardInfoPresenterProvider;

    /**
     * The root reference must be stored before initialize runs, because initialize reads the
     * root's provider fields through it.
     */
    private BoundCardInfoComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        ScopeModule scopeModuleParam) {
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(scopeModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ScopeModule scopeModuleParam) {
      // Assigned first because the controller and the presenter factory below both capture this
      // reducer provider.
      this.boundCardInfoReducerProvider = DoubleCheck.provider(BoundCardInfoReducerFactory.create(scopeModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.boundCardInfoRepositoryProvider));
      // Gets the root action handler, so navigation from this screen goes through the shared
      // TariffsController.
      this.tariffScreenControllerProvider = DoubleCheck.provider(TariffScreenControllerFactory.create(scopeModuleParam, boundCardInfoReducerProvider, tariffsComponentImpl.tariffsPresenterProvider, tariffsComponentImpl.controllerProviderDelegateProvider, tariffsComponentImpl.dispatcherProvider));
      this.boundCardInfoPresenterProvider = DoubleCheck.provider(BoundCardInfoPresenterFactoryFactory.create(scopeModuleParam, boundCardInfoReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public BoundCardInfoPresenterFactory getPresenterFactory() {
      return boundCardInfoPresenterProvider.get();
    }

    @Override
    public TariffScreenController getRouter() {
      return tariffScreenControllerProvider.get();
    }
  }

  /**
   * 3-D Secure step: a repository cached per component backs its reducer and both interactors,
   * while payment processing uses the root ProcessPayment.
   */
  private static final class ThreeDsComponentImpl implements ThreeDsComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final ThreeDsComponentImpl threeDsComponentImpl = this;

    private Provider<ThreeDsProvider> threeDsProvider;

    private Provider<ThreeDsReducer> threeDsReducerProvider;

    private Provider<InitThreeDs> initThreeDsProvider;

    private Provider<SetResultReceived> setResultReceivedProvider;

    private Provider<ThreeDsController> threeDsControllerProvider;

    private Provider<ThreeDsPresenterModule> threeDsPresenterModuleProvider;

    /**
     * Root reference is stored first, since initialize reads it.
     */
    private ThreeDsComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        ThreeDsModule threeDsModuleParam) {
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(threeDsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ThreeDsModule threeDsModuleParam) {
      // ThreeDsRepositoryFactory builds the ThreeDsProvider from the root delegate; cached here,
      // it lives only as long as this component.
      this.threeDsProvider = DoubleCheck.provider(ThreeDsRepositoryFactory.create(threeDsModuleParam, tariffsComponentImpl.repositoryDelegateProvider));
      this.threeDsReducerProvider = DoubleCheck.provider(ThreeDsReducerFactory.create(threeDsModuleParam, tariffsComponentImpl.dataLockerProvider, threeDsProvider));
      // This factory and the next take no module; both are handed the same cached ThreeDsProvider
      // as the reducer.
      this.initThreeDsProvider = DoubleCheck.provider(InitThreeDsFactory.create(tariffsComponentImpl.dataLockerProvider, threeDsProvider));
      this.setResultReceivedProvider = DoubleCheck.provider(SetResultReceivedFactory.create(tariffsComponentImpl.dataLockerProvider, threeDsProvider));
      // Needs the reducer and both interactors assigned above, plus the root action handler and
      // payment processor.
      this.threeDsControllerProvider = DoubleCheck.provider(ThreeDsControllerFactory.create(threeDsModuleParam, threeDsReducerProvider, tariffsComponentImpl.controllerProviderDelegateProvider, tariffsComponentImpl.tariffsPresenterProvider, tariffsComponentImpl.processPaymentProvider, tariffsComponentImpl.resourceProvider, initThreeDsProvider, setResultReceivedProvider, tariffsComponentImpl.dispatcherProvider));
      // Builds the presenter module from the reducer alone, so it reflects the same reducer the
      // controller drives.
      this.threeDsPresenterModuleProvider = DoubleCheck.provider(ThreeDsStateFactory.create(threeDsReducerProvider));
    }

    @Override
    public ThreeDsPresenterModule getPresenterModule() {
      return threeDsPresenterModuleProvider.get();
    }

    @Override
    public ThreeDsController getController() {
      return threeDsControllerProvider.get();
    }
  }

  /**
   * Card picker screen: lists, binds and deletes saved cards using root card repositories, and
   * after binding can refresh the tariff list and the bought tariff through root update
   * interactors.
   */
  private static final class BindCardPickerComponentImpl implements BindCardPickerComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final BindCardPickerComponentImpl bindCardPickerComponentImpl = this;

    private Provider<BindCardPickerReducer> bindCardPickerReducerProvider;

    private Provider<BindExistingCard> bindExistingCardProvider;

    private Provider<InitBindCardPicker> initBindCardPickerProvider;

    private Provider<com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.DeleteCard> deleteCardProvider;

    private Provider<BindCardPickerController> bindCardPickerControllerProvider;

    private Provider<BindCardPickerFactory> bindCardPickerPresenterFactoryProvider;

    private BindCardPickerComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        BindCardPickerModule bindCardPickerModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(bindCardPickerModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindCardPickerModule bindCardPickerModuleParam) {
      // The reducer and the init interactor share the root cards repository, so cards loaded by
      // one are visible to the other.
      this.bindCardPickerReducerProvider = DoubleCheck.provider(BindCardPickerReducerFactory.create(bindCardPickerModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.cardsRepositoryProvider));
      // Binding an existing card uses the root card gateway and payment processor, the same ones
      // BindNewCard uses.
      this.bindExistingCardProvider = DoubleCheck.provider(BindExistingCardFactory.create(bindCardPickerModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.bindCardDataRepositoryProvider, tariffsComponentImpl.cardGatewayProvider, tariffsComponentImpl.processPaymentProvider));
      // Must be assigned before the DeleteCard interactor on the next line, which captures this
      // provider.
      this.initBindCardPickerProvider = DoubleCheck.provider(InitBindCardPickerFactory.create(bindCardPickerModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.cardsRepositoryProvider, tariffsComponentImpl.getCardListProvider));
      // The interactor type is written with its package because the network DeleteCard is imported
      // under the same simple name.
      this.deleteCardProvider = DoubleCheck.provider(DeleteCardFactory.create(bindCardPickerModuleParam, initBindCardPickerProvider, tariffsComponentImpl.deleteCardProvider));
      // Needs every interactor above, plus the root update interactors so the tariff list and
      // tariff can be refreshed after a card change.
      this.bindCardPickerControllerProvider = DoubleCheck.provider(BindCardPickerControllerFactory.create(bindCardPickerModuleParam, tariffsComponentImpl.controllerProviderDelegateProvider, bindCardPickerReducerProvider, bindExistingCardProvider, initBindCardPickerProvider, deleteCardProvider, tariffsComponentImpl.resourceProvider, tariffsComponentImpl.tariffsPresenterProvider, tariffsComponentImpl.updateMyTariffListProvider, tariffsComponentImpl.updateTariffProvider, tariffsComponentImpl.dispatcherProvider));
      // Shares the reducer with the controller, so the presenter factory reads the state the
      // controller changes.
      this.bindCardPickerPresenterFactoryProvider = DoubleCheck.provider(BindCardPickerPresenterFactory.create(bindCardPickerModuleParam, bindCardPickerReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public BindCardPickerFactory getControllerFactory() {
      return bindCardPickerPresenterFactoryProvider.get();
    }

    @Override
    public void bind(BindCardPickerFragment fragment) {
      injectBindCardPickerFragment(fragment);
    }

    private BindCardPickerFragment injectBindCardPickerFragment(BindCardPickerFragment instance) {
      // Controller is cached per component, so injecting two fragments through one component gives
      // both the same controller.
      BindCardPickerFragmentMembersInjector.injectController(instance, bindCardPickerControllerProvider.get());
      return instance;
    }
  }

  /**
   * New card binding screen: a validation reducer and loading flags scoped to this component drive
   * its controller, while card data and payments go through root objects.
   */
  private static final class BindNewCardComponentImpl implements BindNewCardComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final BindNewCardComponentImpl bindNewCardComponentImpl = this;

    private Provider<LoadingFlags> loadingFlagsProvider;

    private Provider<BindCardValidationReducer> bindCardValidationReducerProvider;

    private Provider<BindNewCard> bindNewCardProvider;

    private Provider<GetReason> getReasonProvider;

    private Provider<BindNewCardController> bindNewCardControllerProvider;

    private Provider<BindNewCardPresenterFactory> bindNewCardPresenterFactoryProvider;

    private BindNewCardComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        BindNewCardModule bindNewCardModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(bindNewCardModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindNewCardModule bindNewCardModuleParam) {
      // Built from the module alone and cached, so the validation reducer and the controller see
      // the same LoadingFlags.
      this.loadingFlagsProvider = DoubleCheck.provider(LoadingFlagsFactory.create(bindNewCardModuleParam));
      // Must follow the loading flags assignment, which it captures.
      this.bindCardValidationReducerProvider = DoubleCheck.provider(BindCardValidationReducerFactory.create(bindNewCardModuleParam, loadingFlagsProvider));
      // Uses the root card gateway, bind card data repository and payment processor.
      this.bindNewCardProvider = DoubleCheck.provider(BindNewCardFactory.create(bindNewCardModuleParam, tariffsComponentImpl.cardGatewayProvider, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.bindCardDataRepositoryProvider, tariffsComponentImpl.processPaymentProvider));
      // Reads the root bind card data repository, the same one BindNewCard writes through.
      this.getReasonProvider = DoubleCheck.provider(GetReasonFactory.create(bindNewCardModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.bindCardDataRepositoryProvider));
      // Needs the validation reducer, loading flags, BindNewCard and GetReason assigned above.
      this.bindNewCardControllerProvider = DoubleCheck.provider(BindNewCardControllerFactory.create(bindNewCardModuleParam, tariffsComponentImpl.controllerProviderDelegateProvider, bindCardValidationReducerProvider, tariffsComponentImpl.tariffsPresenterProvider, bindNewCardProvider, loadingFlagsProvider, tariffsComponentImpl.resourceProvider, getReasonProvider, tariffsComponentImpl.updateTariffProvider, tariffsComponentImpl.updateMyTariffListProvider, tariffsComponentImpl.dispatcherProvider));
      // Built from the module and the shared validation reducer only.
      this.bindNewCardPresenterFactoryProvider = DoubleCheck.provider(BindNewCardPresenterFactoryProvider.create(bindNewCardModuleParam, bindCardValidationReducerProvider));
    }

    @Override
    public BindNewCardPresenterFactory createPresenter() {
      return bindNewCardPresenterFactoryProvider.get();
    }

    @Override
    public void inject(BindNewCardFragment fragment) {
      injectBindNewCardFragment(fragment);
    }

    private BindNewCardFragment injectBindNewCardFragment(BindNewCardFragment instance) {
      // Controller is cached per component, so repeated injections on one component share it.
      BindNewCardFragmentMembersInjector.injectController(instance, bindNewCardControllerProvider.get());
      return instance;
    }
  }

  /**
   * Unlim tariff screen. Its interactors work on the root GarvaZaRepository, so state survives
   * this subcomponent.
   */
  private static final class GarvaZaComponentImpl implements GarvaZaComponent {
    /**
     * Root reference is stored first, since initialize reads it.
     */
    private final TariffsComponentImpl tariffsComponentImpl;

    private final GarvaZaComponentImpl garvaZaComponentImpl = this;

    private Provider<InitGarvaZa> initGarvaZaProvider;

    private Provider<CancelRecurrentPayment> cancelRecurrentPaymentProvider;

    private Provider<IsRecurrentEnabled> isRecurrentEnabledProvider;

    private Provider<GarvaZaReducer> garvaZaReducerProvider;

    private Provider<GarvaZaController> garvaZaControllerProvider;

    private Provider<GarvaZaPresenterFactory> garvaZaPresenterFactoryProvider;

    private GarvaZaComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        GarvaZaModule garvaZaModuleParam) {
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(garvaZaModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GarvaZaModule garvaZaModuleParam) {
      // Takes the root buy-unlimited repositories, the same instances GarneNoPackageComponentImpl
      // uses.
      this.initGarvaZaProvider = DoubleCheck.provider(InitGarvaZaFactory.create(garvaZaModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.garvaZaRepositoryProvider, tariffsComponentImpl.myTariffsGatewayProvider, tariffsComponentImpl.bindCardDataRepositoryProvider, tariffsComponentImpl.boundCardInfoRepositoryProvider, tariffsComponentImpl.tariffsGatewayProvider, tariffsComponentImpl.buyUnlimitedPriceListRepositoryProvider, tariffsComponentImpl.buyUnlimitedPackRepositoryProvider));
      // Written with its package because the limited tariff's factory of the same simple name is
      // imported; this one receives the repeat-option-off and list update interactors.
      this.cancelRecurrentPaymentProvider = DoubleCheck.provider(app.garvaza.di.CancelRecurrentPaymentFactory.create(garvaZaModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.garvaZaRepositoryProvider, tariffsComponentImpl.repeatOptionOffProvider, tariffsComponentImpl.updateMyTariffListProvider));
      // Reads recurrent state from the root GarvaZa repository through the data locker.
      this.isRecurrentEnabledProvider = DoubleCheck.provider(IsRecurrentEnabledFactory.create(garvaZaModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.garvaZaRepositoryProvider));
      // The reducer reads both the GarvaZa repository and the root recurrent context repository.
      this.garvaZaReducerProvider = DoubleCheck.provider(GarvaZaReducerFactory.create(garvaZaModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.garvaZaRepositoryProvider, tariffsComponentImpl.recurrentContextRepositoryProvider));
      // Needs the init, cancel and recurrent check interactors and the reducer assigned above.
      this.garvaZaControllerProvider = DoubleCheck.provider(GarvaZaControllerFactory.create(garvaZaModuleParam, tariffsComponentImpl.tariffsPresenterProvider, initGarvaZaProvider, tariffsComponentImpl.controllerProviderDelegateProvider, cancelRecurrentPaymentProvider, isRecurrentEnabledProvider, tariffsComponentImpl.resourceProvider, tariffsComponentImpl.dispatcherProvider, garvaZaReducerProvider));
      // Shares the reducer with the controller, so the view reflects what the controller changes.
      this.garvaZaPresenterFactoryProvider = DoubleCheck.provider(GarvaZaPresenterFactoryFactory.create(garvaZaModuleParam, garvaZaReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public GarvaZaPresenterFactory getPresenterFactory() {
      return garvaZaPresenterFactoryProvider.get();
    }

    @Override
    public void inject(GarvaZaFragment fragment) {
      injectGarvaZaFragment(fragment);
    }

    private GarvaZaFragment injectGarvaZaFragment(GarvaZaFragment instance) {
      // Controller is cached per component, so every fragment injected through this component gets
      // the same one.
      GarvaZaFragmentMembersInjector.injectController(instance, garvaZaControllerProvider.get());
      return instance;
    }
  }

  /**
   * Limited tariff screen, built like the GarvaZa component but over the root limited tariff and
   * buy-limited repositories.
   */
  private static final class LimitedTariffComponentImpl implements LimitedTariffComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final LimitedTariffComponentImpl limitedTariffComponentImpl = this;

    private Provider<InitLimitedTariff> initLimitedTariffProvider;

    /**
     * The type is written with its package because the GarvaZa CancelRecurrentPayment is imported
     * under the same simple name.
     */
    private Provider<com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.CancelRecurrentPayment> cancelRecurrentPaymentProvider;

    private Provider<LimitedTariffReducer> limitedTariffReducerProvider;

    private Provider<LimitedTariffController> limitedTariffControllerProvider;

    private Provider<LimitedTariffPresenterFactory> limitedTariffPresenterFactoryProvider;

    private LimitedTariffComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        LimitedTariffModule limitedTariffModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(limitedTariffModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LimitedTariffModule limitedTariffModuleParam) {
      // Takes the root buy-limited repositories, the same instances the buy-limited and limited
      // cart components use.
      this.initLimitedTariffProvider = DoubleCheck.provider(InitLimitedTariffFactory.create(limitedTariffModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.limitedTariffRepositoryProvider, tariffsComponentImpl.myTariffsGatewayProvider, tariffsComponentImpl.bindCardDataRepositoryProvider, tariffsComponentImpl.boundCardInfoRepositoryProvider, tariffsComponentImpl.tariffsGatewayProvider, tariffsComponentImpl.buyLimitedPriceListRepositoryProvider, tariffsComponentImpl.buyLimitedPackRepositoryProvider));
      // Receives the repeat-option-off interactor ahead of the data locker, an argument order that
      // differs from the GarvaZa factory.
      this.cancelRecurrentPaymentProvider = DoubleCheck.provider(CancelRecurrentPaymentFactory.create(limitedTariffModuleParam, tariffsComponentImpl.repeatOptionOffProvider, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.limitedTariffRepositoryProvider, tariffsComponentImpl.updateMyTariffListProvider));
      // Unlike the GarvaZa reducer, this one also takes the resource provider.
      this.limitedTariffReducerProvider = DoubleCheck.provider(LimitedTariffReducerFactory.create(limitedTariffModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.limitedTariffRepositoryProvider, tariffsComponentImpl.recurrentContextRepositoryProvider, tariffsComponentImpl.resourceProvider));
      // Needs the init and cancel interactors and the reducer assigned above.
      this.limitedTariffControllerProvider = DoubleCheck.provider(LimitedTariffControllerFactory.create(limitedTariffModuleParam, tariffsComponentImpl.tariffsPresenterProvider, initLimitedTariffProvider, tariffsComponentImpl.controllerProviderDelegateProvider, cancelRecurrentPaymentProvider, tariffsComponentImpl.resourceProvider, tariffsComponentImpl.dispatcherProvider, limitedTariffReducerProvider));
      // Shares the reducer with the controller.
      this.limitedTariffPresenterFactoryProvider = DoubleCheck.provider(LimitedTariffPresenterFactoryFactory.create(limitedTariffModuleParam, limitedTariffReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public LimitedTariffPresenterFactory presenterFactory() {
      return limitedTariffPresenterFactoryProvider.get();
    }

    @Override
    public void bindFragment(LimitedTariffFragment fragment) {
      injectLimitedTariffFragment(fragment);
    }

    private LimitedTariffFragment injectLimitedTariffFragment(LimitedTariffFragment instance) {
      // Controller is cached per component, so repeated injections on one component share it.
      LimitedTariffFragmentMembersInjector.injectController(instance, limitedTariffControllerProvider.get());
      return instance;
    }
  }

  /**
   * City selection screen: a city list repository scoped to this component is filled by
   * InitCityList and read by the reducer.
   */
  private static final class SelectCityComponentImpl implements SelectCityComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final SelectCityComponentImpl selectCityComponentImpl = this;

    /**
     * Cached only for this component, so each new SelectCity component starts with an empty
     * repository instance.
     */
    private Provider<CityListRepository> selectCityRepositoryProvider;

    private Provider<InitCityList> initCityListProvider;

    private Provider<SelectCityReducer> selectCityReducerProvider;

    private Provider<SelectCityController> selectCityControllerProvider;

    private Provider<SelectCityPresenterFactory> selectCityPresenterFactoryProvider;

    private SelectCityComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        SelectCityModule selectCityModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(selectCityModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectCityModule selectCityModuleParam) {
      // Built from the root delegate but cached here, not at root.
      this.selectCityRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(selectCityModuleParam, tariffsComponentImpl.repositoryDelegateProvider));
      // Loads cities through the root CitiesLoader into the component's repository.
      this.initCityListProvider = DoubleCheck.provider(InitCityListFactory.create(selectCityModuleParam, tariffsComponentImpl.dataLockerProvider, selectCityRepositoryProvider, tariffsComponentImpl.citiesLoaderProvider));
      // Reads the same repository InitCityList fills.
      this.selectCityReducerProvider = DoubleCheck.provider(SelectCityReducerFactory.create(selectCityModuleParam, tariffsComponentImpl.dataLockerProvider, selectCityRepositoryProvider));
      // The only screen controller in this graph that does not receive the root action handler.
      this.selectCityControllerProvider = DoubleCheck.provider(SelectCityControllerFactory.create(selectCityModuleParam, initCityListProvider, tariffsComponentImpl.controllerProviderDelegateProvider, tariffsComponentImpl.dispatcherProvider, selectCityReducerProvider));
      // Built from the module and the shared reducer only.
      this.selectCityPresenterFactoryProvider = DoubleCheck.provider(SelectCityPresenterFactoryFactory.create(selectCityModuleParam, selectCityReducerProvider));
    }

    @Override
    public SelectCityPresenterFactory getPresenterFactory() {
      return selectCityPresenterFactoryProvider.get();
    }

    @Override
    public void inject(SelectCityFragment fragment) {
      injectSelectCityFragment(fragment);
    }

    private SelectCityFragment injectSelectCityFragment(SelectCityFragment instance) {
      // Controller is cached per component, so repeated injections on one component share it.
      SelectCityFragmentMembersInjector.injectController(instance, selectCityControllerProvider.get());
      return instance;
    }
  }

  /**
   * Unlimited package purchase screen: its interactors and reducer read and write the root
   * buy-unlimited repositories, and payment goes through the root ProcessPayment and
   * BuyPackageGateway.
   */
  private static final class GarneNoPackageComponentImpl implements GarneNoPackageComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final GarneNoPackageComponentImpl garneNoPackageComponentImpl = this;

    private Provider<GarneNoPackage> garneNoPackageProvider;

    private Provider<SelectDaysCount> selectDaysCountProvider;

    private Provider<SetRecurrentPayment> setRecurrentPaymentProvider;

    private Provider<GarneNoPackageReducer> garneNoPackageReducerProvider;

    private Provider<GarneNoPackageController> garneNoPackageControllerProvider;

    private Provider<GarneNoPackageFactory> garneNoPackageFactoryProvider;

    private GarneNoPackageComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        GarneNoPackageModule garneNoPackageModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(garneNoPackageModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GarneNoPackageModule garneNoPackageModuleParam) {
      // The purchase interactor combines both buy-unlimited repositories, the shared package
      // gateway, card data, feature flags and user discounts.
      this.garneNoPackageProvider = DoubleCheck.provider(GarneNoPackageInteractorFactory.create(garneNoPackageModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyUnlimitedPackRepositoryProvider, tariffsComponentImpl.buyUnlimitedPriceListRepositoryProvider, tariffsComponentImpl.buyPackageGatewayProvider, tariffsComponentImpl.bindCardDataRepositoryProvider, tariffsComponentImpl.featuringManagerProvider, tariffsComponentImpl.userDiscountsRepositoryProvider));
      // Changes the selected days count in the root buy-unlimited pack repository.
      this.selectDaysCountProvider = DoubleCheck.provider(SelectDaysCountFactory.create(garneNoPackageModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyUnlimitedPackRepositoryProvider));
      // Writes the recurrent payment choice into the same root pack repository.
      this.setRecurrentPaymentProvider = DoubleCheck.provider(SetRecurrentPaymentFactory.create(garneNoPackageModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyUnlimitedPackRepositoryProvider));
      // The reducer reads the same two buy-unlimited repositories plus recurrent context and user
      // discounts, so it sees what the interactors above change.
      this.garneNoPackageReducerProvider = DoubleCheck.provider(GarneNoPackageReducerFactory.create(garneNoPackageModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyUnlimitedPackRepositoryProvider, tariffsComponentImpl.buyUnlimitedPriceListRepositoryProvider, tariffsComponentImpl.recurrentContextRepositoryProvider, tariffsComponentImpl.userDiscountsRepositoryProvider));
      // Needs the three interactors and the reducer assigned above, plus root objects for payment,
      // navigation, events, resources and the tariffs request.
      this.garneNoPackageControllerProvider = DoubleCheck.provider(GarneNoPackageControllerFactory.create(garneNoPackageModuleParam, garneNoPackageProvider, selectDaysCountProvider, tariffsComponentImpl.processPaymentProvider, tariffsComponentImpl.tariffsPresenterProvider, tariffsComponentImpl.controllerProviderDelegateProvider, setRecurrentPaymentProvider, tariffsComponentImpl.dispatcherProvider, garneNoPackageReducerProvider, tariffsComponentImpl.subscriptionProviderDelegateProvider, tariffsComponentImpl.resourceProvider, tariffsComponentImpl.tariffsRequestProvider));
      // Shares the reducer with the controller.
      this.garneNoPackageFactoryProvider = DoubleCheck.provider(GarneNoPackagePresenterFactory.create(garneNoPackageModuleParam, garneNoPackageReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public GarneNoPackageFactory getPresenter() {
      return garneNoPackageFactoryProvider.get();
    }

    @Override
    public void inject(GarneNoPackageFragment fragment) {
      injectGarneNoPackageFragment(fragment);
    }

    private GarneNoPackageFragment injectGarneNoPackageFragment(GarneNoPackageFragment instance) {
      // Controller is cached per component, so repeated injections on one component share it.
      GarneNoPackageFragmentMembersInjector.injectController(instance, garneNoPackageControllerProvider.get());
      return instance;
    }
  }

  /**
   * Limited package purchase screen, the limited counterpart of the GarneNo package component,
   * working on the root buy-limited repositories.
   */
  private static final class BuyLimitedPackageComponentImpl implements BuyLimitedPackageComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final BuyLimitedPackageComponentImpl buyLimitedPackageComponentImpl = this;

    private Provider<BuyLimitedPackage> buyLimitedPackageProvider;

    private Provider<SetSelectedOffersCount> setSelectedOffersCountProvider;

    private Provider<BuyLimitedPackageReducer> buyLimitedPackageReducerProvider;

    private Provider<ChangeRecurrentSelected> changeRecurrentSelectedProvider;

    private Provider<BuyLimitedPackageController> buyLimitedPackageControllerProvider;

    /**
     * The PresenterFactory type comes from the tariffs.buylimited package.
     */
    private Provider<PresenterFactory> presenterFactoryProvider;

    private BuyLimitedPackageComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        BuyLimitedPackageModule buyLimitedPackageModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(buyLimitedPackageModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BuyLimitedPackageModule buyLimitedPackageModuleParam) {
      // The purchase interactor reads both buy-limited repositories and goes through the shared
      // package gateway.
      this.buyLimitedPackageProvider = DoubleCheck.provider(BuyLimitedPackageInteractorFactory.create(buyLimitedPackageModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyLimitedPriceListRepositoryProvider, tariffsComponentImpl.buyLimitedPackRepositoryProvider, tariffsComponentImpl.buyPackageGatewayProvider, tariffsComponentImpl.bindCardDataRepositoryProvider, tariffsComponentImpl.featuringManagerProvider));
      // Writes the offers count into the root buy-limited pack repository.
      this.setSelectedOffersCountProvider = DoubleCheck.provider(SetSelectedOffersCountFactory.create(buyLimitedPackageModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyLimitedPackRepositoryProvider));
      // The reducer reads the same two repositories plus recurrent context and resources.
      this.buyLimitedPackageReducerProvider = DoubleCheck.provider(BuyLimitedPackageReducerFactory.create(buyLimitedPackageModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyLimitedPackRepositoryProvider, tariffsComponentImpl.buyLimitedPriceListRepositoryProvider, tariffsComponentImpl.recurrentContextRepositoryProvider, tariffsComponentImpl.resourceProvider));
      // Writes the recurrent choice into the same root pack repository the reducer reads.
      this.changeRecurrentSelectedProvider = DoubleCheck.provider(ChangeRecurrentSelectedFactory.create(buyLimitedPackageModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyLimitedPackRepositoryProvider));
      // Needs every interactor and the reducer assigned above.
      this.buyLimitedPackageControllerProvider = DoubleCheck.provider(BuyLimitedPackageControllerFactory.create(buyLimitedPackageModuleParam, buyLimitedPackageProvider, setSelectedOffersCountProvider, tariffsComponentImpl.processPaymentProvider, tariffsComponentImpl.tariffsPresenterProvider, tariffsComponentImpl.controllerProviderDelegateProvider, buyLimitedPackageReducerProvider, changeRecurrentSelectedProvider, tariffsComponentImpl.dispatcherProvider, tariffsComponentImpl.subscriptionProviderDelegateProvider, tariffsComponentImpl.resourceProvider, tariffsComponentImpl.tariffsRequestProvider));
      // Shares the reducer with the controller.
      this.presenterFactoryProvider = DoubleCheck.provider(PresenterFactoryProvider.create(buyLimitedPackageModuleParam, buyLimitedPackageReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public PresenterFactory getPresenterFactory() {
      return presenterFactoryProvider.get();
    }

    @Override
    public BuyLimitedPackageController getController() {
      return buyLimitedPackageControllerProvider.get();
    }
  }

  /**
   * Unlimited package cart: its interactors edit the root unlimited price list and packs
   * repositories, and InitGarneNoPackage prepares the buy-unlimited repositories for the purchase
   * screen.
   */
  private static final class UnlimCartComponentImpl implements UnlimCartComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final UnlimCartComponentImpl unlimCartComponentImpl = this;

    private Provider<InitUnlimPackagePicker> initUnlimPackagePickerProvider;

    private Provider<GetSelectedCityId> getSelectedCityIdProvider;

    private Provider<SetSelectedCategory> setSelectedCategoryProvider;

    private Provider<ToggleSubcategory> toggleSubcategoryProvider;

    private Provider<ToggleAllSubcategories> toggleAllSubcategoriesProvider;

    private Provider<ClearAllCategories> clearAllCategoriesProvider;

    private Provider<InitGarneNoPackage> initGarneNoPackageProvider;

    private Provider<UnlimCartReducer> unlimCartReducerProvider;

    private Provider<UnlimCartController> unlimCartControllerProvider;

    private Provider<UnlimCartPresenterFactory> unlimCartPresenterFactoryProvider;

    private UnlimCartComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        UnlimCartModule unlimCartModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(unlimCartModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final UnlimCartModule unlimCartModuleParam) {
      // Wraps the root InitUnlimPackagesForCity, the same instance the controller also receives
      // directly.
      this.initUnlimPackagePickerProvider = DoubleCheck.provider(InitUnlimPackagePickerFactory.create(unlimCartModuleParam, tariffsComponentImpl.currentProfileProvider, tariffsComponentImpl.initUnlimPackagesForCityProvider));
      // Written with its package because the limited cart's factory of the same simple name is
      // imported.
      this.getSelectedCityIdProvider = DoubleCheck.provider(tariffs.unlimcart.di.GetSelectedCityIdFactory.create(unlimCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.unlimitedPriceListRepositoryProvider));
      // Writes the selected category into the root unlimited packs repository.
      this.setSelectedCategoryProvider = DoubleCheck.provider(SetSelectedCategoryFactory.create(unlimCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.unlimitedPacksRepositoryProvider));
      // Uses both unlimited repositories, as the toggle-all interactor on the next line does.
      this.toggleSubcategoryProvider = DoubleCheck.provider(ToggleSubcategoryFactory.create(unlimCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.unlimitedPacksRepositoryProvider, tariffsComponentImpl.unlimitedPriceListRepositoryProvider));
      this.toggleAllSubcategoriesProvider = DoubleCheck.provider(ToggleAllSubcategoriesFactory.create(unlimCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.unlimitedPacksRepositoryProvider, tariffsComponentImpl.unlimitedPriceListRepositoryProvider));
      // Not wrapped in DoubleCheck, so nothing here caches its result and each get() goes back to
      // the factory; written with its package because the limited cart has a class of the same
      // simple name.
      this.clearAllCategoriesProvider = com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ClearAllCategoriesFactory.create(tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.unlimitedPacksRepositoryProvider);
      // Receives both the cart repositories and the root buy-unlimited repositories that
      // GarneNoPackageComponentImpl reads.
      this.initGarneNoPackageProvider = DoubleCheck.provider(InitGarneNoPackageFactory.create(unlimCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyUnlimitedPackRepositoryProvider, tariffsComponentImpl.unlimitedPriceListRepositoryProvider, tariffsComponentImpl.buyUnlimitedPriceListRepositoryProvider, tariffsComponentImpl.unlimitedPacksRepositoryProvider, tariffsComponentImpl.featuringManagerProvider));
      // The reducer reads the same two unlimited repositories the interactors change, plus the
      // cities loader and user discounts.
      this.unlimCartReducerProvider = DoubleCheck.provider(UnlimCartReducerFactory.create(unlimCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.unlimitedPriceListRepositoryProvider, tariffsComponentImpl.unlimitedPacksRepositoryProvider, tariffsComponentImpl.citiesLoaderProvider, tariffsComponentImpl.userDiscountsRepositoryProvider));
      // Needs every interactor and the reducer assigned above.
      this.unlimCartControllerProvider = DoubleCheck.provider(UnlimCartControllerFactory.create(unlimCartModuleParam, tariffsComponentImpl.initUnlimPackagesForCityProvider, initUnlimPackagePickerProvider, getSelectedCityIdProvider, tariffsComponentImpl.tariffsPresenterProvider, setSelectedCategoryProvider, toggleSubcategoryProvider, toggleAllSubcategoriesProvider, tariffsComponentImpl.controllerProviderDelegateProvider, clearAllCategoriesProvider, initGarneNoPackageProvider, tariffsComponentImpl.dispatcherProvider, unlimCartReducerProvider));
      // Shares the reducer with the controller.
      this.unlimCartPresenterFactoryProvider = DoubleCheck.provider(UnlimCartPresenterFactoryFactory.create(unlimCartModuleParam, unlimCartReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public UnlimCartPresenterFactory getPresenterFactory() {
      return unlimCartPresenterFactoryProvider.get();
    }

    @Override
    public void bindFragment(UnlimCartFragment unlimCartFragment) {
      injectUnlimCartFragment(unlimCartFragment);
    }

    private UnlimCartFragment injectUnlimCartFragment(UnlimCartFragment instance) {
      // Controller is cached per component, so repeated injections on one component share it.
      UnlimCartFragmentMembersInjector.injectController(instance, unlimCartControllerProvider.get());
      return instance;
    }
  }

  /**
   * Limited package cart: the limited counterpart of the unlim cart, editing the root limited
   * repositories and preparing the buy-limited repositories through InitBuyLimitedPackage.
   */
  private static final class LimitedCartComponentImpl implements LimitedCartComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final LimitedCartComponentImpl limitedCartComponentImpl = this;

    private Provider<InitLimitedPackages> initLimitedPackagesProvider;

    private Provider<ToggleCategory> toggleCategoryProvider;

    /**
     * The type is written with its package because the unlim cart's GetSelectedCityId is imported
     * under the same simple name.
     */
    private Provider<com.zalmefen.tariffsImpl.pages.limitedCart.interactor.GetSelectedCityId> getSelectedCityIdProvider;

    /**
     * Written with its package for the same reason: the unlim cart's ClearAllCategories is
     * imported.
     */
    private Provider<com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ClearAllCategories> clearAllCategoriesProvider;

    private Provider<InitBuyLimitedPackage> initBuyLimitedPackageProvider;

    private Provider<LimitedCartReducer> limitedCartReducerProvider;

    private Provider<LimitedCartController> limitedCartControllerProvider;

    private Provider<LimitedCartPresenterFactory> limitedCartPresenterFactoryProvider;

    private LimitedCartComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        LimitedCartModule limitedCartModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(limitedCartModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LimitedCartModule limitedCartModuleParam) {
      // Wraps the root InitLimitedTariffsForCity, which the controller also receives directly.
      this.initLimitedPackagesProvider = DoubleCheck.provider(InitLimitedPackagesFactory.create(limitedCartModuleParam, tariffsComponentImpl.currentProfileProvider, tariffsComponentImpl.initLimitedTariffsForCityProvider));
      // Toggles categories in the root limited packs repository.
      this.toggleCategoryProvider = DoubleCheck.provider(ToggleCategoryFactory.create(limitedCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.limitedPacksRepositoryProvider));
      // Reads the city from the root limited price list repository.
      this.getSelectedCityIdProvider = DoubleCheck.provider(GetSelectedCityIdFactory.create(limitedCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.limitedPriceListRepositoryProvider));
      // Not wrapped in DoubleCheck, so nothing here caches its result and each get() goes back to
      // the factory.
      this.clearAllCategoriesProvider = com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ClearAllCategoriesFactory.create(tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.limitedPacksRepositoryProvider);
      // Reads both limited repositories and writes toward the root buy-limited ones that the
      // buy-limited component reads.
      this.initBuyLimitedPackageProvider = DoubleCheck.provider(InitBuyLimitedPackageFactory.create(limitedCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.buyLimitedPackRepositoryProvider, tariffsComponentImpl.limitedPriceListRepositoryProvider, tariffsComponentImpl.buyLimitedPriceListRepositoryProvider, tariffsComponentImpl.limitedPacksRepositoryProvider, tariffsComponentImpl.featuringManagerProvider));
      // The reducer reads the same two limited repositories the interactors change.
      this.limitedCartReducerProvider = DoubleCheck.provider(LimitedCartReducerFactory.create(limitedCartModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.limitedPriceListRepositoryProvider, tariffsComponentImpl.limitedPacksRepositoryProvider));
      // Needs every interactor and the reducer assigned above.
      this.limitedCartControllerProvider = DoubleCheck.provider(LimitedCartControllerFactory.create(limitedCartModuleParam, tariffsComponentImpl.tariffsPresenterProvider, initLimitedPackagesProvider, tariffsComponentImpl.initLimitedTariffsForCityProvider, toggleCategoryProvider, getSelectedCityIdProvider, tariffsComponentImpl.controllerProviderDelegateProvider, clearAllCategoriesProvider, initBuyLimitedPackageProvider, tariffsComponentImpl.dispatcherProvider, limitedCartReducerProvider));
      // Shares the reducer with the controller.
      this.limitedCartPresenterFactoryProvider = DoubleCheck.provider(LimitedCartPresenterFactoryFactory.create(limitedCartModuleParam, limitedCartReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public LimitedCartPresenterFactory getPresentationFactory() {
      return limitedCartPresenterFactoryProvider.get();
    }

    @Override
    public void inject(LimitedCartFragment limitedCartFragment) {
      injectLimitedCartFragment(limitedCartFragment);
    }

    private LimitedCartFragment injectLimitedCartFragment(LimitedCartFragment instance) {
      // Controller is cached per component, so repeated injections on one component share it.
      LimitedCartFragmentMembersInjector.injectController(instance, limitedCartControllerProvider.get());
      return instance;
    }
  }

  /**
   * Tariff type choice screen: a repository cached per component is filled by InitTariffChoice and
   * read by the reducer together with root user discounts.
   */
  private static final class TariffChoiceComponentImpl implements TariffChoiceSubcomponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final TariffChoiceComponentImpl tariffChoiceComponentImpl = this;

    /**
     * Cached here rather than at root, so each new tariff choice component gets its own instance.
     */
    private Provider<AvailableTypeRepository> availableTypeRepositoryProvider;

    private Provider<InitTariffChoice> initTariffChoiceProvider;

    private Provider<TariffChoiceReducer> tariffChoiceReducerProvider;

    private Provider<TariffChoiceController> tariffChoiceControllerProvider;

    private Provider<TariffChoicePresenterFactory> tariffChoicePresenterFactoryProvider;

    private TariffChoiceComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        TariffChoiceModule tariffChoiceModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(tariffChoiceModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TariffChoiceModule tariffChoiceModuleParam) {
      // Built by RepositoryFacadeFactory from the root delegate.
      this.availableTypeRepositoryProvider = DoubleCheck.provider(RepositoryFacadeFactory.create(tariffChoiceModuleParam, tariffsComponentImpl.repositoryDelegateProvider));
      // Takes no module and is not wrapped in DoubleCheck, so each get() goes back to the factory;
      // it works on the cached repository assigned just above.
      this.initTariffChoiceProvider = InitTariffChoiceFactory.create(tariffsComponentImpl.dataLockerProvider, availableTypeRepositoryProvider, tariffsComponentImpl.availablePackageTypesProvider);
      // Reads the same repository InitTariffChoice fills, plus root user discounts.
      this.tariffChoiceReducerProvider = DoubleCheck.provider(TariffChoiceReducerFactory.create(tariffChoiceModuleParam, tariffsComponentImpl.dataLockerProvider, availableTypeRepositoryProvider, tariffsComponentImpl.userDiscountsRepositoryProvider));
      // Needs the init interactor and the reducer assigned above.
      this.tariffChoiceControllerProvider = DoubleCheck.provider(TariffChoiceControllerFactory.create(tariffChoiceModuleParam, tariffsComponentImpl.tariffsPresenterProvider, tariffsComponentImpl.controllerProviderDelegateProvider, tariffsComponentImpl.dispatcherProvider, initTariffChoiceProvider, tariffChoiceReducerProvider));
      // Shares the reducer with the controller.
      this.tariffChoicePresenterFactoryProvider = DoubleCheck.provider(TariffChoicePresenterFactoryFactory.create(tariffChoiceModuleParam, tariffChoiceReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public TariffChoicePresenterFactory getPresenter() {
      return tariffChoicePresenterFactoryProvider.get();
    }

    @Override
    public void inject(TariffChoiceFragment fragment) {
      injectTariffChoiceFragment(fragment);
    }

    private TariffChoiceFragment injectTariffChoiceFragment(TariffChoiceFragment instance) {
      // Controller is cached per component, so repeated injections on one component share it.
      TariffChoiceFragmentMembersInjector.injectController(instance, tariffChoiceControllerProvider.get());
      return instance;
    }
  }

  /**
   * My Tariffs screen: a state reader and a reducer over the root My Tariffs repository, which
   * InitMyTariffList and UpdateMyTariffList at root also use.
   */
  private static final class MyTariffsComponentImpl implements MyTariffsComponent {
    private final TariffsComponentImpl tariffsComponentImpl;

    private final MyTariffsComponentImpl myTariffsComponentImpl = this;

    private Provider<GetTariffState> getTariffStateProvider;

    private Provider<MyTariffsReducer> myTariffsReducerProvider;

    private Provider<MyTariffsController> myTariffsControllerProvider;

    private Provider<MyTariffsPresenterFactory> myTariffsPresenterFactoryProvider;

    private MyTariffsComponentImpl(TariffsComponentImpl tariffsComponentImpl,
        MyTariffsModule myTariffsModuleParam) {
      // Root reference is stored first, since initialize reads it.
      this.tariffsComponentImpl = tariffsComponentImpl;


      initialize(myTariffsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyTariffsModule myTariffsModuleParam) {
      // Takes no module and is not wrapped in DoubleCheck, so each get() goes back to the factory;
      // it reads the root My Tariffs repository.
      this.getTariffStateProvider = GetTariffStateFactory.create(tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.myTariffsRepositoryProvider);
      // Reads the same root repository as GetTariffState.
      this.myTariffsReducerProvider = DoubleCheck.provider(MyTariffsReducerFactory.create(myTariffsModuleParam, tariffsComponentImpl.dataLockerProvider, tariffsComponentImpl.myTariffsRepositoryProvider));
      // Needs GetTariffState and the reducer assigned above.
      this.myTariffsControllerProvider = DoubleCheck.provider(MyTariffsControllerFactory.create(myTariffsModuleParam, tariffsComponentImpl.tariffsPresenterProvider, tariffsComponentImpl.controllerProviderDelegateProvider, tariffsComponentImpl.dispatcherProvider, getTariffStateProvider, myTariffsReducerProvider));
      // Shares the reducer with the controller.
      this.myTariffsPresenterFactoryProvider = DoubleCheck.provider(MyTariffsPresenterFactoryFactory.create(myTariffsModuleParam, myTariffsReducerProvider, tariffsComponentImpl.resourceProvider));
    }

    @Override
    public MyTariffsPresenterFactory getPresenterFactory() {
      return myTariffsPresenterFactoryProvider.get();
    }

    @Override
    public void inject(MyTariffsFragment fragment) {
      injectMyTariffsFragment(fragment);
    }

    private MyTariffsFragment injectMyTariffsFragment(MyTariffsFragment instance) {
      // Controller is cached per component, so every fragment injected through one component
      // receives the same controller.
      MyTariffsFragmentMembersInjector.injectController(instance, myTariffsControllerProvider.get());
      return instance;
    }
  }
}
