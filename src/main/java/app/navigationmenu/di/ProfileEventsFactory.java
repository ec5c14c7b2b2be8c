/*
 * Turns a SupportChatManager into a drawer.SupportChatUserListener via
 * DrawerModule.provideSupportChatUserListener. ProfileChangedSubscriptionFactory consumes that
 * listener type as profileStore.
 */
package app.navigationmenu.di;

public final class ProfileEventsFactory implements dagger.internal.Factory<drawer.SupportChatUserListener> {
    public static drawer.SupportChatUserListener newInstance(supportchat.SupportChatManager eventSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DrawerModule.provideSupportChatUserListener(eventSource));
    }

    @Override
    public drawer.SupportChatUserListener get() {
        // Each call resolves eventSource again and asks the module for a listener, so repeated
        // calls are not cached here.
        return newInstance(eventSource.get());
    }

    private final dagger.internal.Provider<supportchat.SupportChatManager> eventSource;

    private ProfileEventsFactory(dagger.internal.Provider<supportchat.SupportChatManager> eventSource) {
        this.eventSource = eventSource;
    }

    public static ProfileEventsFactory create(dagger.internal.Provider<supportchat.SupportChatManager> eventSource) {
        return new ProfileEventsFactory(eventSource);
    }
}
