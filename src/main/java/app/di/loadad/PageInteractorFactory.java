/*
 * Supplies a TaskListAnalytics built from an EventHandler. On each call, get resolves the handler
 * from its provider and hands it to the static providePageInteractor, which asks the module
 * singleton for the instance.
 */
package app.di.loadad;

import analytics.core.EventHandler;

import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListAnalytics;

import app.taskmap.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The field named repository holds the EventHandler provider. The value comes from
 * TaskListModule.INSTANCE.createSendAnalyticsEvent.
 */
public final class PageInteractorFactory implements Factory<TaskListAnalytics> {
    private final Provider<EventHandler> repository;

    private PageInteractorFactory(Provider<EventHandler> eventHandlerProvider) {
        this.repository = eventHandlerProvider;
    }

    public static PageInteractorFactory create(Provider<EventHandler> eventHandlerProvider) {
        return new PageInteractorFactory(eventHandlerProvider);
    }

    /**
     * If createSendAnalyticsEvent returns null, checkNotNullFromProvides throws a
     * NullPointerException here, so the null never reaches the caller.
     */
    public static TaskListAnalytics providePageInteractor(EventHandler eventHandler) {
        return Preconditions.checkNotNullFromProvides(TaskListModule.INSTANCE.createSendAnalyticsEvent(eventHandler));
    }

    @Override
    public TaskListAnalytics get() {
        return providePageInteractor(this.repository.get());
    }
}
