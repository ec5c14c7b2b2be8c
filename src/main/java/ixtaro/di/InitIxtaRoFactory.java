package ixtaro.di;

import com.zalmefen.ixtaRoImpl.interactors.InitIxtaRo;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ixtaRo.data.IxtaRoRepository;

/**
 * Builds InitIxtaRo from the same locker and repository as the other interactors. Each get()
 * calls the module again unless the caller memoizes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitIxtaRoFactory implements Factory<InitIxtaRo> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxtaRoRepository> repositoryProvider;

  private InitIxtaRoFactory(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitIxtaRo get() {
    return newInstance(lockerProvider.get(), repositoryProvider.get());
  }

  public static InitIxtaRoFactory create(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider) {
    return new InitIxtaRoFactory(lockerProvider, repositoryProvider);
  }

  // Throws NullPointerException if provideInitIxtaRo returns null.
  public static InitIxtaRo newInstance(DataLocker locker, IxtaRoRepository repository) {
    return Preconditions.checkNotNullFromProvides(IxtaRoModule.INSTANCE.provideInitIxtaRo(locker, repository));
  }
}
