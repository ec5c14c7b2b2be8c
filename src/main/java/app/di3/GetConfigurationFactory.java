/*
 * Builds GetConfiguration for Dagger. An InsuranceApi is resolved from the stored provider and
 * passed to InsuranceModule.INSTANCE.provideGetConfiguration, and a null result throws
 * NullPointerException.
 */
package app.di3;

import com.zalmefen.network.interactors.insurance.GetConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import insurance.data.InsuranceApi;

public final class GetConfigurationFactory implements Factory<GetConfiguration> {
    /**
     * Queried lazily on each get(), never in the constructor.
     */
    private final Provider<InsuranceApi> provider;

    private GetConfigurationFactory(Provider<InsuranceApi> provider) {
        this.provider = provider;
    }

    /**
     * The only way to get a factory, because the constructor is private.
     */
    public static GetConfigurationFactory create(Provider<InsuranceApi> provider) {
        return new GetConfigurationFactory(provider);
    }

    /**
     * Static, usable directly with an existing InsuranceApi. The module's result must be non-null.
     */
    public static GetConfiguration provideGetConfiguration(InsuranceApi insuranceApi) {
        return Preconditions.checkNotNullFromProvides(InsuranceModule.INSTANCE.provideGetConfiguration(insuranceApi));
    }

    /**
     * A fresh call to the module happens on every get(); this class keeps no GetConfiguration.
     */
    @Override
    public GetConfiguration get() {
        return GetConfigurationFactory.provideGetConfiguration(provider.get());
    }
}
