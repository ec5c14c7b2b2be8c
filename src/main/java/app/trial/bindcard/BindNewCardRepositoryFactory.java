package app.trial.bindcard;

import com.zalmefen.trialImpl.pages.bindNewCard.data.InitInfo2;
import com.zalmefen.trialImpl.pages.bindNewCard.navigation.BindNewCardRequest;

import syleBex.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BindNewCardRepositoryFactory implements Factory<InitInfo2> {
    private final Provider<BindNewCardRequest> requestProvider;

    private BindNewCardRepositoryFactory(Provider<BindNewCardRequest> requestProvider) {
        this.requestProvider = requestProvider;
    }

    public static BindNewCardRepositoryFactory create(Provider<BindNewCardRequest> requestProvider) {
        return new BindNewCardRepositoryFactory(requestProvider);
    }

    /**
     * Builds InitInfo2 from the request via BindNewCardModule. A null result throws
     * NullPointerException.
     */
    public static InitInfo2 provideRepository(BindNewCardRequest request) {
        return Preconditions.checkNotNullFromProvides(BindNewCardModule.createCardData(request));
    }

    /**
     * No caching: each call reads the request and builds a new value.
     */
    @Override
    public InitInfo2 get() {
        return provideRepository(requestProvider.get());
    }
}
