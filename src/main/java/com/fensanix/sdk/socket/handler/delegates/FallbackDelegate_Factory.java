/*
 * Builds FallbackDelegate objects for Dagger from a single UnsupportedRepository provider, which
 * is resolved again on each get() call. Unlike the audio and document factories, it has no
 * SharedStorage step, so newInstance and get() yield equally complete objects.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository;

import dagger.internal.Factory;

import inject.Provider;

public final class FallbackDelegate_Factory implements Factory<FallbackDelegate> {
    private final Provider<UnsupportedRepository> unsupportedRepositoryProvider;

    public FallbackDelegate_Factory(Provider<UnsupportedRepository> unsupportedRepositoryProvider) {
        this.unsupportedRepositoryProvider = unsupportedRepositoryProvider;
    }

    public static FallbackDelegate_Factory create(
            Provider<UnsupportedRepository> unsupportedRepositoryProvider) {
        return new FallbackDelegate_Factory(unsupportedRepositoryProvider);
    }

    public static FallbackDelegate newInstance(UnsupportedRepository unsupportedRepository) {
        return new FallbackDelegate(unsupportedRepository);
    }

    @Override
    public FallbackDelegate get() {
        // The repository is fetched only here, so creating the factory never touches it.
        return newInstance(unsupportedRepositoryProvider.get());
    }
}
