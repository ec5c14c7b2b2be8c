/*
 * Builds GetTrialInfoSubscription from a TrialStatisticsCache through
 * DrawerModule.provideGetTrialInfoSubscription. DrawerControllerFactory takes the result as
 * trialInfoSubscription, alongside a separate TrialRemainInvalidator.
 */
package app.navigationmenu.di;

import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetTrialInfoSubscription;

public final class TrialInfoSubscriptionFactory implements dagger.internal.Factory<GetTrialInfoSubscription> {
    public static GetTrialInfoSubscription newInstance(com.zalmefen.takeMaxFromTrial.TrialStatisticsCache trialInteractor) {
        // A null from the module is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideGetTrialInfoSubscription(trialInteractor));
    }

    @Override
    public GetTrialInfoSubscription get() {
        // The cache provider is asked on each call, so any reuse of one TrialStatisticsCache
        // depends on that provider.
        return newInstance(trialInteractor.get());
    }

    private final dagger.internal.Provider<com.zalmefen.takeMaxFromTrial.TrialStatisticsCache> trialInteractor;

    private TrialInfoSubscriptionFactory(dagger.internal.Provider<com.zalmefen.takeMaxFromTrial.TrialStatisticsCache> trialInteractor) {
        this.trialInteractor = trialInteractor;
    }

    public static TrialInfoSubscriptionFactory create(dagger.internal.Provider<com.zalmefen.takeMaxFromTrial.TrialStatisticsCache> trialInteractor) {
        return new TrialInfoSubscriptionFactory(trialInteractor);
    }
}
