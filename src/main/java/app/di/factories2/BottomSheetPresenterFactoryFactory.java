/*
 * Produces the BottomSheetPresenterFactory by feeding a reducer, a ServerUrlResolver, a
 * ResourceProvider and a DateFormatter to the module. create stores one provider per input. get()
 * resolves all four in that order on each call and hands them to the static providePresenter,
 * which rejects a null module result.
 */
package app.di.factories2;

import app.resources.ResourceProvider;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.BottomSheetForExecutorReducer;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;

/**
 * Builds the presenter factory through module.providePresentationFactory. It shares the
 * BottomSheetForExecutorReducer type with the controller factory; both see one reducer only if the
 * provider passed to each returns the same object.
 */
public final class BottomSheetPresenterFactoryFactory implements Factory<BottomSheetPresenterFactory> {
  private final BottomSheetForExecutorModule module;

  private final Provider<BottomSheetForExecutorReducer> reducerProvider;

  private final Provider<ServerUrlResolver> resolverProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  /**
   * Supplies the DateFormatter, which reaches the module in the position of its settings
   * parameter.
   */
  private final Provider<DateFormatter> settingsProvider;

  private BottomSheetPresenterFactoryFactory(BottomSheetForExecutorModule module,
      Provider<BottomSheetForExecutorReducer> reducerProvider,
      Provider<ServerUrlResolver> resolverProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<DateFormatter> settingsProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resolverProvider = resolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BottomSheetPresenterFactory get() {
    // All four providers are asked on every call, so a second get() builds a second presenter
    // factory unless the module or the providers return shared instances.
    return providePresenter(module, reducerProvider.get(), resolverProvider.get(), resourcesProvider.get(), settingsProvider.get());
  }

  public static BottomSheetPresenterFactoryFactory create(BottomSheetForExecutorModule module,
      Provider<BottomSheetForExecutorReducer> reducerProvider,
      Provider<ServerUrlResolver> resolverProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<DateFormatter> settingsProvider) {
    return new BottomSheetPresenterFactoryFactory(module, reducerProvider, resolverProvider, resourcesProvider, settingsProvider);
  }

  public static BottomSheetPresenterFactory providePresenter(BottomSheetForExecutorModule module,
      BottomSheetForExecutorReducer reducer, ServerUrlResolver resolver,
      ResourceProvider resources, DateFormatter settings) {
    // checkNotNullFromProvides throws NullPointerException when providePresentationFactory returns
    // null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(module.providePresentationFactory(reducer, resolver, resources, settings));
  }
}
