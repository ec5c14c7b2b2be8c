/*
 * Supplies the Logger returned by SdkModule.provideLogger, given a DebugLogger from a provider.
 * get resolves the DebugLogger and forwards it to the static provideLogger; the Logger it returns
 * is the type the OkHttpClient factory in this package takes.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.logger.DebugLogger;
import com.fensanix.sdk.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class SdkModule_ProvideLoggerFactory implements Factory<Logger> {
  private final SdkModule module;

  private final Provider<DebugLogger> debugLoggerProvider;

  public SdkModule_ProvideLoggerFactory(SdkModule module,
                                        Provider<DebugLogger> debugLoggerProvider) {
    this.module = module;
    this.debugLoggerProvider = debugLoggerProvider;
  }

  public static SdkModule_ProvideLoggerFactory create(SdkModule module,
                                                      Provider<DebugLogger> debugLoggerProvider) {
    return new SdkModule_ProvideLoggerFactory(module, debugLoggerProvider);
  }

  public static Logger provideLogger(SdkModule module, DebugLogger debugLogger) {
    return Preconditions.e(module.provideLogger(debugLogger));
  }

  @Override
  public Logger get() {
    // The DebugLogger is requested on every call before the module decides what to return.
    return provideLogger(module, debugLoggerProvider.get());
  }
}
