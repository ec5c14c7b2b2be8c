/*
 * Produces GetOfferInfoById for Dagger by calling the module's provideGetOfferInfoById with a
 * DataLocker and a TaskOffersRepository taken from providers. create only records the module and
 * the providers. get resolves both providers on every call and passes the results through the
 * static provideGetOfferInfoById, which rejects a null module result.
 */
package lorvara;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetOfferInfoByIdFactory implements Factory<GetOfferInfoById> {
    private final LorvaRaModule module;
    /**
     * Neither provider is queried at construction, only inside get.
     */
    private final Provider<DataLocker> lockerProvider;
    private final Provider<TaskOffersRepository> offerRepositoryProvider;

    private GetOfferInfoByIdFactory(
            LorvaRaModule module,
            Provider<DataLocker> lockerProvider,
            Provider<TaskOffersRepository> offerRepositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.offerRepositoryProvider = offerRepositoryProvider;
    }

    @Override
    public GetOfferInfoById get() {
        // Each call asks both providers anew; LorvaRaComponentFactory wraps this factory in
        // DoubleCheck, so there it runs at most once per component.
        return provideGetOfferInfoById(module, lockerProvider.get(), offerRepositoryProvider.get());
    }

    public static GetOfferInfoByIdFactory create(
            LorvaRaModule module,
            Provider<DataLocker> lockerProvider,
            Provider<TaskOffersRepository> offerRepositoryProvider) {
        return new GetOfferInfoByIdFactory(module, lockerProvider, offerRepositoryProvider);
    }

    /**
     * Static entry for callers that already hold both values; it throws NullPointerException if
     * the module returns null.
     */
    public static GetOfferInfoById provideGetOfferInfoById(
            LorvaRaModule instance,
            DataLocker locker,
            TaskOffersRepository offerRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetOfferInfoById(locker, offerRepository));
    }
}
