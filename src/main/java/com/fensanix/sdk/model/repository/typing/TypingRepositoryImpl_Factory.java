/*
 * Produces TypingRepositoryImpl objects that need only a Schedulers: get() resolves the single
 * stored provider and calls newInstance, which builds a fresh repository each time.
 */
package com.fensanix.sdk.model.repository.typing;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class TypingRepositoryImpl_Factory implements Factory<TypingRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  public TypingRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static TypingRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider) {
    return new TypingRepositoryImpl_Factory(schedulersProvider);
  }

  public static TypingRepositoryImpl newInstance(Schedulers schedulers) {
    return new TypingRepositoryImpl(schedulers);
  }

  @Override
  public TypingRepositoryImpl get() {
    // The provider is asked on every call and its result is not kept, so each instance gets
    // whatever Schedulers the provider returns at that moment.
    return newInstance(schedulersProvider.get());
  }
}
