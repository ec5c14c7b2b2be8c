/*
 * Dagger factory that builds a ShouldShowRateAppDialog from three dependencies: a DataLocker, a
 * FinishingByCreatorRepository and an InAppReviewManager. create() only stores the providers;
 * get() resolves each of them and passes the results to newInstance, which calls the constructor.
 * Each get() therefore yields a new ShouldShowRateAppDialog, while any sharing of the dependencies
 * depends on the providers supplied.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.interactor;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShouldShowRateAppDialogFactory implements Factory<ShouldShowRateAppDialog> {
    private final Provider<DataLocker> lockerProvider;
    private final Provider<finishTask.finishingByCreator.data.FinishingByCreatorRepository> ratingStoreProvider;
    private final Provider<app.inappreview.impl.InAppReviewManager> analyticsProvider;

    /**
     * Private so that instances come only through create(), which takes its providers in the same
     * order as this constructor.
     */
    private ShouldShowRateAppDialogFactory(Provider<DataLocker> lockerProvider, Provider<finishTask.finishingByCreator.data.FinishingByCreatorRepository> ratingStoreProvider, Provider<app.inappreview.impl.InAppReviewManager> analyticsProvider) {
        this.lockerProvider = lockerProvider;
        this.ratingStoreProvider = ratingStoreProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ShouldShowRateAppDialogFactory create(Provider<DataLocker> lockerProvider, Provider<finishTask.finishingByCreator.data.FinishingByCreatorRepository> ratingStoreProvider, Provider<app.inappreview.impl.InAppReviewManager> analyticsProvider) {
        return new ShouldShowRateAppDialogFactory(lockerProvider, ratingStoreProvider, analyticsProvider);
    }

    /**
     * Parameter order here mirrors the ShouldShowRateAppDialog constructor and must stay aligned
     * with it, because the arguments are forwarded by position.
     */
    public static ShouldShowRateAppDialog newInstance(DataLocker locker, finishTask.finishingByCreator.data.FinishingByCreatorRepository ratingStore, app.inappreview.impl.InAppReviewManager analytics) {
        return new ShouldShowRateAppDialog(locker, ratingStore, analytics);
    }

    /**
     * Resolves locker, rating store and review manager in that order, one provider call each per
     * invocation, before building the object.
     */
    @Override
    public ShouldShowRateAppDialog get() {
        return newInstance(this.lockerProvider.get(), this.ratingStoreProvider.get(), this.analyticsProvider.get());
    }
}
