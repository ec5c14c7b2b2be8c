/*
 * Fills the router and componentBuilder fields of a TrialFragment from two providers when Dagger
 * injects its members.
 */
package trial.injection;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.trial.TrialController;

import app.trial.di.TrialControllerFactory;

import com.zalmefen.trialImpl.android.TrialFragment;

public final class TrialActivityInjector implements MembersInjector<TrialFragment> {
    private final Provider<TrialController> routerProvider;

    private final Provider<TrialControllerFactory> componentBuilderProvider;

    public TrialActivityInjector(Provider<TrialController> routerProvider,
            Provider<TrialControllerFactory> componentBuilderProvider) {
        this.routerProvider = routerProvider;
        this.componentBuilderProvider = componentBuilderProvider;
    }

    @Override
    public void injectMembers(TrialFragment instance) {
        // Each injectMembers call fetches new values from both providers and overwrites the
        // fields, so injecting the same fragment again replaces what it held.
        injectRouter(instance, routerProvider.get());
        injectComponentBuilder(instance, componentBuilderProvider.get());
    }

    /**
     * These static setters write the fields directly from another package, so router and
     * componentBuilder must be public on TrialFragment.
     */
    public static void injectRouter(TrialFragment instance, TrialController router) {
        instance.router = router;
    }

    public static void injectComponentBuilder(TrialFragment instance, TrialControllerFactory componentBuilder) {
        instance.componentBuilder = componentBuilder;
    }
}
