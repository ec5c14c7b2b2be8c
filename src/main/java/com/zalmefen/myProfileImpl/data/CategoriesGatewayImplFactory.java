/*
 * Creates CategoriesGatewayImpl from a single CategoriesLoader. `create` wraps the provider, `get`
 * resolves it on every call, and `newInstance` calls the constructor, so each `get` returns a new
 * gateway.
 */
package com.zalmefen.myProfileImpl.data;

import app.data.results.CategoriesLoader;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoriesGatewayImplFactory implements Factory<CategoriesGatewayImpl> {
    private final Provider<CategoriesLoader> categoriesLoaderProvider;

    private CategoriesGatewayImplFactory(Provider<CategoriesLoader> categoriesLoaderProvider) {
        this.categoriesLoaderProvider = categoriesLoaderProvider;
    }

    @Override
    public CategoriesGatewayImpl get() {
        return newInstance(categoriesLoaderProvider.get());
    }

    public static CategoriesGatewayImplFactory create(
            Provider<CategoriesLoader> categoriesLoaderProvider) {
        return new CategoriesGatewayImplFactory(categoriesLoaderProvider);
    }

    /**
     * Lets a caller that already holds a CategoriesLoader build a gateway without any provider.
     */
    public static CategoriesGatewayImpl newInstance(CategoriesLoader categoriesLoader) {
        return new CategoriesGatewayImpl(categoriesLoader);
    }
}
