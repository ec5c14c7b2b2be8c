/*
 * Writes dependencies straight into an existing BusinessStatusViewModel: each static method
 * assigns one field and replaces whatever value it held before.
 */
package app.businessstatus;

import com.zalmefen.presentation.compose.ComposeRootDependencies;


public final class ComposeFieldsInjector {

    public static void injectComposeView(BusinessStatusViewModel instance, ComposeRootDependencies screen) {
        instance.screen = screen;
    }

    public static void injectCallback(BusinessStatusViewModel instance, BusinessStatusReducer reducer) {
        instance.reducer = reducer;
    }
}
