/*
 * Dagger factory for the category page's FensaRexUiStateReducer. create() stores the module and
 * three providers. Each get() pulls a DataLocker, a VerificationCacheRepository and a
 * ResourceProvider from those providers and hands them to the module's provideReducer. The factory
 * caches nothing, so the module is called again on every get().
 */
package app.verification.category;

import app.resources.ResourceProvider;
import app.verification.VerificationCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.pages.category.presentation.FensaRexUiStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Generated form: builds the category page's reducer from its module on every get().
 */
public final class FensaRexUiStateReducerFactory implements Factory<FensaRexUiStateReducer> {
  /**
   * The module instance whose provideReducer method builds the reducer.
   */
  private final FensaRexModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<VerificationCacheRepository> repositoryProvider;

  private final Provider<ResourceProvider> resourcesManagerProvider;

  private FensaRexUiStateReducerFactory(FensaRexModule module, Provider<DataLocker> dataLockerProvider,
      Provider<VerificationCacheRepository> repositoryProvider,
      Provider<ResourceProvider> resourcesManagerProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
  }

  @Override
  public FensaRexUiStateReducer get() {
    // Each provider is asked for its value at this moment, not when the factory is created.
    return provideReducer(module, dataLockerProvider.get(), repositoryProvider.get(), resourcesManagerProvider.get());
  }

  /**
   * Providers are passed in unresolved, so creating the factory resolves nothing.
   */
  public static FensaRexUiStateReducerFactory create(FensaRexModule module,
      Provider<DataLocker> dataLockerProvider, Provider<VerificationCacheRepository> repositoryProvider,
      Provider<ResourceProvider> resourcesManagerProvider) {
    return new FensaRexUiStateReducerFactory(module, dataLockerProvider, repositoryProvider, resourcesManagerProvider);
  }

  /**
   * Static, so a generated component can build the reducer without a factory instance.
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static FensaRexUiStateReducer provideReducer(FensaRexModule instance, DataLocker dataLocker,
      VerificationCacheRepository repository, ResourceProvider resourcesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, repository, resourcesManager));
  }
}
