/*
 * Supplies an FcmTokenFetcher with no inputs by calling the shared CoreProvidersModule.instance;
 * the factory itself is one lazily created instance.
 */
package app.di.core;

import firebase.token.FcmTokenFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceFactory implements Factory<FcmTokenFetcher> {
  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, once per class
   * loader.
   */
  private static final class SingletonHolder {
        static final CoreServiceFactory INSTANCE = new CoreServiceFactory();
    }

  public static CoreServiceFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static FcmTokenFetcher provideCoreService() {
    return Preconditions.e(CoreProvidersModule.instance.provideTokenStorage());
  }

  @Override
  public FcmTokenFetcher get() {
    return provideCoreService();
  }
}
