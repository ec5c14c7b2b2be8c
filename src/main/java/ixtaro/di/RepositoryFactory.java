package ixtaro.di;

import ixtaRo.data.IxtaRoRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns the app-level RepositoryDelegate into an IxtaRoRepository. The component memoizes
 * this, so all users in one component share one repository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryFactory implements Factory<IxtaRoRepository> {
  private final Provider<RepositoryDelegate> delegateProvider;

  private RepositoryFactory(Provider<RepositoryDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public IxtaRoRepository get() {
    return newInstance(delegateProvider.get());
  }

  public static RepositoryFactory create(Provider<RepositoryDelegate> delegateProvider) {
    return new RepositoryFactory(delegateProvider);
  }

  // Throws NullPointerException if provideIxtaRoRepository returns null.
  public static IxtaRoRepository newInstance(RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(IxtaRoModule.INSTANCE.provideIxtaRoRepository(delegate));
  }
}
