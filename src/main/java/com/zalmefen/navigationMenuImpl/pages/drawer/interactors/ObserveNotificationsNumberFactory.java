/*
 * Builds ObserveNotificationsNumber objects from a SocketEventSource, a GetNewNotificationsNumber
 * and an ObserveCurrentProfile provider. create() keeps the providers, get() resolves all three,
 * and newInstance() passes them to the constructor in the same order. Both parameter lists must
 * therefore stay in step with that constructor.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors;

import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber;
import com.zalmefen.socketIo.SocketEventSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import profile.ObserveCurrentProfile;

public final class ObserveNotificationsNumberFactory implements Factory<ObserveNotificationsNumber> {
  private final Provider<SocketEventSource> socketConnection;

  private final Provider<GetNewNotificationsNumber> newNotificationsNumber;

  /**
   * Holds the ObserveCurrentProfile provider, whatever the field name suggests; it is the third
   * constructor argument.
   */
  private final Provider<ObserveCurrentProfile> notificationSource;

  private ObserveNotificationsNumberFactory(Provider<SocketEventSource> socketConnection,
      Provider<GetNewNotificationsNumber> newNotificationsNumber,
      Provider<ObserveCurrentProfile> notificationSource) {
    this.socketConnection = socketConnection;
    this.newNotificationsNumber = newNotificationsNumber;
    this.notificationSource = notificationSource;
  }

  @Override
  public ObserveNotificationsNumber get() {
    // A new ObserveNotificationsNumber is built per call, and a provider that throws stops the
    // later ones from being asked.
    return newInstance(socketConnection.get(), newNotificationsNumber.get(), notificationSource.get());
  }

  public static ObserveNotificationsNumberFactory create(
      Provider<SocketEventSource> socketConnection,
      Provider<GetNewNotificationsNumber> newNotificationsNumber,
      Provider<ObserveCurrentProfile> notificationSource) {
    return new ObserveNotificationsNumberFactory(socketConnection, newNotificationsNumber, notificationSource);
  }

  public static ObserveNotificationsNumber newInstance(SocketEventSource socketConnection,
      GetNewNotificationsNumber newNotificationsNumber,
      ObserveCurrentProfile notificationSource) {
    return new ObserveNotificationsNumber(socketConnection, newNotificationsNumber, notificationSource);
  }
}
