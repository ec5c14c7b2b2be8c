package trial.injection;

import ds0.a_2;

import app.trial.TrialController;

import app.trial.di.TrialControllerFactory;

import com.zalmefen.trialImpl.android.TrialFragment;

/**
 * Static setters write the fragment's fields directly; null arguments are stored without any
 * check.
 */
public final class TrialActivityInjector implements a_2<TrialFragment> {
    public static void injectRouter(TrialFragment instance, TrialController router) {
        instance.router = router;
    }

    public static void injectComponentBuilder(TrialFragment instance, TrialControllerFactory componentBuilder) {
        instance.componentBuilder = componentBuilder;
    }
}
