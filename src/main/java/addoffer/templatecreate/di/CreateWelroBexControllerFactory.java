/*
 * Builds a CreateWelroBexController by handing eight dependencies to
 * CreateWelroBexModule.provideController. The inputs are the base controller dependencies, a
 * cached-thread-pool dispatcher, the reducer, the init, update and upload interactors, the main
 * AddOfferPresenter and SetNeedUpdateInfo. newInstance fixes the module and the providers once.
 * Each get() then resolves every provider and routes through the static provideController, which
 * callers that already hold the instances can also call directly. Nothing is cached here, so any
 * sharing of instances between controllers depends on the providers passed in.
 */
package addoffer.templatecreate.di;

import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.CreateWelroBexReducer;
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.InitCreateWelroBex;
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UpdateCreateWelroBex;
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UploadCreateWelroBex;
import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexController;
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateWelroBexControllerFactory implements Factory<CreateWelroBexController> {
  /**
   * The module whose provideController does the construction; it is set once at creation and
   * reused by every get().
   */
  private final CreateWelroBexModule component;

  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osServicesProvider;

  private final Provider<CreateWelroBexReducer> reducerProvider;

  private final Provider<InitCreateWelroBex> initTemplateProvider;

  private final Provider<UpdateCreateWelroBex> updateTemplateProvider;

  private final Provider<UploadCreateWelroBex> uploadTemplateProvider;

  private final Provider<AddOfferPresenter> mainPresenterProvider;

  private final Provider<SetNeedUpdateInfo> setNeedUpdateProvider;

  /**
   * Private, so instances come only from newInstance; the references are stored as given, with no
   * checks.
   */
  private CreateWelroBexControllerFactory(CreateWelroBexModule component,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osServicesProvider,
      Provider<CreateWelroBexReducer> reducerProvider,
      Provider<InitCreateWelroBex> initTemplateProvider,
      Provider<UpdateCreateWelroBex> updateTemplateProvider,
      Provider<UploadCreateWelroBex> uploadTemplateProvider,
      Provider<AddOfferPresenter> mainPresenterProvider,
      Provider<SetNeedUpdateInfo> setNeedUpdateProvider) {
    this.component = component;
    this.presentationControllerProvider = presentationControllerProvider;
    this.osServicesProvider = osServicesProvider;
    this.reducerProvider = reducerProvider;
    this.initTemplateProvider = initTemplateProvider;
    this.updateTemplateProvider = updateTemplateProvider;
    this.uploadTemplateProvider = uploadTemplateProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.setNeedUpdateProvider = setNeedUpdateProvider;
  }

  /**
   * Arguments pass straight through in the same order. Each parameter has a distinct type, so a
   * reordered call fails to compile rather than wiring the wrong dependency.
   */
  public static CreateWelroBexControllerFactory newInstance(
      CreateWelroBexModule component,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osServicesProvider,
      Provider<CreateWelroBexReducer> reducerProvider,
      Provider<InitCreateWelroBex> initTemplateProvider,
      Provider<UpdateCreateWelroBex> updateTemplateProvider,
      Provider<UploadCreateWelroBex> uploadTemplateProvider,
      Provider<AddOfferPresenter> mainPresenterProvider,
      Provider<SetNeedUpdateInfo> setNeedUpdateProvider) {
    return new CreateWelroBexControllerFactory(component, presentationControllerProvider, osServicesProvider, reducerProvider, initTemplateProvider, updateTemplateProvider, uploadTemplateProvider, mainPresenterProvider, setNeedUpdateProvider);
  }

  /**
   * Static so a controller can be built from concrete instances without a factory object. The
   * module's return value is wrapped in Preconditions.e before it is handed back.
   */
  public static CreateWelroBexController provideController(
      CreateWelroBexModule component, BaseControllerDependencies controllerDependencies,
      CachedThreadPoolDispatcher baseOsServices, CreateWelroBexReducer reducer,
      InitCreateWelroBex initTemplate, UpdateCreateWelroBex updateTemplate,
      UploadCreateWelroBex uploadTemplate, AddOfferPresenter mainPresenter,
      SetNeedUpdateInfo setNeedUpdate) {
    return Preconditions.e(component.provideController(controllerDependencies, baseOsServices, reducer, initTemplate, updateTemplate, uploadTemplate, mainPresenter, setNeedUpdate));
  }

  @Override
  public CreateWelroBexController get() {
    // Calls every provider's get() in parameter order on each invocation, so an unscoped binding
    // yields fresh dependencies for each controller. The module's provideController also runs
    // again on every call.
    return provideController(component, presentationControllerProvider.get(), osServicesProvider.get(), reducerProvider.get(), initTemplateProvider.get(), updateTemplateProvider.get(), uploadTemplateProvider.get(), mainPresenterProvider.get(), setNeedUpdateProvider.get());
  }
}
