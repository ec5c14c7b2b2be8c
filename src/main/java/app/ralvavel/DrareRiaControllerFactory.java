/*
 * Turns a module plus twelve dependency providers into a DrareRiaController on demand. create
 * stores the module and providers unchanged in a new factory. get() then resolves each provider
 * and passes the module and the twelve values to the static provideDrareRiaController. That method
 * asks the module's createDrareRiaController to build the controller and passes its return through
 * Preconditions.e. The static method can also be called directly with ready-made values, skipping
 * the providers. The factory holds nothing but these final references, so it never changes after
 * construction.
 */
package app.ralvavel;

import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.GetNeedUpdateInfo;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.GetWelroBexInfo;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.InitDrareRia;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.LoadDrareRia;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.DrareRiaReducer;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.RemoveTemplate;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo;
import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.resources.ResourceProvider;

/**
 * Builds an DrareRiaController from the module and twelve providers. Every get() calls the
 * module again, so whether the controller or its inputs are shared depends on how the providers
 * and module are scoped elsewhere, not on this class.
 */
public final class DrareRiaControllerFactory implements dagger.internal.Factory<com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaController> {
  /**
   * The object that actually builds the controller. The same module instance goes to
   * provideDrareRiaController on every get(), while the twelve dependencies are fetched again each
   * time.
   */
  private final DrareRiaModule module;

  private final dagger.internal.Provider<BaseControllerDependencies> controllerBaseProvider;

  /**
   * Supplies the CachedThreadPoolDispatcher, which reaches the module as the parameter named os.
   */
  private final dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

  private final dagger.internal.Provider<DrareRiaReducer> reducerProvider;

  private final dagger.internal.Provider<InitDrareRia> initTemplatesProvider;

  private final dagger.internal.Provider<LoadDrareRia> loadTemplatesProvider;

  private final dagger.internal.Provider<GetWelroBexInfo> templateInfoProvider;

  private final dagger.internal.Provider<RemoveTemplate> removeTemplateProvider;

  /**
   * Yields a ResourceProvider. In provideDrareRiaController, the parameter with this same name
   * holds the resolved ResourceProvider itself, not a Provider of one.
   */
  private final dagger.internal.Provider<ResourceProvider> featureProvider;

  private final dagger.internal.Provider<AddOfferPresenter> mainPresenterProvider;

  private final dagger.internal.Provider<ChangeOfferEditor> editorProvider;

  private final dagger.internal.Provider<GetNeedUpdateInfo> needUpdateInfoProvider;

  private final dagger.internal.Provider<SetNeedUpdateInfo> setNeedUpdateInfoProvider;

  /**
   * Being private, create is the only way to build one from outside this class. References are
   * stored as given, with no null checks, so a null provider fails with a NullPointerException
   * only when get() calls it.
   */
  private DrareRiaControllerFactory(
      DrareRiaModule module,
      dagger.internal.Provider<BaseControllerDependencies> controllerBaseProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<DrareRiaReducer> reducerProvider,
      dagger.internal.Provider<InitDrareRia> initTemplatesProvider,
      dagger.internal.Provider<LoadDrareRia> loadTemplatesProvider,
      dagger.internal.Provider<GetWelroBexInfo> templateInfoProvider,
      dagger.internal.Provider<RemoveTemplate> removeTemplateProvider,
      dagger.internal.Provider<ResourceProvider> featureProvider,
      dagger.internal.Provider<AddOfferPresenter> mainPresenterProvider,
      dagger.internal.Provider<ChangeOfferEditor> editorProvider,
      dagger.internal.Provider<GetNeedUpdateInfo> needUpdateInfoProvider,
      dagger.internal.Provider<SetNeedUpdateInfo> setNeedUpdateInfoProvider) {
    // These are plain assignments in parameter order. No provider is called here, so building the
    // factory does nothing beyond storing references.
    this.module = module;
    this.controllerBaseProvider = controllerBaseProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initTemplatesProvider = initTemplatesProvider;
    this.loadTemplatesProvider = loadTemplatesProvider;
    this.templateInfoProvider = templateInfoProvider;
    this.removeTemplateProvider = removeTemplateProvider;
    this.featureProvider = featureProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.editorProvider = editorProvider;
    this.needUpdateInfoProvider = needUpdateInfoProvider;
    this.setNeedUpdateInfoProvider = setNeedUpdateInfoProvider;
  }

  @Override
  public DrareRiaController get() {
    // Java evaluates arguments left to right, so the providers resolve in this listed order on
    // every call. A provider whose construction has side effects sees the earlier ones already
    // built. Positions must match provideDrareRiaController. All twelve dependency types
    // differ, so a swapped argument fails to compile rather than miswiring.
    return provideDrareRiaController(module, controllerBaseProvider.get(), osProvider.get(), reducerProvider.get(), initTemplatesProvider.get(), loadTemplatesProvider.get(), templateInfoProvider.get(), removeTemplateProvider.get(), featureProvider.get(), mainPresenterProvider.get(), editorProvider.get(), needUpdateInfoProvider.get(), setNeedUpdateInfoProvider.get());
  }

  /**
   * Returns a new factory on each call, and nothing is cached or validated. Two calls with the
   * same arguments give two independent factories that still resolve the same providers.
   */
  public static DrareRiaControllerFactory create(
      DrareRiaModule module,
      dagger.internal.Provider<BaseControllerDependencies> controllerBaseProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<DrareRiaReducer> reducerProvider,
      dagger.internal.Provider<InitDrareRia> initTemplatesProvider,
      dagger.internal.Provider<LoadDrareRia> loadTemplatesProvider,
      dagger.internal.Provider<GetWelroBexInfo> templateInfoProvider,
      dagger.internal.Provider<RemoveTemplate> removeTemplateProvider,
      dagger.internal.Provider<ResourceProvider> featureProvider,
      dagger.internal.Provider<AddOfferPresenter> mainPresenterProvider,
      dagger.internal.Provider<ChangeOfferEditor> editorProvider,
      dagger.internal.Provider<GetNeedUpdateInfo> needUpdateInfoProvider,
      dagger.internal.Provider<SetNeedUpdateInfo> setNeedUpdateInfoProvider) {
    return new DrareRiaControllerFactory(module, controllerBaseProvider, osProvider, reducerProvider, initTemplatesProvider, loadTemplatesProvider, templateInfoProvider, removeTemplateProvider, featureProvider, mainPresenterProvider, editorProvider, needUpdateInfoProvider, setNeedUpdateInfoProvider);
  }

  /**
   * Being static, it needs no factory instance and no providers. The twelve dependency parameters
   * are in the same order as createDrareRiaController's arguments, and each is passed through
   * untouched.
   */
  public static DrareRiaController provideDrareRiaController(
      DrareRiaModule instance,
      BaseControllerDependencies controllerBaseDependencies,
      CachedThreadPoolDispatcher os,
      DrareRiaReducer reducer,
      InitDrareRia initTemplates,
      LoadDrareRia loadTemplates,
      GetWelroBexInfo templateInfo,
      RemoveTemplate removeTemplate,
      ResourceProvider featureProvider,
      AddOfferPresenter mainPresenter,
      ChangeOfferEditor editor,
      GetNeedUpdateInfo getNeedUpdateInfo,
      SetNeedUpdateInfo setNeedUpdateInfo) {
    // instance is dereferenced before Preconditions.e runs, so a null module throws a
    // NullPointerException here. Otherwise the module's result goes through Preconditions.e, and
    // this method returns what that call returns.
    return dagger.internal.Preconditions.e(instance.createDrareRiaController(controllerBaseDependencies, os, reducer, initTemplates, loadTemplates, templateInfo, removeTemplate, featureProvider, mainPresenter, editor, getNeedUpdateInfo, setNeedUpdateInfo));
  }
}
