/*
 * Turns the current BindNewCardRequest into the InitInfo used to start the card screen. create()
 * stores the request provider, and get() resolves it and passes the request to provideRepository.
 */
package app.trial.bindcard;

import com.zalmefen.trialImpl.pages.bindNewCard.data.InitInfo;
import com.zalmefen.trialImpl.pages.bindNewCard.navigation.BindNewCardRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BindNewCardRepositoryFactory implements Factory<InitInfo> {
    private final Provider<BindNewCardRequest> requestProvider;

    private BindNewCardRepositoryFactory(Provider<BindNewCardRequest> requestProvider) {
        this.requestProvider = requestProvider;
    }

    public static BindNewCardRepositoryFactory create(Provider<BindNewCardRequest> requestProvider) {
        return new BindNewCardRepositoryFactory(requestProvider);
    }

    /**
     * Builds InitInfo from the request via BindNewCardModule. A null result throws
     * NullPointerException.
     */
    public static InitInfo provideRepository(BindNewCardRequest request) {
        return Preconditions.checkNotNullFromProvides(BindNewCardModule.createCardData(request));
    }

    @Override
    public InitInfo get() {
        // The request is read anew on every call, and no InitInfo is kept between calls.
        return provideRepository(requestProvider.get());
    }
}
