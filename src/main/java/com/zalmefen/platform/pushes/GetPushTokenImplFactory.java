/*
 * Builds GetPushTokenImpl from an FcmTokenFetcher. The factory keeps the provider passed to create
 * and resolves it on each get(), so every call constructs a new GetPushTokenImpl. newInstance lets
 * callers supply the fetcher directly.
 */
package com.zalmefen.platform.pushes;

import dagger.internal.Factory;
import dagger.internal.Provider;

import firebase.token.FcmTokenFetcher;

public final class GetPushTokenImplFactory implements Factory<GetPushTokenImpl> {
    private final Provider<FcmTokenFetcher> tokenProvider;

    private GetPushTokenImplFactory(Provider<FcmTokenFetcher> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public static GetPushTokenImplFactory create(Provider<FcmTokenFetcher> tokenProvider) {
        return new GetPushTokenImplFactory(tokenProvider);
    }

    public static GetPushTokenImpl newInstance(FcmTokenFetcher tokenProvider) {
        return new GetPushTokenImpl(tokenProvider);
    }

    @Override
    public GetPushTokenImpl get() {
        return newInstance(tokenProvider.get());
    }
}
