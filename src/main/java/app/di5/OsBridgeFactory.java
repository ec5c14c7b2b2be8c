/*
 * Supplies a NetworkConnectivityChecker by passing a Context, resolved on each get(), to
 * AppModule.networkConnectivityChecker. ApiServiceFactory takes this type as its last dependency.
 */
package app.di5;

import android.content.Context;
import com.zalmefen.os.NetworkConnectivityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OsBridgeFactory implements Factory<NetworkConnectivityChecker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private OsBridgeFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityChecker get() {
    return provideOsBridge(module, contextProvider.get());
  }

  public static OsBridgeFactory create(AppModule module, Provider<Context> contextProvider) {
    return new OsBridgeFactory(module, contextProvider);
  }

  public static NetworkConnectivityChecker provideOsBridge(AppModule instance, Context context) {
    // Nothing is cached, so each get() repeats the module call with the Context the provider
    // currently returns; the result passes through Preconditions.e.
    return Preconditions.e(instance.networkConnectivityChecker(context));
  }
}
