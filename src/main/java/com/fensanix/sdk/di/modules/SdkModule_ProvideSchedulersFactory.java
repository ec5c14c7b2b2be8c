/*
 * Supplies Schedulers from SdkModule.provideSchedulers without any dependencies, with get just
 * delegating to the static provideSchedulers. The result is the Schedulers type that both the call
 * adapter and remote message handler factories require.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSchedulersFactory implements Factory<Schedulers> {
  private final SdkModule module;

  public SdkModule_ProvideSchedulersFactory(SdkModule module) {
    this.module = module;
  }

  public static SdkModule_ProvideSchedulersFactory create(SdkModule module) {
    return new SdkModule_ProvideSchedulersFactory(module);
  }

  public static Schedulers provideSchedulers(SdkModule module) {
    return Preconditions.e(module.provideSchedulers());
  }

  @Override
  public Schedulers get() {
    return provideSchedulers(module);
  }
}
