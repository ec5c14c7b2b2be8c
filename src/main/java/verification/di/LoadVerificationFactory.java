/*
 * Supplies LoadVerification, the factory here with the most inputs. get reads six providers (cache
 * repository, data locker, current profile, personal info, server URL resolver and categories
 * loader) and passes their values in that order to the module's provideLoadVerification. A null
 * result throws NullPointerException. Nothing is cached, so each get resolves all six inputs and
 * calls the module again.
 */
package verification.di;

import app.data.results.CategoriesLoader;
import profile.GetCurrentProfile;
import app.verification.VerificationCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.userverification.GetPersonalInfo;
import com.zalmefen.verificationImpl.main.interactors.LoadVerification;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadVerificationFactory implements Factory<LoadVerification> {
  private final VerificationModule module;

  private final Provider<VerificationCacheRepository> verificationRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<GetCurrentProfile> verificationProcessorProvider;

  private final Provider<GetPersonalInfo> getPersonalInfoProvider;

  private final Provider<ServerUrlResolver> serverUrlResolverProvider;

  private final Provider<CategoriesLoader> resultHandlerProvider;

  /**
   * The same argument order is used by create, the static provide method and get. Because all six
   * provider types differ, passing two of them in swapped places fails to compile instead of
   * wiring the wrong dependency.
   */
  private LoadVerificationFactory(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<GetCurrentProfile> verificationProcessorProvider,
      Provider<GetPersonalInfo> getPersonalInfoProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<CategoriesLoader> resultHandlerProvider) {
    this.module = module;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.verificationProcessorProvider = verificationProcessorProvider;
    this.getPersonalInfoProvider = getPersonalInfoProvider;
    this.serverUrlResolverProvider = serverUrlResolverProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  public static LoadVerificationFactory create(VerificationModule module,
      Provider<VerificationCacheRepository> verificationRepositoryProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<GetCurrentProfile> verificationProcessorProvider,
      Provider<GetPersonalInfo> getPersonalInfoProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<CategoriesLoader> resultHandlerProvider) {
    return new LoadVerificationFactory(module, verificationRepositoryProvider, dataLockerProvider, verificationProcessorProvider, getPersonalInfoProvider, serverUrlResolverProvider, resultHandlerProvider);
  }

  /**
   * This static form takes values that are already resolved, in the order the module method
   * expects; a null return is rejected with NullPointerException.
   */
  public static LoadVerification provideLoadVerification(VerificationModule instance,
      VerificationCacheRepository verificationRepository, DataLocker dataLocker,
      GetCurrentProfile verificationProcessor, GetPersonalInfo getPersonalInfo,
      ServerUrlResolver serverUrlResolver, CategoriesLoader resultHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadVerification(verificationRepository, dataLocker, verificationProcessor, getPersonalInfo, serverUrlResolver, resultHandler));
  }

  @Override
  public LoadVerification get() {
    // The six providers are each asked once per call, left to right. If one of them throws, the
    // later ones are not called and the module is never invoked. Two calls therefore resolve
    // twelve values unless the providers themselves are memoized.
    return provideLoadVerification(module, verificationRepositoryProvider.get(), dataLockerProvider.get(), verificationProcessorProvider.get(), getPersonalInfoProvider.get(), serverUrlResolverProvider.get(), resultHandlerProvider.get());
  }
}
