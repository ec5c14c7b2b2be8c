/*
 * Supplies the presentation-layer NotificationsPresenterFactory, a different type that shares this
 * class's simple name, by calling NotificationsModule.provideNotificationsViewFactory with a
 * NotificationsReducer, a ResourceProvider and a DateFormatter. The fields screenRouter and
 * errorReporter hold the ResourceProvider and DateFormatter providers respectively; get() resolves
 * all three and the static method applies the null check.
 */
package notifications.di;

import app.resources.ResourceProvider;
import com.zalmefen.notificationsImpl.interactors.NotificationsReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;

/**
 * The produced type is written with its full package because its simple name is the same as this
 * class's.
 */
public final class NotificationsPresenterFactory implements Factory<com.zalmefen.notificationsImpl.presentation.NotificationsPresenterFactory> {
  private final NotificationsModule component;

  private final Provider<NotificationsReducer> reducer;

  private final Provider<ResourceProvider> screenRouter;

  private final Provider<DateFormatter> errorReporter;

  private NotificationsPresenterFactory(NotificationsModule component,
      Provider<NotificationsReducer> reducer, Provider<ResourceProvider> screenRouter,
      Provider<DateFormatter> errorReporter) {
    this.component = component;
    this.reducer = reducer;
    this.screenRouter = screenRouter;
    this.errorReporter = errorReporter;
  }

  @Override
  public com.zalmefen.notificationsImpl.presentation.NotificationsPresenterFactory get() {
    // Arguments are resolved in the order reducer, screenRouter, errorReporter, matching the
    // module's parameter order.
    return provideNotificationsPresenter(component, reducer.get(), screenRouter.get(), errorReporter.get());
  }

  public static NotificationsPresenterFactory create(NotificationsModule component,
      Provider<NotificationsReducer> reducer, Provider<ResourceProvider> screenRouter,
      Provider<DateFormatter> errorReporter) {
    return new NotificationsPresenterFactory(component, reducer, screenRouter, errorReporter);
  }

  public static com.zalmefen.notificationsImpl.presentation.NotificationsPresenterFactory provideNotificationsPresenter(
      NotificationsModule component, NotificationsReducer reducer,
      ResourceProvider screenRouter, DateFormatter errorReporter) {
    // Throws NullPointerException if the module returns null.
    return Preconditions
        .checkNotNullFromProvides(component.provideNotificationsViewFactory(reducer, screenRouter, errorReporter));
  }
}
