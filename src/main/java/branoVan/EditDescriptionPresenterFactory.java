/*
 * Supplies the edit-description page's presenter factory object by resolving an
 * EditDescriptionReducer and passing it to the module's providePresenterFactory. get resolves the
 * reducer again on every call and keeps no result.
 */
package branoVan;

import com.zalmefen.addOfferImpl.pages.editDescription.interactors.EditDescriptionReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The produced type has the same simple name as this class, so it is written fully qualified;
 * importing it would clash with this class's own name.
 */
public final class EditDescriptionPresenterFactory implements Factory<com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionPresenterFactory> {
    private final EditDescriptionModule module;

    private final Provider<EditDescriptionReducer> reducerProvider;

    private EditDescriptionPresenterFactory(EditDescriptionModule editDescriptionModule, Provider<EditDescriptionReducer> reducerProvider) {
        this.module = editDescriptionModule;
        this.reducerProvider = reducerProvider;
    }

    public static EditDescriptionPresenterFactory create(EditDescriptionModule editDescriptionModule, Provider<EditDescriptionReducer> reducerProvider) {
        return new EditDescriptionPresenterFactory(editDescriptionModule, reducerProvider);
    }

    public static com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionPresenterFactory providePresenter(EditDescriptionModule editDescriptionModule, EditDescriptionReducer editDescriptionReducer) {
        // checkNotNullFromProvides turns a null returned by the module method into a
        // NullPointerException here, so no consumer receives a null presenter factory.
        return Preconditions.checkNotNullFromProvides(editDescriptionModule.providePresenterFactory(editDescriptionReducer));
    }

    @Override
    public com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionPresenterFactory get() {
        return providePresenter(this.module, this.reducerProvider.get());
    }
}
