/*
 * Provides EditDescriptionReducer by resolving an SbrRepositoryView and a DataLocker and handing
 * both to the module's provideReducer. Each get call resolves both providers again and asks the
 * module to build the reducer. This class caches nothing, so any sharing of a single reducer
 * depends on how the providers or the module are scoped.
 */
package branoVan;

import com.zalmefen.addOfferImpl.pages.editDescription.interactors.EditDescriptionReducer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.addoffer.pricing.SbrRepositoryView;

public final class EditDescriptionReducerFactory implements Factory<EditDescriptionReducer> {
    private final EditDescriptionModule module;

    private final Provider<SbrRepositoryView> repositoryProvider;

    private final Provider<DataLocker> lockerProvider;

    private EditDescriptionReducerFactory(EditDescriptionModule editDescriptionModule, Provider<SbrRepositoryView> repositoryProvider, Provider<DataLocker> lockerProvider) {
        this.module = editDescriptionModule;
        this.repositoryProvider = repositoryProvider;
        this.lockerProvider = lockerProvider;
    }

    public static EditDescriptionReducerFactory create(EditDescriptionModule editDescriptionModule, Provider<SbrRepositoryView> repositoryProvider, Provider<DataLocker> lockerProvider) {
        return new EditDescriptionReducerFactory(editDescriptionModule, repositoryProvider, lockerProvider);
    }

    /**
     * Static so that get, or any caller already holding both dependencies, can reach the module
     * method without creating a factory.
     */
    public static EditDescriptionReducer provideReducer(EditDescriptionModule editDescriptionModule, SbrRepositoryView sbrRepositoryView, DataLocker dataLocker) {
        return Preconditions.e(editDescriptionModule.provideReducer(sbrRepositoryView, dataLocker));
    }

    @Override
    public EditDescriptionReducer get() {
        // The repository is resolved before the locker, matching the parameter order of
        // provideReducer.
        return provideReducer(this.module, this.repositoryProvider.get(), this.lockerProvider.get());
    }
}
