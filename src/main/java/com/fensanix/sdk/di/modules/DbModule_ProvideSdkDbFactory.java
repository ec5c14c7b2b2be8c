/*
 * Supplies the SdkDb by passing an SdkContext from a provider to DbModule.provideSdkDb. SdkDb is
 * the type the AgentDao factory in this package takes as input. get resolves the context first and
 * then delegates to the static provideSdkDb, which runs the module method.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.model.SdkContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class DbModule_ProvideSdkDbFactory implements Factory<SdkDb> {
  private final DbModule module;

  private final Provider<SdkContext> sdkContextProvider;

  public DbModule_ProvideSdkDbFactory(DbModule module, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
  }

  public static DbModule_ProvideSdkDbFactory create(DbModule module,
                                                    Provider<SdkContext> sdkContextProvider) {
    return new DbModule_ProvideSdkDbFactory(module, sdkContextProvider);
  }

  public static SdkDb provideSdkDb(DbModule module, SdkContext sdkContext) {
    return Preconditions.e(module.provideSdkDb(sdkContext));
  }

  @Override
  public SdkDb get() {
    // No result is stored here, so each call runs the module method again with a context requested
    // from the provider.
    return provideSdkDb(module, sdkContextProvider.get());
  }
}
