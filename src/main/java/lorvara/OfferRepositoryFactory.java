/*
 * Supplies TaskOffersRepository to Dagger. get takes a RepositoryDelegate from its provider and
 * passes it to the module's provideOfferInfoRepository, failing with NullPointerException if that
 * returns null.
 */
package lorvara;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OfferRepositoryFactory implements Factory<TaskOffersRepository> {
    private final LorvaRaModule module;
    private final Provider<RepositoryDelegate> delegateProvider;

    private OfferRepositoryFactory(
            LorvaRaModule module,
            Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public TaskOffersRepository get() {
        // A delegate is requested on every call; inside LorvaRaComponentFactory, DoubleCheck
        // limits this to one call per component.
        return provideOfferRepository(module, delegateProvider.get());
    }

    public static OfferRepositoryFactory create(
            LorvaRaModule module,
            Provider<RepositoryDelegate> delegateProvider) {
        return new OfferRepositoryFactory(module, delegateProvider);
    }

    /**
     * Static variant for callers that already hold a delegate, and it calls the module directly.
     */
    public static TaskOffersRepository provideOfferRepository(
            LorvaRaModule instance,
            RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(instance.provideOfferInfoRepository(delegate));
    }
}
