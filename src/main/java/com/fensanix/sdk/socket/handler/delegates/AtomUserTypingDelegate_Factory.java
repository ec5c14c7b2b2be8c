/*
 * Builds AtomUserTypingDelegate objects around a TypingRepository. Each call to get() resolves the
 * typing repository provider and passes the result to newInstance, which constructs a new
 * delegate. The factory holds no other state, so one instance can be reused for any number of
 * delegates.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.typing.TypingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomUserTypingDelegate_Factory implements Factory<AtomUserTypingDelegate> {
  private final Provider<TypingRepository> typingRepositoryProvider;

  public AtomUserTypingDelegate_Factory(Provider<TypingRepository> typingRepositoryProvider) {
    this.typingRepositoryProvider = typingRepositoryProvider;
  }

  @Override
  public AtomUserTypingDelegate get() {
    return newInstance(typingRepositoryProvider.get());
  }

  public static AtomUserTypingDelegate_Factory create(
      Provider<TypingRepository> typingRepositoryProvider) {
    return new AtomUserTypingDelegate_Factory(typingRepositoryProvider);
  }

  public static AtomUserTypingDelegate newInstance(TypingRepository typingRepository) {
    return new AtomUserTypingDelegate(typingRepository);
  }
}
