/*
 * Builds a GoogleAuthProvider that needs no dependencies. getInstance returns one shared factory
 * held by a lazily loaded holder class, while get() and newInstance create a new
 * GoogleAuthProvider on each call.
 */
package com.zalmefen.platform.auth;

import dagger.internal.Factory;

public final class PlatformAuthFactory implements Factory<GoogleAuthProvider> {
    @Override
    public GoogleAuthProvider get() {
        return newInstance();
    }

    public static PlatformAuthFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static GoogleAuthProvider newInstance() {
        return new GoogleAuthProvider();
    }

    private static final class InstanceHolder {
        static final PlatformAuthFactory INSTANCE = new PlatformAuthFactory();
    }
}
