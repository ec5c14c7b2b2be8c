/*
 * Builds CircleCropController instances for Dagger from nine providers. create only captures the
 * providers. Each get resolves all nine, left to right, and passes them to the static
 * provideController, which delegates to CircleCropProviders.provideCircleCropController and throws
 * if that returns null. The same package also holds the factories for the reducer and for the
 * init, image-URI, update and upload interactors that this controller takes.
 */
package circlecrop;

import app.resources.ResourceProvider;
import com.zalmefen.circleCropImpl.interactors.CircleCropReducer;
import com.zalmefen.circleCropImpl.interactors.GetImageUriCircleCrop;
import com.zalmefen.circleCropImpl.interactors.InitCircleCrop;
import com.zalmefen.circleCropImpl.interactors.UpdateCircleCrop;
import com.zalmefen.circleCropImpl.interactors.UploadCircleCrop;
import com.zalmefen.circleCropImpl.presentation.CircleCropController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

public final class CircleCropControllerFactory implements dagger.internal.Factory<CircleCropController> {
  /**
   * interactorsProvider supplies the CircleCropReducer, styleBuilderProvider the
   * CircleCropComponent.CircleCropModule, and osProvider the CachedThreadPoolDispatcher. Each one
   * fills the matching position of provideController.
   */
  private final dagger.internal.Provider<BaseControllerDependencies> baseControllerProvider;

  private final dagger.internal.Provider<CircleCropReducer> interactorsProvider;

  private final dagger.internal.Provider<CircleCropComponent.CircleCropModule> styleBuilderProvider;

  private final dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

  private final dagger.internal.Provider<InitCircleCrop> initProvider;

  private final dagger.internal.Provider<GetImageUriCircleCrop> getImageUriProvider;

  private final dagger.internal.Provider<ResourceProvider> schedulersProvider;

  private final dagger.internal.Provider<UpdateCircleCrop> updateProvider;

  private final dagger.internal.Provider<UploadCircleCrop> uploadProvider;

  /**
   * Stores all nine providers without resolving any, so building the factory creates no controller
   * dependencies.
   */
  private CircleCropControllerFactory(
      dagger.internal.Provider<BaseControllerDependencies> baseControllerProvider,
      dagger.internal.Provider<CircleCropReducer> interactorsProvider,
      dagger.internal.Provider<CircleCropComponent.CircleCropModule> styleBuilderProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<InitCircleCrop> initProvider,
      dagger.internal.Provider<GetImageUriCircleCrop> getImageUriProvider,
      dagger.internal.Provider<ResourceProvider> schedulersProvider,
      dagger.internal.Provider<UpdateCircleCrop> updateProvider,
      dagger.internal.Provider<UploadCircleCrop> uploadProvider) {
    this.baseControllerProvider = baseControllerProvider;
    this.interactorsProvider = interactorsProvider;
    this.styleBuilderProvider = styleBuilderProvider;
    this.osProvider = osProvider;
    this.initProvider = initProvider;
    this.getImageUriProvider = getImageUriProvider;
    this.schedulersProvider = schedulersProvider;
    this.updateProvider = updateProvider;
    this.uploadProvider = uploadProvider;
  }

  /**
   * Resolves every provider on each call, in parameter order, and builds a controller from the
   * results. The factory caches nothing, so any sharing between calls comes from provider scoping
   * or from CircleCropProviders.
   */
  @Override
  public CircleCropController get() {
    return provideController(baseControllerProvider.get(), interactorsProvider.get(), styleBuilderProvider.get(), osProvider.get(), initProvider.get(), getImageUriProvider.get(), schedulersProvider.get(), updateProvider.get(), uploadProvider.get());
  }

  /**
   * Forwards to the private constructor. All nine provider types are distinct, so the compiler
   * rejects a swapped argument.
   */
  public static CircleCropControllerFactory create(
      dagger.internal.Provider<BaseControllerDependencies> baseControllerProvider,
      dagger.internal.Provider<CircleCropReducer> interactorsProvider,
      dagger.internal.Provider<CircleCropComponent.CircleCropModule> styleBuilderProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<InitCircleCrop> initProvider,
      dagger.internal.Provider<GetImageUriCircleCrop> getImageUriProvider,
      dagger.internal.Provider<ResourceProvider> schedulersProvider,
      dagger.internal.Provider<UpdateCircleCrop> updateProvider,
      dagger.internal.Provider<UploadCircleCrop> uploadProvider) {
    return new CircleCropControllerFactory(baseControllerProvider, interactorsProvider, styleBuilderProvider, osProvider, initProvider, getImageUriProvider, schedulersProvider, updateProvider, uploadProvider);
  }

  /**
   * Passes its arguments unchanged to CircleCropProviders.provideCircleCropController. A null
   * result becomes a NullPointerException at this call, so null never reaches the controller's
   * users.
   */
  public static CircleCropController provideController(BaseControllerDependencies baseController,
      CircleCropReducer interactors, CircleCropComponent.CircleCropModule styleBuilder,
      CachedThreadPoolDispatcher os, InitCircleCrop init, GetImageUriCircleCrop getImageUri,
      ResourceProvider schedulers, UpdateCircleCrop update, UploadCircleCrop upload) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CircleCropProviders.provideCircleCropController(baseController, interactors, styleBuilder, os, init, getImageUri, schedulers, update, upload));
  }
}
