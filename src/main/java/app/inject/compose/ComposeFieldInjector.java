/*
 * Static helpers that each assign one dependency directly to a field of a
 * DialogsInjectedViewModel: the base dependencies, the test data use case and the reducer. Each
 * call overwrites its field and touches no other field, so the calls can run in any order, and a
 * null argument is stored as given.
 */
package app.inject.compose;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import injection.MembersInjector;
import testdata.GetTestDataUseCase;

public final class ComposeFieldInjector implements MembersInjector<DialogsInjectedViewModel> {
    public static void injectBaseDependencies(DialogsInjectedViewModel dialogsInjectedViewModel, ComposeRootDependencies composeRootDependencies) {
        dialogsInjectedViewModel.baseDependencies = composeRootDependencies;
    }

    public static void injectTestData(DialogsInjectedViewModel dialogsInjectedViewModel, GetTestDataUseCase getTestDataUseCase) {
        dialogsInjectedViewModel.testData = getTestDataUseCase;
    }

    public static void injectReducer(DialogsInjectedViewModel dialogsInjectedViewModel, DialogsUiReducer dialogsUiReducer) {
        dialogsInjectedViewModel.reducer = dialogsUiReducer;
    }
}
