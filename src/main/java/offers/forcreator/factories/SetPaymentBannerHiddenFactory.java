/*
 * Provides the SetPaymentBannerHidden interactor by resolving a DataLocker and a
 * PaymentBannerRepository and passing them to OffersForCreatorModule.INSTANCE. Each get call
 * resolves both providers again and builds a result through that module.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.PaymentBannerRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SetPaymentBannerHidden;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * There is no module field because the interactor comes from the shared
 * OffersForCreatorModule.INSTANCE. For that reason create takes only the locker and repository
 * providers.
 */
public final class SetPaymentBannerHiddenFactory implements Factory<SetPaymentBannerHidden> {
    private final Provider<DataLocker> lockerProvider;

    /**
     * Despite its name, this provider supplies the PaymentBannerRepository, which is passed as the
     * second argument to the module method.
     */
    private final Provider<PaymentBannerRepository> hiddenProvider;

    private SetPaymentBannerHiddenFactory(Provider<DataLocker> lockerProvider, Provider<PaymentBannerRepository> hiddenProvider) {
        this.lockerProvider = lockerProvider;
        this.hiddenProvider = hiddenProvider;
    }

    public static SetPaymentBannerHiddenFactory create(Provider<DataLocker> lockerProvider, Provider<PaymentBannerRepository> hiddenProvider) {
        return new SetPaymentBannerHiddenFactory(lockerProvider, hiddenProvider);
    }

    /**
     * Static, so it can be called with already-resolved dependencies and no factory instance.
     */
    public static SetPaymentBannerHidden provideSetPaymentBannerHidden(DataLocker dataLocker, PaymentBannerRepository paymentBannerRepository) {
        // checkNotNullFromProvides turns a null returned by the module into a NullPointerException
        // at this point.
        return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideSetPaymentBannerHidden(dataLocker, paymentBannerRepository));
    }

    @Override
    public SetPaymentBannerHidden get() {
        // The locker is resolved first and then the repository, in the same order as the
        // parameters of provideSetPaymentBannerHidden.
        return provideSetPaymentBannerHidden(this.lockerProvider.get(), this.hiddenProvider.get());
    }
}
