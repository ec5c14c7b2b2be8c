package app.fragment.injection;

import com.zalmefen.presentation.compose.ComposeRootDependencies;

import inject.Injector;

public final class FragmentMembersInjector implements Injector<MainButtonViewModel> {

    /**
     * Assigns the field directly, so reducer on MainButtonViewModel must stay visible to this
     * package.
     */
    public static void injectDependency(MainButtonViewModel instance, MainButtonStateReducer reducer) {
        instance.reducer = reducer;
    }
    /**
     * The whole ComposeRootDependencies object is stored as the view model's uiStateHolder.
     */
    public static void injectComposeDependency(MainButtonViewModel instance, ComposeRootDependencies dependencies) {
        instance.uiStateHolder = dependencies;
    }
}
