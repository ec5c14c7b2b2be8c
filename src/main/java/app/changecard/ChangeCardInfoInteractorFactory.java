/*
 * Provides the ChangeCardForCreatorFormInfoReducer by calling the module's provideReducer, which
 * takes no inputs; the factory holds only the module.
 */
package app.changecard;

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.ChangeCardForCreatorFormInfoReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCardInfoInteractorFactory implements Factory<ChangeCardForCreatorFormInfoReducer> {
    private final ChangeCardForCreatorInfoModule component;

    private ChangeCardInfoInteractorFactory(ChangeCardForCreatorInfoModule component) {
        this.component = component;
    }

    public static ChangeCardInfoInteractorFactory create(ChangeCardForCreatorInfoModule component) {
        return new ChangeCardInfoInteractorFactory(component);
    }

    public static ChangeCardForCreatorFormInfoReducer provideInteractor(ChangeCardForCreatorInfoModule component) {
        // A null reducer throws NullPointerException here, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(component.provideReducer());
    }

    @Override
    public ChangeCardForCreatorFormInfoReducer get() {
        // Calls the module again on every get(); single-instance behaviour comes from the
        // DoubleCheck wrapper in the component.
        return provideInteractor(component);
    }
}
