/*
 * Yields the CurrentScreenRepository. get() reads the RepositoryDelegate provider and passes the
 * result to NavigationMenuModule.provideCurrentScreenRepository, throwing NullPointerException if
 * the module returns null.
 */
package navigationmenu;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigationmenu.state.CurrentScreenRepository;

public final class NavigationRepositoryFactory implements Factory<CurrentScreenRepository> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private NavigationRepositoryFactory(Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static NavigationRepositoryFactory create(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new NavigationRepositoryFactory(repositoryDelegateProvider);
  }

  public static CurrentScreenRepository provideNavigationRepository(
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideCurrentScreenRepository(repositoryDelegate));
  }

  @Override
  public CurrentScreenRepository get() {
    // The component memoizes this factory, so one repository is created and shared by several
    // interactors.
    return provideNavigationRepository(repositoryDelegateProvider.get());
  }
}
