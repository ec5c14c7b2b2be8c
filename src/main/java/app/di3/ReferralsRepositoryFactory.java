/*
 * Produces a ReferralApi from Retrofit. get() resolves a Retrofit instance and delegates to
 * ReferralModule.INSTANCE.provideReferralApi, and a null result is rejected.
 */
package app.di3;

import referrals.ReferralApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class ReferralsRepositoryFactory implements Factory<ReferralApi> {
    /**
     * Resolved on every get() call, not at construction.
     */
    private final Provider<Retrofit> provider;

    private ReferralsRepositoryFactory(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static ReferralsRepositoryFactory create(Provider<Retrofit> provider) {
        return new ReferralsRepositoryFactory(provider);
    }

    /**
     * The method name differs from the module method it calls, provideReferralApi. A null result
     * throws NullPointerException.
     */
    public static ReferralApi provideReferralsRepository(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ReferralModule.INSTANCE.provideReferralApi(retrofit));
    }

    /**
     * Calls the module afresh each time; this class stores no ReferralApi.
     */
    @Override
    public ReferralApi get() {
        return ReferralsRepositoryFactory.provideReferralsRepository(provider.get());
    }
}
