/*
 * Sets the two injectable fields of a MainButtonViewModel. injectMembers pulls one value from each
 * provider and hands it to a static setter, which writes it straight into the view-model's reducer
 * and uiStateHolder fields.
 */
package app.fragment.injection;

import com.zalmefen.presentation.compose.ComposeRootDependencies;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<MainButtonViewModel> {
    private final Provider<MainButtonStateReducer> reducerProvider;

    private final Provider<ComposeRootDependencies> dependenciesProvider;

    public FragmentMembersInjector(Provider<MainButtonStateReducer> reducerProvider,
            Provider<ComposeRootDependencies> dependenciesProvider) {
        this.reducerProvider = reducerProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public void injectMembers(MainButtonViewModel instance) {
        // The reducer is set before the Compose dependencies. Each call pulls values from the
        // providers again, so whether instances are shared depends on how those providers are
        // scoped.
        injectDependency(instance, reducerProvider.get());
        injectComposeDependency(instance, dependenciesProvider.get());
    }


    public static void injectDependency(MainButtonViewModel instance, MainButtonStateReducer reducer) {
        instance.reducer = reducer;
    }
    public static void injectComposeDependency(MainButtonViewModel instance, ComposeRootDependencies dependencies) {
        instance.uiStateHolder = dependencies;
    }
}
