/*
 * Supplies SharedStorage from SdkModule.provideSharedStorage, a call with no inputs, so the
 * factory keeps only the module and get forwards to the static provideSharedStorage. The storage
 * returned is one of the three inputs of the OkHttpClient factory.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSharedStorageFactory implements Factory<SharedStorage> {
  private final SdkModule module;

  public SdkModule_ProvideSharedStorageFactory(SdkModule module) {
    this.module = module;
  }

  public static SdkModule_ProvideSharedStorageFactory create(SdkModule module) {
    return new SdkModule_ProvideSharedStorageFactory(module);
  }

  public static SharedStorage provideSharedStorage(SdkModule module) {
    return Preconditions.e(module.provideSharedStorage());
  }

  @Override
  public SharedStorage get() {
    return provideSharedStorage(module);
  }
}
