/*
 * Supplies CreateReferral to Dagger. It resolves a ReferralApi and passes it to
 * ReferralModule.INSTANCE.provideCreateReferral, and it fails with NullPointerException if the
 * module returns null.
 */
package app.di3;

import com.zalmefen.network.interactors.userReferrals.CreateReferral;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import referrals.ReferralApi;

public final class CreateReferralFactory implements Factory<CreateReferral> {
    /**
     * Read only inside get(), once per call.
     */
    private final Provider<ReferralApi> provider;

    private CreateReferralFactory(Provider<ReferralApi> provider) {
        this.provider = provider;
    }

    public static CreateReferralFactory create(Provider<ReferralApi> provider) {
        return new CreateReferralFactory(provider);
    }

    /**
     * Can be called directly with an existing ReferralApi, which skips the provider. The parameter
     * named referralsRepository is a ReferralApi.
     */
    public static CreateReferral provideCreateReferral(ReferralApi referralsRepository) {
        return Preconditions.checkNotNullFromProvides(ReferralModule.INSTANCE.provideCreateReferral(referralsRepository));
    }

    /**
     * Each call yields a new module result; this class holds no CreateReferral.
     */
    @Override
    public CreateReferral get() {
        return CreateReferralFactory.provideCreateReferral(provider.get());
    }
}
