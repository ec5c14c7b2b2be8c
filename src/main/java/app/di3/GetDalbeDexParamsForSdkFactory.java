/*
 * Supplies GetDalbeDexParamsForSdk to Dagger. get() resolves a DalbeDexApi from its provider and
 * delegates to DalbeDexModule.INSTANCE.provideGetDalbeDexParamsForSdk, which must return non-null.
 */
package app.di3;

import app.dalbedex.dto.DalbeDexApi;
import com.zalmefen.network.interactors.dalbedex.GetDalbeDexParamsForSdk;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetDalbeDexParamsForSdkFactory implements Factory<GetDalbeDexParamsForSdk> {
    /**
     * The factory's sole state. It is final and is resolved only within get().
     */
    private final Provider<DalbeDexApi> provider;

    private GetDalbeDexParamsForSdkFactory(Provider<DalbeDexApi> provider) {
        this.provider = provider;
    }

    /**
     * Static creation point, required because the constructor is private; it only stores the
     * provider.
     */
    public static GetDalbeDexParamsForSdkFactory create(Provider<DalbeDexApi> provider) {
        return new GetDalbeDexParamsForSdkFactory(provider);
    }

    public static GetDalbeDexParamsForSdk provideGetDalbeDexParamsForSdk(DalbeDexApi dalbeDexApi) {
        // A null result from DalbeDexModule throws NullPointerException here rather than
        // being injected.
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.INSTANCE.provideGetDalbeDexParamsForSdk(dalbeDexApi));
    }

    /**
     * No caching: each call resolves the DalbeDexApi again and calls the module again, so the
     * scope of the result is set by the module and the provider binding.
     */
    @Override
    public GetDalbeDexParamsForSdk get() {
        return GetDalbeDexParamsForSdkFactory.provideGetDalbeDexParamsForSdk(provider.get());
    }
}
