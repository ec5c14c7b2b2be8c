package app.verification2;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;

/**
 * Static setters that write straight into the view model's fields. No argument is checked, so a
 * null passed here is stored as it is.
 */
public final class WeldeDorMembersInjector implements ds0.a_2<VerificationViewModel2> {
    public static void injectComposeContext(VerificationViewModel2 viewModel, ComposeRootDependencies composeContext) {
        viewModel.composeContext = composeContext;
    }

    public static void injectRouter(VerificationViewModel2 viewModel, ControllerCallbacks router) {
        viewModel.router = router;
    }

    public static void injectVerificationInteractor(VerificationViewModel2 viewModel, VerificationAnalytics verificationInteractor) {
        viewModel.verificationInteractor = verificationInteractor;
    }
}
