/*
 * Builds SetSubscribedToNewsAndAds for Dagger. A UserApi resolved from the provider is passed to
 * UsersModule.INSTANCE.provideSetSubscribedToNewsAndAds, and a null result throws
 * NullPointerException.
 */
package app.di3;

import api.dto2.UserApi;
import com.zalmefen.network.interactors.users.SetSubscribedToNewsAndAds;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetSubscribedToNewsAndAdsFactory implements Factory<SetSubscribedToNewsAndAds> {
    /**
     * Read only inside get(), once per call.
     */
    private final Provider<UserApi> provider;

    private SetSubscribedToNewsAndAdsFactory(Provider<UserApi> provider) {
        this.provider = provider;
    }

    /**
     * The only way to construct the factory, because the constructor is private.
     */
    public static SetSubscribedToNewsAndAdsFactory create(Provider<UserApi> provider) {
        return new SetSubscribedToNewsAndAdsFactory(provider);
    }

    /**
     * The parameter named usersRepository is a UserApi. The static form lets callers skip the
     * provider.
     */
    public static SetSubscribedToNewsAndAds provideSetSubscribedToNewsAndAds(UserApi usersRepository) {
        return Preconditions.checkNotNullFromProvides(UsersModule.INSTANCE.provideSetSubscribedToNewsAndAds(usersRepository));
    }

    /**
     * Each call resolves the UserApi and calls the module again, so nothing is cached.
     */
    @Override
    public SetSubscribedToNewsAndAds get() {
        return SetSubscribedToNewsAndAdsFactory.provideSetSubscribedToNewsAndAds(provider.get());
    }
}
