/*
 * Supplies the presentation-layer SyleBexPresenterFactory, whose simple name matches this Dagger
 * factory, so that type is written fully qualified throughout. get() resolves a SyleBexReducer,
 * resources, a DateFormatter and a ServerUrlResolver on every call. It passes them to the module's
 * provideControllerFactory and rejects a null result.
 */
package syleBex;

import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.taskCardImpl.pages.offers.syleBex.interactors.SyleBexReducer;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;

/**
 * Inside this class, the bare name SyleBexPresenterFactory refers to the class itself, as in
 * create's return type. The type it produces needs its package prefix.
 */
public final class SyleBexPresenterFactory implements Factory<com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexPresenterFactory> {
  private final SyleBexModule module;

  private final Provider<SyleBexReducer> reducerProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ServerUrlResolver> resolverProvider;

  private SyleBexPresenterFactory(SyleBexModule module,
      Provider<SyleBexReducer> reducerProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ServerUrlResolver> resolverProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourcesProvider = resourcesProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexPresenterFactory get() {
    // The four providers are asked in field order: reducer, resources, date formatter, then
    // resolver.
    return providePresenter(module, reducerProvider.get(), resourcesProvider.get(), dateFormatterProvider.get(), resolverProvider.get());
  }

  public static SyleBexPresenterFactory create(
      SyleBexModule module,
      Provider<SyleBexReducer> reducerProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ServerUrlResolver> resolverProvider) {
    return new SyleBexPresenterFactory(module, reducerProvider, resourcesProvider, dateFormatterProvider, resolverProvider);
  }

  public static com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexPresenterFactory providePresenter(
      SyleBexModule instance, SyleBexReducer reducer,
      ResourceProvider resources, DateFormatter dateFormatter, ServerUrlResolver resolver) {
    // The module method called is provideControllerFactory. A null product is replaced by a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideControllerFactory(reducer, resources, dateFormatter, resolver));
  }
}
