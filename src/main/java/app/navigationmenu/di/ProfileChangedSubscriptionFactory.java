/*
 * Builds GetProfileChangedSubscription from an ObserveCurrentProfile and a SupportChatUserListener
 * through DrawerModule.provideGetProfileChangedSubscription. The listener is the type
 * ProfileEventsFactory makes from a SupportChatManager, and the subscription goes into
 * DrawerControllerFactory. This factory therefore sits between the support chat manager and the
 * drawer controller.
 */
package app.navigationmenu.di;

import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetProfileChangedSubscription;

public final class ProfileChangedSubscriptionFactory implements dagger.internal.Factory<GetProfileChangedSubscription> {
    public static GetProfileChangedSubscription newInstance(profile.ObserveCurrentProfile profileApi, drawer.SupportChatUserListener profileStore) {
        // A null from the module becomes a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideGetProfileChangedSubscription(profileApi, profileStore));
    }

    @Override
    public GetProfileChangedSubscription get() {
        // profileApi is resolved before profileStore, following Java's left-to-right argument
        // evaluation.
        return newInstance(profileApi.get(), profileStore.get());
    }

    private final dagger.internal.Provider<profile.ObserveCurrentProfile> profileApi;
    private final dagger.internal.Provider<drawer.SupportChatUserListener> profileStore;

    private ProfileChangedSubscriptionFactory(dagger.internal.Provider<profile.ObserveCurrentProfile> profileApi, dagger.internal.Provider<drawer.SupportChatUserListener> profileStore) {
        this.profileApi = profileApi;
        this.profileStore = profileStore;
    }

    public static ProfileChangedSubscriptionFactory create(dagger.internal.Provider<profile.ObserveCurrentProfile> profileApi, dagger.internal.Provider<drawer.SupportChatUserListener> profileStore) {
        return new ProfileChangedSubscriptionFactory(profileApi, profileStore);
    }
}
