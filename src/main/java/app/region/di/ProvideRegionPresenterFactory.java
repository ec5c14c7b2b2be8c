/*
 * Supplies RegionPresenterFactory to Dagger: get() takes a RegionReducer from its provider and
 * hands it to RegionModule.providePresenter. The static create() and providePresenter() let a
 * generated component either build the factory or call the module directly.
 */
package app.region.di;

import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.RegionReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideRegionPresenterFactory implements Factory<RegionPresenterFactory> {
  private final RegionModule module;

  private final Provider<RegionReducer> reducerProvider;

  private ProvideRegionPresenterFactory(RegionModule module, Provider<RegionReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public RegionPresenterFactory get(
  ) {
    return providePresenter(module, reducerProvider.get());
  }

  public static ProvideRegionPresenterFactory create(RegionModule module,
      Provider<RegionReducer> reducerProvider) {
    return new ProvideRegionPresenterFactory(module, reducerProvider);
  }

  public static RegionPresenterFactory providePresenter(
      RegionModule module, RegionReducer reducer) {
    // A null return from the module method is rejected with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(reducer));
  }
}
