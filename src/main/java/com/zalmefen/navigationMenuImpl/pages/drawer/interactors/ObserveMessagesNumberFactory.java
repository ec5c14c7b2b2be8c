/*
 * Builds ObserveMessagesNumber objects from three providers: a SocketEventSource, a
 * GetNewMessagesNumber and a Gson instance. create() stores the providers, and each get() resolves
 * them in that order and passes the results to newInstance(), which calls the constructor.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors;

import com.google.gson.Gson;
import com.zalmefen.network.interactors.chat.GetNewMessagesNumber;
import com.zalmefen.socketIo.SocketEventSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObserveMessagesNumberFactory implements Factory<ObserveMessagesNumber> {
  private final Provider<SocketEventSource> socketConnection;

  private final Provider<GetNewMessagesNumber> newMessagesNumber;

  /**
   * The Gson instance comes from the provider rather than being created here, so its configuration
   * is decided wherever it is provided.
   */
  private final Provider<Gson> gson;

  private ObserveMessagesNumberFactory(Provider<SocketEventSource> socketConnection,
      Provider<GetNewMessagesNumber> newMessagesNumber, Provider<Gson> gson) {
    this.socketConnection = socketConnection;
    this.newMessagesNumber = newMessagesNumber;
    this.gson = gson;
  }

  @Override
  public ObserveMessagesNumber get() {
    // Each call produces a new ObserveMessagesNumber.
    return newInstance(socketConnection.get(), newMessagesNumber.get(), gson.get());
  }

  public static ObserveMessagesNumberFactory create(Provider<SocketEventSource> socketConnection,
      Provider<GetNewMessagesNumber> newMessagesNumber, Provider<Gson> gson) {
    return new ObserveMessagesNumberFactory(socketConnection, newMessagesNumber, gson);
  }

  public static ObserveMessagesNumber newInstance(SocketEventSource socketConnection,
      GetNewMessagesNumber newMessagesNumber, Gson gson) {
    return new ObserveMessagesNumber(socketConnection, newMessagesNumber, gson);
  }
}
