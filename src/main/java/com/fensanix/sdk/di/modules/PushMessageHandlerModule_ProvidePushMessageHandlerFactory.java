/*
 * Supplies the PushMessageHandler built by PushMessageHandlerModule.providePushMessageHandler from
 * a map of PushMessageDelegate values keyed by String. get obtains the whole map from one provider
 * and passes it on unchanged to the static providePushMessageHandler; how keys are chosen and
 * matched is left to the module and the handler.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.push.handler.PushMessageDelegate;
import com.fensanix.sdk.push.handler.PushMessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import java.util.Map;

public final class PushMessageHandlerModule_ProvidePushMessageHandlerFactory implements Factory<PushMessageHandler> {
  private final PushMessageHandlerModule module;

  /**
   * The delegates arrive through a single Map provider rather than one provider per delegate, so
   * the entries handed on are whatever that provider returns, an empty map included.
   */
  private final Provider<Map<String, PushMessageDelegate>> delegatesProvider;

  public PushMessageHandlerModule_ProvidePushMessageHandlerFactory(PushMessageHandlerModule module,
                                                                   Provider<Map<String, PushMessageDelegate>> delegatesProvider) {
    this.module = module;
    this.delegatesProvider = delegatesProvider;
  }

  public static PushMessageHandlerModule_ProvidePushMessageHandlerFactory create(
      PushMessageHandlerModule module,
      Provider<Map<String, PushMessageDelegate>> delegatesProvider) {
    return new PushMessageHandlerModule_ProvidePushMessageHandlerFactory(module, delegatesProvider);
  }

  public static PushMessageHandler providePushMessageHandler(PushMessageHandlerModule module,
      Map<String, PushMessageDelegate> delegates) {
    return Preconditions.e(module.providePushMessageHandler(delegates));
  }

  @Override
  public PushMessageHandler get() {
    return providePushMessageHandler(module, delegatesProvider.get());
  }
}
