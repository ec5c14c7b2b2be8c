/*
 * Fills a BriraTroViewModel's two fields after construction. injectMembers reads reducerProvider
 * and screenStateProvider once each per call and passes the values to the static setters, which
 * can also be called on their own.
 */
package app.certificates.injectors;

import com.zalmefen.presentation.compose.ComposeRootDependencies;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BriraTroViewModel_MembersInjector implements MembersInjector<BriraTroViewModel> {
    private final Provider<BriraTroReducer> reducerProvider;

    private final Provider<ComposeRootDependencies> screenStateProvider;

    public BriraTroViewModel_MembersInjector(Provider<BriraTroReducer> reducerProvider,
            Provider<ComposeRootDependencies> screenStateProvider) {
        this.reducerProvider = reducerProvider;
        this.screenStateProvider = screenStateProvider;
    }

    @Override
    public void injectMembers(BriraTroViewModel instance) {
        injectPresenter(instance, reducerProvider.get());
        injectComposer(instance, screenStateProvider.get());
    }

    /**
     * Writes the field directly, so BriraTroViewModel must keep reducer, and screenState below,
     * visible to this package and non-final.
     */
    public static void injectPresenter(BriraTroViewModel instance, BriraTroReducer reducer) {
        instance.reducer = reducer;
    }

    public static void injectComposer(BriraTroViewModel instance, ComposeRootDependencies screenState) {
        instance.screenState = screenState;
    }
}
