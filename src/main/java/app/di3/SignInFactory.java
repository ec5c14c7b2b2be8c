/*
 * Creates SignIn for Dagger from a UserApi and a ResourceProvider. get() resolves both providers,
 * passes them to UsersModule.INSTANCE.provideSignIn, and rejects a null result.
 */
package app.di3;

import api.dto2.UserApi;
import app.resources.ResourceProvider;
import com.zalmefen.network.interactors.users.SignIn;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SignInFactory implements Factory<SignIn> {
    /**
     * Resolved first in get(), because Java evaluates arguments left to right.
     */
    private final Provider<UserApi> usersRepositoryProvider;
    /**
     * Despite its name, this yields a ResourceProvider, and it is resolved second on each call.
     */
    private final Provider<ResourceProvider> sessionProvider;

    private SignInFactory(Provider<UserApi> usersRepositoryProvider,
            Provider<ResourceProvider> sessionProvider) {
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Parameters follow the constructor's order: the UserApi provider, then the ResourceProvider
     * provider.
     */
    public static SignInFactory create(Provider<UserApi> usersRepositoryProvider,
            Provider<ResourceProvider> sessionProvider) {
        return new SignInFactory(usersRepositoryProvider, sessionProvider);
    }

    /**
     * A null from UsersModule throws NullPointerException here instead of reaching the injection
     * site.
     */
    public static SignIn provideSignIn(UserApi usersRepository, ResourceProvider session) {
        return Preconditions.checkNotNullFromProvides(UsersModule.INSTANCE.provideSignIn(usersRepository, session));
    }

    /**
     * Both dependencies are resolved again and the module is called anew on every call.
     */
    @Override
    public SignIn get() {
        return SignInFactory.provideSignIn(usersRepositoryProvider.get(), sessionProvider.get());
    }
}
