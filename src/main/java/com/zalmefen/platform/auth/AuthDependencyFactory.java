/*
 * Dagger factory that builds a ResourcePlatformButton from a ResourceProvider. create keeps the
 * provider, and each get() resolves it and passes the result to newInstance, so every call returns
 * a new button.
 */
package com.zalmefen.platform.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.resources.ResourceProvider;

public final class AuthDependencyFactory implements Factory<ResourcePlatformButton> {
    private final Provider<ResourceProvider> dependencyProvider;

    private AuthDependencyFactory(Provider<ResourceProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static AuthDependencyFactory create(Provider<ResourceProvider> dependencyProvider) {
        return new AuthDependencyFactory(dependencyProvider);
    }

    public static ResourcePlatformButton newInstance(ResourceProvider dependency) {
        return new ResourcePlatformButton(dependency);
    }

    @Override
    public ResourcePlatformButton get() {
        // Nothing is cached here, so two get() calls produce two separate buttons.
        return newInstance(dependencyProvider.get());
    }
}
