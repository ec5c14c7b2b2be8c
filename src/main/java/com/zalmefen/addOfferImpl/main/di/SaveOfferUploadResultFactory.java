/*
 * Builds a SaveOfferUploadResult from a DataLocker and an UploadMessageRepository through the
 * module's provideSaveOfferUploadResult. get() fetches both from their providers on each call,
 * DataLocker first, and forwards them to the static provideInstance, which turns a null module
 * result into a NullPointerException.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import addoffer.cache.UploadMessageRepository;
import com.zalmefen.data.repositories.DataLocker;

public final class SaveOfferUploadResultFactory implements dagger.internal.Factory<SaveOfferUploadResult> {
    private final AddOfferModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    /**
     * Yields the UploadMessageRepository, the second module argument.
     */
    private final dagger.internal.Provider<UploadMessageRepository> offerUploadSourceProvider;

    /**
     * Construction only stores the providers.
     */
    private SaveOfferUploadResultFactory(AddOfferModule addOfferModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<UploadMessageRepository> offerUploadSourceProvider) {
        this.module = addOfferModule;
        this.dataLockerProvider = dataLockerProvider;
        this.offerUploadSourceProvider = offerUploadSourceProvider;
    }

    public static SaveOfferUploadResultFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<UploadMessageRepository> offerUploadSourceProvider) {
        return new SaveOfferUploadResultFactory(addOfferModule, dataLockerProvider, offerUploadSourceProvider);
    }

    /**
     * Lets code that already holds both dependencies build the interactor without providers; the
     * argument order matches provideSaveOfferUploadResult.
     */
    public static SaveOfferUploadResult provideInstance(AddOfferModule addOfferModule, DataLocker dataLocker, UploadMessageRepository uploadMessageRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideSaveOfferUploadResult(dataLocker, uploadMessageRepository));
    }

    @Override
    public SaveOfferUploadResult get() {
        return provideInstance(this.module, this.dataLockerProvider.get(), this.offerUploadSourceProvider.get());
    }
}
