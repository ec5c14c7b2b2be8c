/*
 * Produces the message-processing component that SocketMessageHandlerModule builds from a Moshi
 * instance. The same component type is a dependency of the socket message handler factory. On each
 * request the Moshi instance is resolved, passed to the module, and the result is null-checked.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.socket.obfuscate.MessageObfuscator;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class SocketMessageHandlerModule_ProvideMessageObfuscatorFactory implements Factory<MessageObfuscator> {
  private final SocketMessageHandlerModule module;

  private final Provider<Moshi> moshiProvider;

  public SocketMessageHandlerModule_ProvideMessageObfuscatorFactory(
      SocketMessageHandlerModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static SocketMessageHandlerModule_ProvideMessageObfuscatorFactory create(
      SocketMessageHandlerModule module, Provider<Moshi> moshiProvider) {
    return new SocketMessageHandlerModule_ProvideMessageObfuscatorFactory(module, moshiProvider);
  }

  /**
   * Static entry point that requires the Moshi instance up front. It throws a NullPointerException
   * if the module yields null.
   */
  public static MessageObfuscator provideMessageObfuscator(SocketMessageHandlerModule instance,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageObfuscator(moshi));
  }

  @Override
  public MessageObfuscator get() {
    // Each call resolves Moshi again and invokes the module again; no result is stored in this
    // factory.
    return provideMessageObfuscator(module, moshiProvider.get());
  }
}
