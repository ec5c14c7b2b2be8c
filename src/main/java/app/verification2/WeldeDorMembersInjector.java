/*
 * Static setters that store a compose context, a UI state reducer and an analytics interactor into
 * fields of a VerificationViewModel2, with no null checks.
 */
package app.verification2;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;

public final class WeldeDorMembersInjector {
    public static void injectComposeContext(VerificationViewModel2 viewModel, ComposeRootDependencies composeContext) {
        viewModel.baseViewModelDependencies = composeContext;
    }

    /**
     * The parameter named router is stored in uiStateReducer.
     */
    public static void injectRouter(VerificationViewModel2 viewModel, VerificationUiStateReducer2 router) {
        viewModel.uiStateReducer = router;
    }

    public static void injectVerificationInteractor(VerificationViewModel2 viewModel, VerificationAnalytics verificationInteractor) {
        viewModel.verificationInteractor = verificationInteractor;
    }
}
