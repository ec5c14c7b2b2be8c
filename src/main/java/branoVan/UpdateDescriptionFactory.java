/*
 * Provides the UpdateDescription interactor by resolving an SbrRepositoryView and a DataLocker and
 * passing them to the module's provideUpdateDescription. It takes the same two inputs as the
 * reducer factory, but it calls a separate module method, so the interactor and the reducer are
 * built independently from the same kinds of dependencies. get resolves both providers on every
 * call.
 */
package branoVan;

import com.zalmefen.addOfferImpl.pages.editDescription.interactors.UpdateDescription;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.addoffer.pricing.SbrRepositoryView;

public final class UpdateDescriptionFactory implements Factory<UpdateDescription> {
    private final EditDescriptionModule module;

    private final Provider<SbrRepositoryView> repositoryProvider;

    private final Provider<DataLocker> lockerProvider;

    private UpdateDescriptionFactory(EditDescriptionModule editDescriptionModule, Provider<SbrRepositoryView> repositoryProvider, Provider<DataLocker> lockerProvider) {
        this.module = editDescriptionModule;
        this.repositoryProvider = repositoryProvider;
        this.lockerProvider = lockerProvider;
    }

    public static UpdateDescriptionFactory create(EditDescriptionModule editDescriptionModule, Provider<SbrRepositoryView> repositoryProvider, Provider<DataLocker> lockerProvider) {
        return new UpdateDescriptionFactory(editDescriptionModule, repositoryProvider, lockerProvider);
    }

    /**
     * Static entry used by get. Callers that already hold the repository and the locker can call
     * it directly.
     */
    public static UpdateDescription provideUpdateDescription(EditDescriptionModule editDescriptionModule, SbrRepositoryView sbrRepositoryView, DataLocker dataLocker) {
        return Preconditions.e(editDescriptionModule.provideUpdateDescription(sbrRepositoryView, dataLocker));
    }

    @Override
    public UpdateDescription get() {
        // Arguments are evaluated left to right: the repository provider first, then the locker
        // provider.
        return provideUpdateDescription(this.module, this.repositoryProvider.get(), this.lockerProvider.get());
    }
}
