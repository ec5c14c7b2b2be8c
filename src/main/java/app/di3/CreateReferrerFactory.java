/*
 * Creates CreateReferrer for Dagger. get() obtains a ReferralApi from its provider, calls
 * ReferralModule.INSTANCE.provideCreateReferrer with it, and null-checks the result.
 */
package app.di3;

import com.zalmefen.network.interactors.userReferrals.CreateReferrer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import referrals.ReferralApi;

public final class CreateReferrerFactory implements Factory<CreateReferrer> {
    /**
     * Kept for the factory's lifetime and resolved only when get() runs.
     */
    private final Provider<ReferralApi> provider;

    private CreateReferrerFactory(Provider<ReferralApi> provider) {
        this.provider = provider;
    }

    public static CreateReferrerFactory create(Provider<ReferralApi> provider) {
        return new CreateReferrerFactory(provider);
    }

    /**
     * Static entry point that needs no factory instance. A null from ReferralModule throws
     * NullPointerException rather than reaching the injection site.
     */
    public static CreateReferrer provideCreateReferrer(ReferralApi referralsRepository) {
        return Preconditions.checkNotNullFromProvides(ReferralModule.INSTANCE.provideCreateReferrer(referralsRepository));
    }

    /**
     * The provider is resolved and the module called again every time, so nothing is stored
     * between calls.
     */
    @Override
    public CreateReferrer get() {
        return CreateReferrerFactory.provideCreateReferrer(provider.get());
    }
}
