/*
 * Supplies UploadAvatar to Dagger. A UserApi from the stored provider is passed to
 * UsersModule.INSTANCE.provideUploadAvatar, and a null result throws NullPointerException.
 */
package app.di3;

import api.dto2.UserApi;
import com.zalmefen.network.interactors.users.UploadAvatar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadAvatarFactory implements Factory<UploadAvatar> {
    /**
     * Resolved on every get() call, never at construction.
     */
    private final Provider<UserApi> provider;

    private UploadAvatarFactory(Provider<UserApi> provider) {
        this.provider = provider;
    }

    public static UploadAvatarFactory create(Provider<UserApi> provider) {
        return new UploadAvatarFactory(provider);
    }

    /**
     * The parameter named usersRepository is a UserApi. A null from UsersModule throws
     * NullPointerException.
     */
    public static UploadAvatar provideUploadAvatar(UserApi usersRepository) {
        return Preconditions.checkNotNullFromProvides(UsersModule.INSTANCE.provideUploadAvatar(usersRepository));
    }

    /**
     * The module is called again each time; nothing is stored between calls.
     */
    @Override
    public UploadAvatar get() {
        return UploadAvatarFactory.provideUploadAvatar(provider.get());
    }
}
