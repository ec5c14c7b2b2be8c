/*
 * Dagger factory for the subcategory page's reducer. create() stores the module and the providers
 * of the DataLocker and the VerificationCacheRepository. Each get() asks both providers for a
 * value and passes the values to SubcategoryVerificationModule.provideUiStateReducer. That method
 * constructs a new reducer every time, so two calls to get() give two separate reducers.
 */
package app.verification.subcategory;

import app.verification.VerificationCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationUiStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Generated form: builds the subcategory page's reducer from its module on every get().
 */
public final class SubcategoryVerificationUiStateReducerFactory implements Factory<SubcategoryVerificationUiStateReducer> {
  private final SubcategoryVerificationModule module;

  /**
   * Resolved only inside get(), not when the factory is created.
   */
  private final Provider<DataLocker> lockerProvider;

  private final Provider<VerificationCacheRepository> repositoryProvider;

  private SubcategoryVerificationUiStateReducerFactory(SubcategoryVerificationModule module,
      Provider<DataLocker> lockerProvider, Provider<VerificationCacheRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubcategoryVerificationUiStateReducer get() {
    // The locker is fetched before the repository, matching the module method's parameter order.
    return provideUiStateReducer(module, lockerProvider.get(), repositoryProvider.get());
  }

  public static SubcategoryVerificationUiStateReducerFactory create(SubcategoryVerificationModule module,
      Provider<DataLocker> lockerProvider, Provider<VerificationCacheRepository> repositoryProvider) {
    return new SubcategoryVerificationUiStateReducerFactory(module, lockerProvider, repositoryProvider);
  }

  /**
   * Static, so generated code can call the module directly. A null result from the module throws
   * in checkNotNullFromProvides.
   */
  public static SubcategoryVerificationUiStateReducer provideUiStateReducer(
      SubcategoryVerificationModule instance, DataLocker locker, VerificationCacheRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiStateReducer(locker, repository));
  }
}
