package app.ralvavel;

import com.zalmefen.addOfferImpl.pages.templatesList.interactors.DrareRiaReducer;

/**
 * Supplies an DrareRiaPresenterFactory rather than a presenter, and its only input is the
 * reducer. The result type is written fully qualified because it is not imported here.
 */
public final class DrareRiaPresenterFactoryFactory implements dagger.internal.Factory<com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaPresenterFactory> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<DrareRiaReducer> reducerProvider;

  private DrareRiaPresenterFactoryFactory(DrareRiaModule module,
      dagger.internal.Provider<DrareRiaReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaPresenterFactory get() {
    // The reducer provider is resolved on each get(), so each presenter factory receives whatever
    // reducer instance that provider hands out at that moment.
    return provideDrareRiaPresenter(module, reducerProvider.get());
  }

  public static DrareRiaPresenterFactoryFactory create(DrareRiaModule module,
      dagger.internal.Provider<DrareRiaReducer> reducerProvider) {
    return new DrareRiaPresenterFactoryFactory(module, reducerProvider);
  }

  public static com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaPresenterFactory provideDrareRiaPresenter(
      DrareRiaModule instance, DrareRiaReducer reducer) {
    return dagger.internal.Preconditions.e(instance.createDrareRiaPresenterFactory(reducer));
  }
}
