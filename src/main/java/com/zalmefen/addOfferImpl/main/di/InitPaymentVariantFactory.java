/*
 * Builds an InitPaymentVariant from five dependencies: an offer-pack price-list request, a long
 * id, a DataLocker, a TaskPackagesPriceListRepository and a PaymentConfigLoader. Each get() call
 * asks every provider afresh and passes the results to the module's provideInitPaymentVariant
 * through provideInstance, which rejects a null result.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitPaymentVariant;
import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList;
import app.data.results.PaymentConfigLoader;

public final class InitPaymentVariantFactory implements dagger.internal.Factory<InitPaymentVariant> {
    private final AddOfferModule module;

    private final dagger.internal.Provider<GetOfferPacksForTaskPriceList> offerPacksProvider;

    /**
     * Supplies the Long that reaches the module as its taskId argument.
     */
    private final dagger.internal.Provider<Long> offerPackIdProvider;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<TaskPackagesPriceListRepository> variantSourceProvider;

    private final dagger.internal.Provider<PaymentConfigLoader> paymentSourceProvider;

    /**
     * The constructor only stores its arguments; no provider is called until get().
     */
    private InitPaymentVariantFactory(AddOfferModule addOfferModule, dagger.internal.Provider<GetOfferPacksForTaskPriceList> offerPacksProvider, dagger.internal.Provider<Long> offerPackIdProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<TaskPackagesPriceListRepository> variantSourceProvider, dagger.internal.Provider<PaymentConfigLoader> paymentSourceProvider) {
        this.module = addOfferModule;
        this.offerPacksProvider = offerPacksProvider;
        this.offerPackIdProvider = offerPackIdProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.variantSourceProvider = variantSourceProvider;
        this.paymentSourceProvider = paymentSourceProvider;
    }

    public static InitPaymentVariantFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<GetOfferPacksForTaskPriceList> offerPacksProvider, dagger.internal.Provider<Long> offerPackIdProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<TaskPackagesPriceListRepository> variantSourceProvider, dagger.internal.Provider<PaymentConfigLoader> paymentSourceProvider) {
        return new InitPaymentVariantFactory(addOfferModule, offerPacksProvider, offerPackIdProvider, dataLockerProvider, variantSourceProvider, paymentSourceProvider);
    }

    /**
     * Takes taskId as a primitive long, so code that already holds the dependencies can build an
     * InitPaymentVariant without providers; the module's return is null-checked before it is
     * handed back.
     */
    public static InitPaymentVariant provideInstance(AddOfferModule addOfferModule, GetOfferPacksForTaskPriceList getOfferPacksForTaskPriceList, long taskId, DataLocker dataLocker, TaskPackagesPriceListRepository taskPackagesPriceListRepository, PaymentConfigLoader paymentConfigLoader) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideInitPaymentVariant(getOfferPacksForTaskPriceList, taskId, dataLocker, taskPackagesPriceListRepository, paymentConfigLoader));
    }

    @Override
    public InitPaymentVariant get() {
        // Arguments are evaluated left to right, so the providers are queried in field order;
        // longValue() unboxes the id, so a null Long from its provider throws NullPointerException
        // before the module is called.
        return provideInstance(this.module, this.offerPacksProvider.get(), this.offerPackIdProvider.get().longValue(), this.dataLockerProvider.get(), this.variantSourceProvider.get(), this.paymentSourceProvider.get());
    }
}
