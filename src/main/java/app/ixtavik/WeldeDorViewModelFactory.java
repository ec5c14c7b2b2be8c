/*
 * Turns Dagger providers into WeldeDorViewModel instances on demand. create stores the module and
 * ten providers. Each get resolves every provider and hands the values to the static
 * provideViewModel, which delegates to the module and rejects a null result. The static method
 * also lets a caller build a view model from objects it already holds, without providers. Nothing
 * is cached, so whether repeated get calls share objects depends only on how the supplied
 * providers are scoped.
 */
package app.ixtavik;

import app.resources.ResourceProvider;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.GetWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.InitWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.RemoveSelectedImagesWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UpdateWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadImageWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.ValidateWeldeDor;
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorUiStateReducer;
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorViewModel;

/**
 * Dagger factory for the album view model. It only wires dependencies; the view model itself is
 * built by WeldeDorModule.provideViewModel.
 */
public final class WeldeDorViewModelFactory implements dagger.internal.Factory<WeldeDorViewModel> {
  /**
   * Held directly rather than behind a provider, because provideViewModel is invoked on this
   * object, and the same module serves every get call.
   */
  private final WeldeDorModule module;

  private final dagger.internal.Provider<WeldeDorUiStateReducer> reducerProvider;

  private final dagger.internal.Provider<ComposeRootDependencies> composeRouterProvider;

  private final dagger.internal.Provider<InitWeldeDor> initProvider;

  private final dagger.internal.Provider<UpdateWeldeDor> updateProvider;

  private final dagger.internal.Provider<GetWeldeDor> getProvider;

  private final dagger.internal.Provider<ValidateWeldeDor> validateProvider;

  /**
   * Supplies the ResourceProvider that provideViewModel receives in its schedulers position.
   */
  private final dagger.internal.Provider<ResourceProvider> schedulersProvider;

  private final dagger.internal.Provider<RemoveSelectedImagesWeldeDor> removeImagesProvider;

  private final dagger.internal.Provider<UploadImageWeldeDor> uploadImageProvider;

  private final dagger.internal.Provider<UploadWeldeDor> uploadProvider;

  /**
   * Private, so instances come only from create. It stores the references without calling any
   * provider, so no dependency is created until get runs.
   */
  private WeldeDorViewModelFactory(WeldeDorModule module,
      dagger.internal.Provider<WeldeDorUiStateReducer> reducerProvider,
      dagger.internal.Provider<ComposeRootDependencies> composeRouterProvider,
      dagger.internal.Provider<InitWeldeDor> initProvider,
      dagger.internal.Provider<UpdateWeldeDor> updateProvider,
      dagger.internal.Provider<GetWeldeDor> getProvider,
      dagger.internal.Provider<ValidateWeldeDor> validateProvider,
      dagger.internal.Provider<ResourceProvider> schedulersProvider,
      dagger.internal.Provider<RemoveSelectedImagesWeldeDor> removeImagesProvider,
      dagger.internal.Provider<UploadImageWeldeDor> uploadImageProvider,
      dagger.internal.Provider<UploadWeldeDor> uploadProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.composeRouterProvider = composeRouterProvider;
    this.initProvider = initProvider;
    this.updateProvider = updateProvider;
    this.getProvider = getProvider;
    this.validateProvider = validateProvider;
    this.schedulersProvider = schedulersProvider;
    this.removeImagesProvider = removeImagesProvider;
    this.uploadImageProvider = uploadImageProvider;
    this.uploadProvider = uploadProvider;
  }

  /**
   * Calls get on each of the ten providers in argument order, because Java evaluates arguments
   * left to right. Dependencies are therefore constructed in that order on every call, and a
   * provider that throws stops the call before the module is reached.
   */
  @Override
  public WeldeDorViewModel get() {
    return provideViewModel(module, reducerProvider.get(), composeRouterProvider.get(), initProvider.get(), updateProvider.get(), getProvider.get(), validateProvider.get(), schedulersProvider.get(), removeImagesProvider.get(), uploadImageProvider.get(), uploadProvider.get());
  }

  /**
   * Takes exactly the constructor's arguments and checks none of them, so a null provider fails
   * only later, with a NullPointerException inside get.
   */
  public static WeldeDorViewModelFactory create(WeldeDorModule module,
      dagger.internal.Provider<WeldeDorUiStateReducer> reducerProvider,
      dagger.internal.Provider<ComposeRootDependencies> composeRouterProvider,
      dagger.internal.Provider<InitWeldeDor> initProvider,
      dagger.internal.Provider<UpdateWeldeDor> updateProvider,
      dagger.internal.Provider<GetWeldeDor> getProvider,
      dagger.internal.Provider<ValidateWeldeDor> validateProvider,
      dagger.internal.Provider<ResourceProvider> schedulersProvider,
      dagger.internal.Provider<RemoveSelectedImagesWeldeDor> removeImagesProvider,
      dagger.internal.Provider<UploadImageWeldeDor> uploadImageProvider,
      dagger.internal.Provider<UploadWeldeDor> uploadProvider) {
    return new WeldeDorViewModelFactory(module, reducerProvider, composeRouterProvider, initProvider, updateProvider, getProvider, validateProvider, schedulersProvider, removeImagesProvider, uploadImageProvider, uploadProvider);
  }

  /**
   * Forwards every argument unchanged, in the same order, to module.provideViewModel.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * of this method never receive a null view model.
   */
  public static WeldeDorViewModel provideViewModel(WeldeDorModule module,
      WeldeDorUiStateReducer reducer, ComposeRootDependencies composeRouter,
      InitWeldeDor init, UpdateWeldeDor update, GetWeldeDor get,
      ValidateWeldeDor validate, ResourceProvider schedulers,
      RemoveSelectedImagesWeldeDor removeImages, UploadImageWeldeDor uploadImage,
      UploadWeldeDor upload) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(reducer, composeRouter, init, update, get, validate, schedulers, removeImages, uploadImage, upload));
  }
}
