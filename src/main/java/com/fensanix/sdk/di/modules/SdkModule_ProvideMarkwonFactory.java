/*
 * Supplies the Markwon instance from SdkModule.provideMarkwon, which needs no inputs, so the
 * factory holds only the module and get calls the static provideMarkwon directly.
 */
package com.fensanix.sdk.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import markwon.Markwon;

public final class SdkModule_ProvideMarkwonFactory implements Factory<Markwon> {
  private final SdkModule module;

  public SdkModule_ProvideMarkwonFactory(SdkModule module) {
    this.module = module;
  }

  public static SdkModule_ProvideMarkwonFactory create(SdkModule module) {
    return new SdkModule_ProvideMarkwonFactory(module);
  }

  public static Markwon provideMarkwon(SdkModule module) {
    return Preconditions.e(module.provideMarkwon());
  }

  @Override
  public Markwon get() {
    // No Markwon is stored here; every call runs the module method again.
    return provideMarkwon(module);
  }
}
