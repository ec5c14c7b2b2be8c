/*
 * Supplies the SdkContext from SdkModule.provideSdkContext, which takes no inputs, with get
 * delegating to the static provideSdkContext. SdkContext is what the database and OkHttpClient
 * factories in this package take as input.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.model.SdkContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSdkContextFactory implements Factory<SdkContext> {
  private final SdkModule module;

  public SdkModule_ProvideSdkContextFactory(SdkModule module) {
    this.module = module;
  }

  public static SdkModule_ProvideSdkContextFactory create(SdkModule module) {
    return new SdkModule_ProvideSdkContextFactory(module);
  }

  public static SdkContext provideSdkContext(SdkModule module) {
    return Preconditions.e(module.provideSdkContext());
  }

  @Override
  public SdkContext get() {
    return provideSdkContext(module);
  }
}
