/*
 * Wires IxsaRaModule.provideIxsaRaEntityHelper to its two inputs. create captures the module and
 * both providers, and each get() resolves them, calls the module through the static proxy and
 * returns the result without keeping it.
 */
package ixsara.di;

import com.google.gson.Gson;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper;
import com.zalmefen.network.interactors.galleries.GetContents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds IxsaRaEntityHelper from a Gson instance and the galleries GetContents
 * interactor, both resolved only when get() runs.
 */
public final class IxsaRaEntityHelperFactory implements Factory<IxsaRaEntityHelper> {
  private final IxsaRaModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<GetContents> contentsProvider;

  private IxsaRaEntityHelperFactory(IxsaRaModule module,
      Provider<Gson> gsonProvider, Provider<GetContents> contentsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contentsProvider = contentsProvider;
  }

  @Override
  public IxsaRaEntityHelper get() {
    // Gson is requested before GetContents, and the proxy passes them to the module in that same
    // order.
    return proxyProvideIxsaRaEntityHelper(module, gsonProvider.get(), contentsProvider.get());
  }

  public static IxsaRaEntityHelperFactory create(IxsaRaModule module,
      Provider<Gson> gsonProvider, Provider<GetContents> contentsProvider) {
    return new IxsaRaEntityHelperFactory(module, gsonProvider, contentsProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideIxsaRaEntityHelper(Gson, GetContents)}.
   */
  public static IxsaRaEntityHelper proxyProvideIxsaRaEntityHelper(
      IxsaRaModule instance, Gson gson, GetContents contents) {
    // Throws a NullPointerException if the module returns null, so a helper obtained this way is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideIxsaRaEntityHelper(gson, contents));
  }
}
