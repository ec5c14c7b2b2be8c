package navigationmenu;

import com.zalmefen.navigationMenuImpl.interactors.NavigationMenuReducer;
import com.zalmefen.presentation.updater.UiUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides UiUpdater through NavigationMenuModule.provideUpdater, written in the form of the other generated
 * factories of this graph. Nothing is cached here: each get() resolves its providers again.
 */
public final class UpdaterFactory implements Factory<UiUpdater> {
  private final Provider<NavigationMenuReducer> navigationMenuReducerProvider;

  private UpdaterFactory(Provider<NavigationMenuReducer> navigationMenuReducerProvider) {
    this.navigationMenuReducerProvider = navigationMenuReducerProvider;
  }

  public static UpdaterFactory create(Provider<NavigationMenuReducer> navigationMenuReducerProvider) {
    return new UpdaterFactory(navigationMenuReducerProvider);
  }

  public static UiUpdater provideUpdater(NavigationMenuReducer navigationMenuReducer) {
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideUpdater(navigationMenuReducer));
  }

  @Override
  public UiUpdater get() {
    return provideUpdater(navigationMenuReducerProvider.get());
  }
}
