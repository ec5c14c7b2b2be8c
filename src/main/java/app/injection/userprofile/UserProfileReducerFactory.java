/*
 * Supplies a UserProfileReducer from UserProfileModule.provideUserProfileReducer, given a
 * DataLocker, a UserProfileRepository and a FeaturingManager. create keeps the three providers
 * unresolved. get resolves them in that order and forwards them with the module to the static
 * proxy, whose result passes through Preconditions.e.
 */
package app.injection.userprofile;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileImpl.domain.interactors.UserProfileReducer;
import app.cancelTask.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import app.repository.UserProfileRepository;

public final class UserProfileReducerFactory implements Factory<UserProfileReducer> {
  private final UserProfileModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<UserProfileRepository> repositoryProvider;

  /**
   * Named storeProvider; it supplies the FeaturingManager passed as the module's third argument.
   */
  private final Provider<FeaturingManager> storeProvider;

  private UserProfileReducerFactory(UserProfileModule module,
      Provider<DataLocker> dataLockerProvider, Provider<UserProfileRepository> repositoryProvider,
      Provider<FeaturingManager> storeProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public UserProfileReducer get() {
    // Each call resolves all three providers and asks the module again; a provider that throws
    // stops the call before the module runs.
    return proxyProvideUserProfileReducer(module, dataLockerProvider.get(), repositoryProvider.get(), storeProvider.get());
  }

  public static UserProfileReducerFactory create(UserProfileModule module,
      Provider<DataLocker> dataLockerProvider, Provider<UserProfileRepository> repositoryProvider,
      Provider<FeaturingManager> storeProvider) {
    return new UserProfileReducerFactory(module, dataLockerProvider, repositoryProvider, storeProvider);
  }

  public static UserProfileReducer proxyProvideUserProfileReducer(UserProfileModule instance,
      DataLocker dataLocker, UserProfileRepository repository, FeaturingManager store) {
    // The proxy can be used directly when the three values are already at hand.
    return Preconditions.e(instance.provideUserProfileReducer(dataLocker, repository, store));
  }
}
