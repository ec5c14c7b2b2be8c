/*
 * Supplies VerificationChangeSubscription from a single input. get reads the cache repository
 * provider and passes its value to the module's provideVerificationChangeSubscription, and a null
 * result throws NullPointerException. Each get calls the module again, so two calls give two
 * subscription objects unless the caller memoizes this factory.
 */
package verification.di;

import app.verification.VerificationCacheRepository;
import com.zalmefen.verificationImpl.main.interactors.VerificationChangeSubscription;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VerificationChangeSubscriptionFactory implements Factory<VerificationChangeSubscription> {
  private final VerificationModule module;

  private final Provider<VerificationCacheRepository> verificationRepositoryProvider;

  private VerificationChangeSubscriptionFactory(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider) {
    this.module = module;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
  }

  public static VerificationChangeSubscriptionFactory create(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider) {
    return new VerificationChangeSubscriptionFactory(module, verificationRepositoryProvider);
  }

  public static VerificationChangeSubscription provideVerificationChangeSubscription(
      VerificationModule instance, VerificationCacheRepository verificationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationChangeSubscription(verificationRepository));
  }

  @Override
  public VerificationChangeSubscription get() {
    // The repository provider is read once per call; if it throws, the module is not reached.
    return provideVerificationChangeSubscription(module, verificationRepositoryProvider.get());
  }
}
