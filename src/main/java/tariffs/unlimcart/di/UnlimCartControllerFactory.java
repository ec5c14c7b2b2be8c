/*
 * Builds UnlimCartController from twelve dependencies, the most of any factory in this package,
 * and passes them to UnlimCartModule.createUnlimCartController. Seven of those types have their
 * own factories in this package: InitUnlimPackagePicker, GetSelectedCityId, SetSelectedCategory,
 * ToggleSubcategory, ToggleAllSubcategories, InitGarneNoPackage and UnlimCartReducer. When those
 * factories back the providers, one get() call here sets off a chain of module calls beneath it.
 * The module method here begins with create, while the other module methods called in this package
 * begin with provide.
 */
package tariffs.unlimcart.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.interactor.InitUnlimPackagesForCity;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ClearAllCategories;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.GetSelectedCityId;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitGarneNoPackage;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitUnlimPackagePicker;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.SetSelectedCategory;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleAllSubcategories;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleSubcategory;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer;
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UnlimCartControllerFactory implements Factory<UnlimCartController> {
  private final UnlimCartModule module;

  /**
   * InitUnlimPackagePicker also takes this type, so the controller may receive it both directly
   * and inside the picker.
   */
  private final Provider<InitUnlimPackagesForCity> initUnlimPackagesForCity;

  private final Provider<InitUnlimPackagePicker> initUnlimPackagePicker;

  private final Provider<GetSelectedCityId> getSelectedCityId;

  /**
   * Named router; it carries a TariffsActionHandler, the fourth module argument.
   */
  private final Provider<TariffsActionHandler> router;

  private final Provider<SetSelectedCategory> setSelectedCategory;

  private final Provider<ToggleSubcategory> toggleSubcategory;

  private final Provider<ToggleAllSubcategories> toggleAllSubcategories;

  /**
   * Named presentationController but typed BaseControllerDependencies; it is the eighth argument.
   */
  private final Provider<BaseControllerDependencies> presentationController;

  private final Provider<ClearAllCategories> clearAllCategories;

  private final Provider<InitGarneNoPackage> initGarneNoPackage;

  /**
   * Supplies the CachedThreadPoolDispatcher handed to the controller, eleventh in the argument
   * list.
   */
  private final Provider<CachedThreadPoolDispatcher> dispatcher;

  /**
   * UnlimCartPresenterFactoryFactory also takes an UnlimCartReducer. Whether the controller and
   * the presenter factory share one reducer depends on the provider's scope, not on this class.
   */
  private final Provider<UnlimCartReducer> unlimCartReducer;

  private UnlimCartControllerFactory(UnlimCartModule module,
      Provider<InitUnlimPackagesForCity> initUnlimPackagesForCity,
      Provider<InitUnlimPackagePicker> initUnlimPackagePicker,
      Provider<GetSelectedCityId> getSelectedCityId,
      Provider<TariffsActionHandler> router,
      Provider<SetSelectedCategory> setSelectedCategory,
      Provider<ToggleSubcategory> toggleSubcategory,
      Provider<ToggleAllSubcategories> toggleAllSubcategories,
      Provider<BaseControllerDependencies> presentationController,
      Provider<ClearAllCategories> clearAllCategories,
      Provider<InitGarneNoPackage> initGarneNoPackage,
      Provider<CachedThreadPoolDispatcher> dispatcher,
      Provider<UnlimCartReducer> unlimCartReducer) {
    this.module = module;
    this.initUnlimPackagesForCity = initUnlimPackagesForCity;
    this.initUnlimPackagePicker = initUnlimPackagePicker;
    this.getSelectedCityId = getSelectedCityId;
    this.router = router;
    this.setSelectedCategory = setSelectedCategory;
    this.toggleSubcategory = toggleSubcategory;
    this.toggleAllSubcategories = toggleAllSubcategories;
    this.presentationController = presentationController;
    this.clearAllCategories = clearAllCategories;
    this.initGarneNoPackage = initGarneNoPackage;
    this.dispatcher = dispatcher;
    this.unlimCartReducer = unlimCartReducer;
  }

  @Override
  public UnlimCartController get() {
    // Resolves all twelve providers in argument order before calling the module, so an exception
    // from any provider stops construction before createUnlimCartController runs.
    return proxyProvideUnlimCartController(module, initUnlimPackagesForCity.get(), initUnlimPackagePicker.get(), getSelectedCityId.get(), router.get(), setSelectedCategory.get(), toggleSubcategory.get(), toggleAllSubcategories.get(), presentationController.get(), clearAllCategories.get(), initGarneNoPackage.get(), dispatcher.get(), unlimCartReducer.get());
  }

  public static UnlimCartControllerFactory create(UnlimCartModule module,
      Provider<InitUnlimPackagesForCity> initUnlimPackagesForCity,
      Provider<InitUnlimPackagePicker> initUnlimPackagePicker,
      Provider<GetSelectedCityId> getSelectedCityId,
      Provider<TariffsActionHandler> router,
      Provider<SetSelectedCategory> setSelectedCategory,
      Provider<ToggleSubcategory> toggleSubcategory,
      Provider<ToggleAllSubcategories> toggleAllSubcategories,
      Provider<BaseControllerDependencies> presentationController,
      Provider<ClearAllCategories> clearAllCategories,
      Provider<InitGarneNoPackage> initGarneNoPackage,
      Provider<CachedThreadPoolDispatcher> dispatcher,
      Provider<UnlimCartReducer> unlimCartReducer) {
    return new UnlimCartControllerFactory(module, initUnlimPackagesForCity, initUnlimPackagePicker, getSelectedCityId, router, setSelectedCategory, toggleSubcategory, toggleAllSubcategories, presentationController, clearAllCategories, initGarneNoPackage, dispatcher, unlimCartReducer);
  }

  /**
   * The twelve parameters must stay in the same order as those of createUnlimCartController. All
   * twelve types differ, so a swap normally fails to compile, but a new dependency must be added
   * in the same position in both places.
   */
  public static UnlimCartController proxyProvideUnlimCartController(UnlimCartModule module,
      InitUnlimPackagesForCity initUnlimPackagesForCity,
      InitUnlimPackagePicker initUnlimPackagePicker, GetSelectedCityId getSelectedCityId,
      TariffsActionHandler router, SetSelectedCategory setSelectedCategory,
      ToggleSubcategory toggleSubcategory, ToggleAllSubcategories toggleAllSubcategories,
      BaseControllerDependencies presentationController, ClearAllCategories clearAllCategories,
      InitGarneNoPackage initGarneNoPackage, CachedThreadPoolDispatcher dispatcher,
      UnlimCartReducer unlimCartReducer) {
    // A null from createUnlimCartController raises NullPointerException here instead of handing a
    // null controller to the caller.
    return Preconditions.checkNotNullFromProvides(module.createUnlimCartController(initUnlimPackagesForCity, initUnlimPackagePicker, getSelectedCityId, router, setSelectedCategory, toggleSubcategory, toggleAllSubcategories, presentationController, clearAllCategories, initGarneNoPackage, dispatcher, unlimCartReducer));
  }
}
