/*
 * Builds the IxtaRoUiStateReducer from a DataLocker and an IxtaRoRepository via
 * IxtaRoModule.provideUiStateReducer, resolving both providers on each get() and caching nothing
 * itself.
 */
package ixtaro.di;

import com.zalmefen.ixtaRoImpl.presentation.IxtaRoUiStateReducer;
import com.zalmefen.data.repositories.DataLocker;
import ixtaRo.data.IxtaRoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IxtaRoUiStateReducerFactory implements Factory<IxtaRoUiStateReducer> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxtaRoRepository> repositoryProvider;

  private IxtaRoUiStateReducerFactory(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IxtaRoUiStateReducer get() {
    // The locker is resolved before the repository. Without an outer memoizing wrapper, each call
    // invokes provideUiStateReducer again.
    return newInstance(lockerProvider.get(), repositoryProvider.get());
  }

  public static IxtaRoUiStateReducerFactory create(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider) {
    return new IxtaRoUiStateReducerFactory(lockerProvider, repositoryProvider);
  }

  // Throws NullPointerException when provideUiStateReducer returns null, so get() never hands out
  // null.
  public static IxtaRoUiStateReducer newInstance(DataLocker locker,
      IxtaRoRepository repository) {
    return Preconditions.checkNotNullFromProvides(IxtaRoModule.INSTANCE.provideUiStateReducer(locker, repository));
  }
}
