/*
 * Supplies a UserProfileRepository by passing a RepositoryDelegate to
 * UserProfileModule.provideUserProfileRepository. create stores the delegate provider. get
 * resolves it and calls the static proxy, which runs the module's result through Preconditions.e.
 */
package app.injection.userprofile;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.cancelTask.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repository.UserProfileRepository;

public final class UserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final UserProfileModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private UserProfileRepositoryFactory(UserProfileModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Nothing is cached, so each get resolves the delegate and asks the module again.
    return proxyProvideUserProfileRepository(module, repositoryDelegateProvider.get());
  }

  public static UserProfileRepositoryFactory create(UserProfileModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new UserProfileRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static UserProfileRepository proxyProvideUserProfileRepository(
      UserProfileModule instance, RepositoryDelegate repositoryDelegate) {
    // Its shape matches CancelTaskRepositoryFactory except for the module type and the method
    // called.
    return Preconditions.e(instance.provideUserProfileRepository(repositoryDelegate));
  }
}
