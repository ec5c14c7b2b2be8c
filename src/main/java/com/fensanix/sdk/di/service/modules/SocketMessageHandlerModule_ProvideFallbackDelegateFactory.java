/*
 * Builds the FallbackDelegate by handing an UnsupportedRepository to SocketMessageHandlerModule.
 * The delegate is also injected into the socket message handler factory in this package. Each
 * request resolves the repository first, then calls the module, then rejects a null result.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository;
import com.fensanix.sdk.socket.handler.delegates.FallbackDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

public final class SocketMessageHandlerModule_ProvideFallbackDelegateFactory implements Factory<FallbackDelegate> {
  private final SocketMessageHandlerModule module;

  /**
   * Resolved lazily: the repository is only requested when get() runs, not when this factory is
   * constructed.
   */
  private final Provider<UnsupportedRepository> unsupportedRepositoryProvider;

  public SocketMessageHandlerModule_ProvideFallbackDelegateFactory(
      SocketMessageHandlerModule module,
      Provider<UnsupportedRepository> unsupportedRepositoryProvider) {
    this.module = module;
    this.unsupportedRepositoryProvider = unsupportedRepositoryProvider;
  }

  public static SocketMessageHandlerModule_ProvideFallbackDelegateFactory create(
      SocketMessageHandlerModule module,
      Provider<UnsupportedRepository> unsupportedRepositoryProvider) {
    return new SocketMessageHandlerModule_ProvideFallbackDelegateFactory(module, unsupportedRepositoryProvider);
  }

  public static FallbackDelegate provideFallbackDelegate(SocketMessageHandlerModule instance,
      UnsupportedRepository unsupportedRepository) {
    // The static form lets code that already holds a repository build the delegate without a
    // factory instance. A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFallbackDelegate(unsupportedRepository));
  }

  @Override
  public FallbackDelegate get() {
    // The provider is queried on every call, so a fresh repository lookup precedes each module
    // call.
    return provideFallbackDelegate(module, unsupportedRepositoryProvider.get());
  }
}
