/*
 * Builds SendContactInfoUseCase objects for Dagger from providers of shared storage, a
 * Transmitter, a Moshi instance and the connection-state repository. get() resolves the four
 * providers in that order and passes them to newInstance(), which calls the use case constructor.
 * Every get() produces a new object.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.socket.transmitter.Transmitter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import inject.Provider;

public final class SendContactInfoUseCase_Factory implements Factory<SendContactInfoUseCase> {
  private final Provider<SharedStorage> storageProvider;

  /**
   * Typed against the Transmitter interface, so the use case receives whichever implementation the
   * provider returns.
   */
  private final Provider<Transmitter> messageTransmitterProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

  public SendContactInfoUseCase_Factory(
      Provider<SharedStorage> storageProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<Moshi> moshiProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
    this.moshiProvider = moshiProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
  }

  /**
   * Resolution happens per call: the Moshi and transmitter providers are asked again on each
   * get(), and whether they return the same object each time depends on those providers.
   */
  @Override
  public SendContactInfoUseCase get() {
    return newInstance(
        storageProvider.get(),
        messageTransmitterProvider.get(),
        moshiProvider.get(),
        connectionStateRepositoryProvider.get());
  }

  public static SendContactInfoUseCase_Factory create(
      Provider<SharedStorage> storageProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<Moshi> moshiProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider) {
    return new SendContactInfoUseCase_Factory(
        storageProvider,
        messageTransmitterProvider,
        moshiProvider,
        connectionStateRepositoryProvider);
  }

  /**
   * Direct construction path for resolved dependencies; get() uses it too.
   */
  public static SendContactInfoUseCase newInstance(
      SharedStorage storage,
      Transmitter messageTransmitter,
      Moshi moshi,
      ConnectionStateRepository connectionStateRepository) {
    return new SendContactInfoUseCase(
        storage, messageTransmitter, moshi, connectionStateRepository);
  }
}
