package navigationmenu;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigationmenu.state.NavigationMenuRepository;

/**
 * Provides NavigationMenuRepository through NavigationMenuModule.provideNavigationMenuRepository, written in the form of the other generated
 * factories of this graph. Nothing is cached here: each get() resolves its providers again.
 */
public final class NavigationMenuRepositoryFactory implements Factory<NavigationMenuRepository> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private NavigationMenuRepositoryFactory(Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static NavigationMenuRepositoryFactory create(Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new NavigationMenuRepositoryFactory(repositoryDelegateProvider);
  }

  public static NavigationMenuRepository provideNavigationMenuRepository(RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideNavigationMenuRepository(repositoryDelegate));
  }

  @Override
  public NavigationMenuRepository get() {
    return provideNavigationMenuRepository(repositoryDelegateProvider.get());
  }
}
