/*
 * Builds an IxsaRaEntityHelper for injection. create() stores the module and three providers,
 * get() resolves Gson, GetContents and IxsaRaRequest in that order, and the static
 * provideEntityHelper passes them to the module's createEntityHelper and rejects a null result.
 */
package app.ixsara.di;

import com.google.gson.Gson;
import com.zalmefen.ixsaRa.IxsaRaRequest;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper;
import com.zalmefen.network.interactors.galleries.GetContents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies IxsaRaEntityHelper from Gson, the GetContents interactor and the
 * IxsaRaRequest. The view model factory also takes that request type, so both receive
 * whatever request is bound.
 */
public final class EntityHelperFactory implements Factory<IxsaRaEntityHelper> {
  /**
   * Module whose createEntityHelper does the construction; this factory adds only provider
   * resolution and the null check.
   */
  private final IxsaRaModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<GetContents> contentsProvider;

  private final Provider<IxsaRaRequest> requestProvider;

  private EntityHelperFactory(IxsaRaModule module, Provider<Gson> gsonProvider,
      Provider<GetContents> contentsProvider,
      Provider<IxsaRaRequest> requestProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contentsProvider = contentsProvider;
    this.requestProvider = requestProvider;
  }

  public static EntityHelperFactory create(IxsaRaModule module,
      Provider<Gson> gsonProvider, Provider<GetContents> contentsProvider,
      Provider<IxsaRaRequest> requestProvider) {
    return new EntityHelperFactory(module, gsonProvider, contentsProvider, requestProvider);
  }

  /**
   * Each call asks every provider again and calls createEntityHelper again, so the factory keeps
   * no instance between calls.
   */
  @Override
  public IxsaRaEntityHelper get() {
    return provideEntityHelper(module, gsonProvider.get(), contentsProvider.get(), requestProvider.get());
  }

  /**
   * Static so callers that already hold resolved arguments can skip the providers; a null from
   * createEntityHelper makes checkNotNullFromProvides throw NullPointerException.
   */
  public static IxsaRaEntityHelper provideEntityHelper(IxsaRaModule instance,
      Gson gson, GetContents contents, IxsaRaRequest request) {
    return Preconditions.checkNotNullFromProvides(instance.createEntityHelper(gson, contents, request));
  }
}
