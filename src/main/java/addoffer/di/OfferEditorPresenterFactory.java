/*
 * Produces an EditOfferPresenterFactory, itself a factory type, by passing an OfferEditorReducer,
 * a ResourceProvider and a ServerUrlResolver to AddOfferModule.providePresenterFactory. The
 * reducer is the type OfferEditorReducerFactory builds, so each get here may also resolve that
 * reducer's full dependency list. get resolves the three providers, and the static proxy rejects a
 * null module result.
 */
package addoffer.di;

import app.resources.ResourceProvider;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer;
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferPresenterFactory;
import com.zalmefen.data.utils.ServerUrlResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OfferEditorPresenterFactory implements Factory<EditOfferPresenterFactory> {
  private final AddOfferModule module;

  private final Provider<OfferEditorReducer> reducerProvider;

  /**
   * Supplies the ResourceProvider, passed to the module second.
   */
  private final Provider<ResourceProvider> urlFactoryProvider;

  private final Provider<ServerUrlResolver> serverUrlResolverProvider;

  private OfferEditorPresenterFactory(
      AddOfferModule module,
      Provider<OfferEditorReducer> reducerProvider,
      Provider<ResourceProvider> urlFactoryProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.urlFactoryProvider = urlFactoryProvider;
    this.serverUrlResolverProvider = serverUrlResolverProvider;
  }

  @Override
  public EditOfferPresenterFactory get() {
    // Resolution runs reducer first, then ResourceProvider, then ServerUrlResolver; if the reducer
    // provider throws, nothing else is resolved.
    return proxyProvidePresenterFactory(
        module,
        reducerProvider.get(),
        urlFactoryProvider.get(),
        serverUrlResolverProvider.get());
  }

  public static OfferEditorPresenterFactory create(
      AddOfferModule module,
      Provider<OfferEditorReducer> reducerProvider,
      Provider<ResourceProvider> urlFactoryProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider) {
    return new OfferEditorPresenterFactory(
        module, reducerProvider, urlFactoryProvider, serverUrlResolverProvider);
  }

  public static EditOfferPresenterFactory proxyProvidePresenterFactory(
      AddOfferModule instance,
      OfferEditorReducer reducer,
      ResourceProvider urlFactory,
      ServerUrlResolver serverUrlResolver) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenterFactory(reducer, urlFactory, serverUrlResolver));
  }
}
