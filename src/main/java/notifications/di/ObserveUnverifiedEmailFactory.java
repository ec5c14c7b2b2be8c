/*
 * Builds ObserveUnverifiedEmail by giving an ObserveCurrentProfile to
 * NotificationsModule.provideObserveUnverifiedEmail, then null-checks the result. The provider is
 * kept in the field userAccountStore and resolved on each get().
 */
package notifications.di;

import com.zalmefen.notificationsImpl.interactors.ObserveUnverifiedEmail;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import profile.ObserveCurrentProfile;

public final class ObserveUnverifiedEmailFactory
    implements Factory<ObserveUnverifiedEmail> {

  private final NotificationsModule component;

  /**
   * Holds the ObserveCurrentProfile provider; the static method calls the same value
   * observeCurrentProfile.
   */
  private final Provider<ObserveCurrentProfile> userAccountStore;

  private ObserveUnverifiedEmailFactory(NotificationsModule component,
      Provider<ObserveCurrentProfile> userAccountStore) {
    this.component = component;
    this.userAccountStore = userAccountStore;
  }

  @Override
  public ObserveUnverifiedEmail get() {
    return provideObserveUnverifiedEmail(component, userAccountStore.get());
  }

  public static ObserveUnverifiedEmailFactory create(NotificationsModule component,
      Provider<ObserveCurrentProfile> userAccountStore) {
    return new ObserveUnverifiedEmailFactory(component, userAccountStore);
  }

  public static ObserveUnverifiedEmail provideObserveUnverifiedEmail(
      NotificationsModule component, ObserveCurrentProfile observeCurrentProfile) {
    // A null module result raises NullPointerException.
    return Preconditions
        .checkNotNullFromProvides(component.provideObserveUnverifiedEmail(observeCurrentProfile));
  }
}
