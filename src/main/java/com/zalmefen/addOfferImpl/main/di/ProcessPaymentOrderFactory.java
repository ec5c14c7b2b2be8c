/*
 * Builds a ProcessPaymentOrder from four dependencies: an order-status request, a
 * SaveOfferUploadResult, a ReloadCurrentProfile and an AddJalnoRex. Each get() call asks all four
 * providers and passes their results, in that order, to the module's provideProcessPaymentOrder
 * via the static provideInstance, and the module's return is null-checked before it leaves.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.ProcessPaymentOrder;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.network.interactors.money.GetOrderStatus;
import profile.ReloadCurrentProfile;

public final class ProcessPaymentOrderFactory implements dagger.internal.Factory<ProcessPaymentOrder> {

    private final AddOfferModule module;

    private final dagger.internal.Provider<GetOrderStatus> orderStatusProvider;

    private final dagger.internal.Provider<SaveOfferUploadResult> uploadResultProvider;

    /**
     * Yields the ReloadCurrentProfile passed as the third module argument.
     */
    private final dagger.internal.Provider<ReloadCurrentProfile> paymentSourceProvider;

    private final dagger.internal.Provider<AddJalnoRex> analyticsProvider;

    /**
     * Stores providers only; none is queried at construction, so building this factory does not
     * force its dependencies.
     */
    private ProcessPaymentOrderFactory(AddOfferModule addOfferModule, dagger.internal.Provider<GetOrderStatus> orderStatusProvider, dagger.internal.Provider<SaveOfferUploadResult> uploadResultProvider, dagger.internal.Provider<ReloadCurrentProfile> paymentSourceProvider, dagger.internal.Provider<AddJalnoRex> analyticsProvider) {
        this.module = addOfferModule;
        this.orderStatusProvider = orderStatusProvider;
        this.uploadResultProvider = uploadResultProvider;
        this.paymentSourceProvider = paymentSourceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ProcessPaymentOrderFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<GetOrderStatus> orderStatusProvider, dagger.internal.Provider<SaveOfferUploadResult> uploadResultProvider, dagger.internal.Provider<ReloadCurrentProfile> paymentSourceProvider, dagger.internal.Provider<AddJalnoRex> analyticsProvider) {
        return new ProcessPaymentOrderFactory(addOfferModule, orderStatusProvider, uploadResultProvider, paymentSourceProvider, analyticsProvider);
    }

    public static ProcessPaymentOrder provideInstance(AddOfferModule addOfferModule, GetOrderStatus getOrderStatus, SaveOfferUploadResult saveOfferUploadResult, ReloadCurrentProfile reloadCurrentProfile, AddJalnoRex addJalnoRex) {
        // The module gets the instances exactly in parameter order; a null result is rejected with
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideProcessPaymentOrder(getOrderStatus, saveOfferUploadResult, reloadCurrentProfile, addJalnoRex));
    }

    @Override
    public ProcessPaymentOrder get() {
        // Java evaluates the arguments left to right, so the order-status provider is queried
        // first and the AddJalnoRex provider last; an exception from any provider aborts the call
        // before the module runs.
        return provideInstance(this.module, this.orderStatusProvider.get(), this.uploadResultProvider.get(), this.paymentSourceProvider.get(), this.analyticsProvider.get());
    }
}
