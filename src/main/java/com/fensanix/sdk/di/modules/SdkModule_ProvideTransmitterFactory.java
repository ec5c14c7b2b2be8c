/*
 * Supplies a Transmitter by resolving a DefaultTransmitter from its provider and passing it to
 * SdkModule, which returns the Transmitter. The module call is the only place the two types are
 * tied together.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.socket.transmitter.DefaultTransmitter;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class SdkModule_ProvideTransmitterFactory implements Factory<Transmitter> {
  private final SdkModule module;

  private final Provider<DefaultTransmitter> transmitterProvider;

  public SdkModule_ProvideTransmitterFactory(SdkModule module,
      Provider<DefaultTransmitter> transmitterProvider) {
    this.module = module;
    this.transmitterProvider = transmitterProvider;
  }

  public static SdkModule_ProvideTransmitterFactory create(SdkModule module,
      Provider<DefaultTransmitter> transmitterProvider) {
    return new SdkModule_ProvideTransmitterFactory(module, transmitterProvider);
  }

  public static Transmitter provideTransmitter(SdkModule instance,
      DefaultTransmitter transmitter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands back a null Transmitter.
    return Preconditions.checkNotNullFromProvides(instance.provideTransmitter(transmitter));
  }

  @Override
  public Transmitter get() {
    // Nothing is cached here: each get() pulls a DefaultTransmitter from the provider and calls
    // the module again. Whether instances are reused depends on that provider and on the module
    // method.
    return provideTransmitter(module, transmitterProvider.get());
  }
}
