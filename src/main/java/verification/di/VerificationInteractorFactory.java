/*
 * Supplies VerificationAnalytics from one EventHandler. get reads the provider field, named
 * verificationDataSourceProvider, and passes its value to the module's
 * provideVerificationInteractor. A null return throws NullPointerException. No instance is kept,
 * so every get calls the module anew.
 */
package verification.di;

import analytics.core.EventHandler;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VerificationInteractorFactory implements Factory<VerificationAnalytics> {
  private final VerificationModule module;

  private final Provider<EventHandler> verificationDataSourceProvider;

  private VerificationInteractorFactory(VerificationModule module,
      Provider<EventHandler> verificationDataSourceProvider) {
    this.module = module;
    this.verificationDataSourceProvider = verificationDataSourceProvider;
  }

  public static VerificationInteractorFactory create(VerificationModule module,
      Provider<EventHandler> verificationDataSourceProvider) {
    return new VerificationInteractorFactory(module, verificationDataSourceProvider);
  }

  public static VerificationAnalytics provideVerificationInteractor(VerificationModule instance,
      EventHandler verificationDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationInteractor(verificationDataSource));
  }

  @Override
  public VerificationAnalytics get() {
    // The provider is read on each call, so the handler passed in is whatever that provider
    // currently supplies.
    return provideVerificationInteractor(module, verificationDataSourceProvider.get());
  }
}
