package app.navigationmenu.di;

/**
 * Dagger factory for SupportChatUserListener, built from SupportChatManager.
 * ProfileChangedSubscriptionFactory consumes it.
 */
public final class ProfileEventsFactory implements dagger.internal.Factory<navigationmenu.drawer.SupportChatUserListener> {
    public static navigationmenu.drawer.SupportChatUserListener newInstance(app.supportchat.SupportChatManager eventSource) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideSupportChatUserListener(eventSource));
    }

    @Override
    public navigationmenu.drawer.SupportChatUserListener get() {
        return newInstance(eventSource.get());
    }

    private final dagger.internal.Provider<app.supportchat.SupportChatManager> eventSource;

    private ProfileEventsFactory(dagger.internal.Provider<app.supportchat.SupportChatManager> eventSource) {
        this.eventSource = eventSource;
    }

    public static ProfileEventsFactory create(dagger.internal.Provider<app.supportchat.SupportChatManager> eventSource) {
        return new ProfileEventsFactory(eventSource);
    }
}
