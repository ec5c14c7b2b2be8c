/*
 * Dagger factory that produces a SuggestPlaceholdersRepository from a RepositoryDelegate. get()
 * resolves the delegate and passes it to the static SuggestPlaceholdersModule.provideRepository,
 * routing the result through Preconditions.e.
 */
package elviFen;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.suggests.SuggestPlaceholdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SuggestPlaceholdersRepositoryFactory implements Factory<SuggestPlaceholdersRepository> {
    private final Provider<RepositoryDelegate> delegate;

    private SuggestPlaceholdersRepositoryFactory(Provider<RepositoryDelegate> delegate) {
        this.delegate = delegate;
    }

    public static SuggestPlaceholdersRepositoryFactory create(
            Provider<RepositoryDelegate> delegate) {
        return new SuggestPlaceholdersRepositoryFactory(delegate);
    }

    /**
     * Takes an already-resolved delegate, so it can be called without a Provider.
     */
    public static SuggestPlaceholdersRepository provideRepository(RepositoryDelegate delegate) {
        return Preconditions.e(SuggestPlaceholdersModule.provideRepository(delegate));
    }

    @Override
    public SuggestPlaceholdersRepository get() {
        // The delegate provider is asked again on each call.
        return provideRepository(delegate.get());
    }
}
