/*
 * Produces a ChatApi from a Retrofit instance. get() resolves Retrofit and delegates to
 * ChatModule.INSTANCE.provideChatApi, and a null result is rejected.
 */
package app.di3;

import app.chat.dto.ChatApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class ChatRepositoryFactory implements Factory<ChatApi> {
    private final Provider<Retrofit> provider;

    private ChatRepositoryFactory(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static ChatRepositoryFactory create(Provider<Retrofit> provider) {
        return new ChatRepositoryFactory(provider);
    }

    /**
     * This method's name differs from the module method it calls, provideChatApi; a null result
     * throws NullPointerException.
     */
    public static ChatApi provideChatRepository(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideChatApi(retrofit));
    }

    /**
     * Retrofit is resolved on each call and the module is invoked again, so this class keeps no
     * ChatApi.
     */
    @Override
    public ChatApi get() {
        return ChatRepositoryFactory.provideChatRepository(provider.get());
    }
}
