/*
 * Supplies the interactor that updates the current screen: get() resolves a data locker and the
 * current-screen repository, hands both to NavigationMenuModule and returns the null-checked
 * result.
 */
package navigationmenu;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.navigationMenuImpl.interactors.UpdateCurrentScreen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigationmenu.state.CurrentScreenRepository;

/**
 * Provides UpdateCurrentScreen through NavigationMenuModule.provideUpdateCurrentScreen, written in the form of the other generated
 * factories of this graph. Nothing is cached here: each get() resolves its providers again.
 */
public final class UpdateCurrentScreenFactory implements Factory<UpdateCurrentScreen> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrentScreenRepository> currentScreenRepositoryProvider;

  private UpdateCurrentScreenFactory(Provider<DataLocker> dataLockerProvider,
      Provider<CurrentScreenRepository> currentScreenRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.currentScreenRepositoryProvider = currentScreenRepositoryProvider;
  }

  /**
   * Only stores the two providers; they are first called when get() runs.
   */
  public static UpdateCurrentScreenFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<CurrentScreenRepository> currentScreenRepositoryProvider) {
    return new UpdateCurrentScreenFactory(dataLockerProvider, currentScreenRepositoryProvider);
  }

  /**
   * Usable without providers when both arguments are already at hand; checkNotNullFromProvides
   * throws NullPointerException if the module method returns null.
   */
  public static UpdateCurrentScreen provideUpdateCurrentScreen(DataLocker dataLocker, CurrentScreenRepository currentScreenRepository) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideUpdateCurrentScreen(dataLocker, currentScreenRepository));
  }

  @Override
  public UpdateCurrentScreen get() {
    // The data locker is resolved before the repository, following Java's left-to-right argument
    // order.
    return provideUpdateCurrentScreen(dataLockerProvider.get(), currentScreenRepositoryProvider.get());
  }
}
