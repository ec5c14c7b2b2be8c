/*
 * Supplies SignUp to Dagger from three dependencies: a UserApi, a ResourceProvider and a
 * DeviceStateCollector. get() resolves each from its provider, passes them to
 * UsersModule.INSTANCE.provideSignUp, and returns the result only when it is non-null.
 */
package app.di3;

import api.dto2.UserApi;
import app.device.info.DeviceStateCollector;
import app.resources.ResourceProvider;
import com.zalmefen.network.interactors.users.SignUp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SignUpFactory implements Factory<SignUp> {
    private final Provider<UserApi> usersRepositoryProvider;

    /**
     * Despite its name, this provides a ResourceProvider.
     */
    private final Provider<ResourceProvider> sessionProvider;

    /**
     * Despite its name, this provides a DeviceStateCollector, and it is resolved last on each
     * call.
     */
    private final Provider<DeviceStateCollector> deviceProvider;

    private SignUpFactory(Provider<UserApi> usersRepositoryProvider,
            Provider<ResourceProvider> sessionProvider,
            Provider<DeviceStateCollector> deviceProvider) {
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.deviceProvider = deviceProvider;
    }

    /**
     * The argument order must match the constructor and the module call: UserApi,
     * ResourceProvider, then DeviceStateCollector.
     */
    public static SignUpFactory create(Provider<UserApi> usersRepositoryProvider,
            Provider<ResourceProvider> sessionProvider, Provider<DeviceStateCollector> deviceProvider) {
        return new SignUpFactory(usersRepositoryProvider, sessionProvider, deviceProvider);
    }

    /**
     * Static, so it can be called with existing dependencies and no factory. A null result throws
     * NullPointerException.
     */
    public static SignUp provideSignUp(UserApi usersRepository, ResourceProvider session,
            DeviceStateCollector deviceStateCollector) {
        return Preconditions.checkNotNullFromProvides(UsersModule.INSTANCE.provideSignUp(usersRepository, session, deviceStateCollector));
    }

    /**
     * Java evaluates the arguments left to right, so on each call the providers are resolved in
     * the order UserApi, ResourceProvider, DeviceStateCollector. The module is called every time
     * and nothing is cached.
     */
    @Override
    public SignUp get() {
        return SignUpFactory.provideSignUp(usersRepositoryProvider.get(), sessionProvider.get(), deviceProvider.get());
    }
}
