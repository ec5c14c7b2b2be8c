/*
 * Builds SendCustomDataUseCase objects for Dagger from providers of shared storage, a Transmitter
 * and the connection-state repository. get() resolves the three providers in that order and passes
 * the results to newInstance(), which calls the use case constructor. Each get() returns a new
 * object.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.internal.Factory;

import inject.Provider;

public final class SendCustomDataUseCase_Factory implements Factory<SendCustomDataUseCase> {
  private final Provider<SharedStorage> storageProvider;

  /**
   * Declared with the Transmitter interface type, which leaves the concrete implementation to the
   * provider.
   */
  private final Provider<Transmitter> messageTransmitterProvider;

  private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

  public SendCustomDataUseCase_Factory(
      Provider<SharedStorage> storageProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
  }

  /**
   * Makes three provider.get() calls per invocation. An exception from any of them reaches the
   * caller and no use case is created.
   */
  @Override
  public SendCustomDataUseCase get() {
    return newInstance(
        storageProvider.get(),
        messageTransmitterProvider.get(),
        connectionStateRepositoryProvider.get());
  }

  public static SendCustomDataUseCase_Factory create(
      Provider<SharedStorage> storageProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider) {
    return new SendCustomDataUseCase_Factory(
        storageProvider, messageTransmitterProvider, connectionStateRepositoryProvider);
  }

  /**
   * The argument types all differ, so a wrong order fails to compile.
   */
  public static SendCustomDataUseCase newInstance(
      SharedStorage storage,
      Transmitter messageTransmitter,
      ConnectionStateRepository connectionStateRepository) {
    return new SendCustomDataUseCase(storage, messageTransmitter, connectionStateRepository);
  }
}
