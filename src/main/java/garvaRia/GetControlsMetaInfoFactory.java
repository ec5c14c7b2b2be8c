/*
 * Builds GetControlsMetaInfoForSubcategory from a CategoriesControlsLoader. create stores the
 * module and the loader provider, and get() resolves the loader and calls
 * proxyProvideGetControlsMetaInfo.
 */
package garvaRia;

import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import app.data.results.CategoriesControlsLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetControlsMetaInfoFactory implements Factory<GetControlsMetaInfoForSubcategory> {
  private final GarvaRiaModule module;

  /**
   * Receives the component's uncached geo-service provider, so each get() here fetches the loader
   * from the app component again.
   */
  private final Provider<CategoriesControlsLoader> controlsGatewayProvider;

  private GetControlsMetaInfoFactory(GarvaRiaModule module,
      Provider<CategoriesControlsLoader> controlsGatewayProviderParam) {
    this.module = module;
    this.controlsGatewayProvider = controlsGatewayProviderParam;
  }

  public static GetControlsMetaInfoFactory create(GarvaRiaModule module,
      Provider<CategoriesControlsLoader> controlsGatewayProviderParam) {
    return new GetControlsMetaInfoFactory(module, controlsGatewayProviderParam);
  }

  public static GetControlsMetaInfoForSubcategory proxyProvideGetControlsMetaInfo(GarvaRiaModule instance,
      CategoriesControlsLoader controlsGatewayParam) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for this
    // interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideGetControlsMetaInfoForSubcategory(controlsGatewayParam));
  }

  @Override
  public GetControlsMetaInfoForSubcategory get() {
    // Nothing is cached here; the component wraps this factory in DoubleCheck, so it runs once per
    // component.
    return proxyProvideGetControlsMetaInfo(module, controlsGatewayProvider.get());
  }
}
