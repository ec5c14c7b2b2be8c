package ixtaro.di;

import com.zalmefen.ixtaRoImpl.interactors.GetIxtaRo;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ixtaRo.data.IxtaRoRepository;

/**
 * Builds GetIxtaRo from the data locker and repository. Nothing is cached here: each get()
 * resolves both providers and calls the module again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIxtaRoFactory implements Factory<GetIxtaRo> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxtaRoRepository> repositoryProvider;

  private GetIxtaRoFactory(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetIxtaRo get() {
    return newInstance(lockerProvider.get(), repositoryProvider.get());
  }

  public static GetIxtaRoFactory create(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider) {
    return new GetIxtaRoFactory(lockerProvider, repositoryProvider);
  }

  // Throws NullPointerException if provideGetIxtaRo returns null.
  public static GetIxtaRo newInstance(DataLocker locker, IxtaRoRepository repository) {
    return Preconditions.checkNotNullFromProvides(IxtaRoModule.INSTANCE.provideGetIxtaRo(locker, repository));
  }
}
