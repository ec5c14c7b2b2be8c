package com.zalmefen.trialImpl.pages.details.interactors;

import app.data.results.CategoriesLoader;
import app.data.trial.CaltaRixEditorRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.trial.TrialRequest;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds InitCaltaRix from four providers. Unlike its sibling factories, the repository comes
 * before the locker here.
 */
public final class InitCaltaRixFactory implements Factory<InitCaltaRix> {

    private final Provider<CaltaRixEditorRepository> tariffSourceProvider;
    private final Provider<DataLocker> lockerProvider;
    private final Provider<TrialRequest> requestProvider;

    /**
     * trialStateProvider supplies a CategoriesLoader. When wiring, pair by type, not by name.
     */
    private final Provider<CategoriesLoader> trialStateProvider;

    private InitCaltaRixFactory(Provider<CaltaRixEditorRepository> tariffSourceProvider,
                                    Provider<DataLocker> lockerProvider,
                                    Provider<TrialRequest> requestProvider,
                                    Provider<CategoriesLoader> trialStateProvider) {

        this.tariffSourceProvider = tariffSourceProvider;
        this.lockerProvider = lockerProvider;
        this.requestProvider = requestProvider;
        this.trialStateProvider = trialStateProvider;
    }

    public static InitCaltaRixFactory create(Provider<CaltaRixEditorRepository> tariffSourceProvider,
                                                 Provider<DataLocker> lockerProvider,
                                                 Provider<TrialRequest> requestProvider,
                                                 Provider<CategoriesLoader> trialStateProvider) {

        return new InitCaltaRixFactory(tariffSourceProvider, lockerProvider, requestProvider, trialStateProvider);
    }

    public static InitCaltaRix newInstance(CaltaRixEditorRepository tariffSource,
                                               DataLocker locker,
                                               TrialRequest request,
                                               CategoriesLoader trialState) {

        // Order is repository, locker, request, loader, following the InitCaltaRix
        // constructor. Putting the locker first would not compile, since the types differ.
        return new InitCaltaRix(tariffSource, locker, request, trialState);
    }

    @Override
    public InitCaltaRix get() {
        // Providers are asked in that order on each call, and every call yields a new
        // InitCaltaRix.
        return newInstance(tariffSourceProvider.get(), lockerProvider.get(), requestProvider.get(), trialStateProvider.get());
    }

}
