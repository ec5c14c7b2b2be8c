/*
 * Supplies the ServerUrlResolver from AppModule2.serverUrlResolver. ApiServiceFactory takes the
 * same type through its first provider.
 */
package app.di5;

import com.zalmefen.data.utils.ServerUrlResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerUrlResolverFactory implements Factory<ServerUrlResolver> {
  private final AppModule2 module;

  private ServerUrlResolverFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public ServerUrlResolver get() {
    return provideServerUrlResolver(module);
  }

  public static ServerUrlResolverFactory create(AppModule2 module) {
    return new ServerUrlResolverFactory(module);
  }

  public static ServerUrlResolver provideServerUrlResolver(AppModule2 instance) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.serverUrlResolver());
  }
}
