/*
 * Supplies a CoroutineErrorHandler that AppModule2 assembles from an UpdateCheckSource and an
 * UpdateRequiredListener. get() resolves both providers, the source first, then passes them to the
 * static provideCoroutineErrorHandler. That method forwards to the module and rejects a null
 * result with NullPointerException. The factory holds only the module and the two providers and
 * keeps no result.
 */
package app.di5;

import com.zalmefen.data.retrofit.coroutines.CoroutineErrorHandler;

import app.session.UpdateCheckSource;
import app.session.UpdateRequiredListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoroutineAdapterFactory implements Factory<CoroutineErrorHandler> {
  private final AppModule2 module;

  /**
   * adapterProvider yields the UpdateCheckSource and converterProvider the UpdateRequiredListener;
   * the names do not match the types.
   */
  private final Provider<UpdateCheckSource> adapterProvider;

  private final Provider<UpdateRequiredListener> converterProvider;

  private CoroutineAdapterFactory(AppModule2 module,
      Provider<UpdateCheckSource> adapterProvider,
      Provider<UpdateRequiredListener> converterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public CoroutineErrorHandler get() {
    return provideCoroutineErrorHandler(module, adapterProvider.get(), converterProvider.get());
  }

  public static CoroutineAdapterFactory create(AppModule2 module,
      Provider<UpdateCheckSource> adapterProvider,
      Provider<UpdateRequiredListener> converterProvider) {
    return new CoroutineAdapterFactory(module, adapterProvider, converterProvider);
  }

  public static CoroutineErrorHandler provideCoroutineErrorHandler(AppModule2 module,
      UpdateCheckSource updateCheckSource, UpdateRequiredListener updateRequiredListener) {
    return Preconditions.checkNotNullFromProvides(module.provideCoroutineErrorHandler(updateCheckSource, updateRequiredListener));
  }
}
