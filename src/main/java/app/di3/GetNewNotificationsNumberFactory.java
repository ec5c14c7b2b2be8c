/*
 * Supplies GetNewNotificationsNumber to Dagger. get() takes a ChatApi from the held provider,
 * passes it to ChatModule.INSTANCE.provideGetNewNotificationsNumber, and returns the result only
 * when it is non-null.
 */
package app.di3;

import app.chat.dto.ChatApi;
import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetNewNotificationsNumberFactory implements Factory<GetNewNotificationsNumber> {
    /**
     * Held for the factory's lifetime and not resolved until get() runs.
     */
    private final Provider<ChatApi> provider;

    private GetNewNotificationsNumberFactory(Provider<ChatApi> provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so factories come only from here.
     */
    public static GetNewNotificationsNumberFactory create(Provider<ChatApi> provider) {
        return new GetNewNotificationsNumberFactory(provider);
    }

    /**
     * A null from ChatModule throws NullPointerException here.
     */
    public static GetNewNotificationsNumber provideGetNewNotificationsNumber(ChatApi chatApi) {
        return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideGetNewNotificationsNumber(chatApi));
    }

    /**
     * Builds through the module on every call; this class holds no GetNewNotificationsNumber.
     */
    @Override
    public GetNewNotificationsNumber get() {
        return GetNewNotificationsNumberFactory.provideGetNewNotificationsNumber(provider.get());
    }
}
