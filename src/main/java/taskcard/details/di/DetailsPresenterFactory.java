/*
 * Builds the presentation-layer DetailsPresenterFactory from five inputs through
 * DetailsModule.providePresenterFactory: a DetailsReducer, an Android Context, a ResourceProvider,
 * a ControlItemMapper and a DateFormatter. This class has the same simple name as the type it
 * produces, so that type is written fully qualified throughout. All five values are drawn from
 * their providers only when get() runs.
 */
package taskcard.details.di;

import android.content.Context;
import app.resources.ResourceProvider;
import app.taskcard.controls.ControlItemMapper;
import com.zalmefen.taskCardImpl.pages.details.interactors.DetailsReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;

/**
 * Inside this class the unqualified name DetailsPresenterFactory means this class. So create
 * returns this class, while get and provideDetailsPresenter return the presentation type.
 */
public final class DetailsPresenterFactory implements Factory<com.zalmefen.taskCardImpl.pages.details.presentation.DetailsPresenterFactory> {
  private final DetailsModule module;

  private final Provider<DetailsReducer> reducerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> helperProvider;

  /**
   * Supplies the ControlItemMapper; DetailsHelperFactory in this package is one factory that
   * builds such a mapper.
   */
  private final Provider<ControlItemMapper> controlItemMapperProvider;

  /**
   * Supplies the DateFormatter, which is passed as the last argument to the module method.
   */
  private final Provider<DateFormatter> resourceProvider;

  private DetailsPresenterFactory(
      DetailsModule module,
      Provider<DetailsReducer> reducerProvider,
      Provider<Context> contextProvider,
      Provider<ResourceProvider> helperProvider,
      Provider<ControlItemMapper> controlItemMapperProvider,
      Provider<DateFormatter> resourceProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.controlItemMapperProvider = controlItemMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public com.zalmefen.taskCardImpl.pages.details.presentation.DetailsPresenterFactory get() {
    return provideDetailsPresenter(
        module,
        reducerProvider.get(),
        contextProvider.get(),
        helperProvider.get(),
        controlItemMapperProvider.get(),
        resourceProvider.get());
  }

  public static DetailsPresenterFactory create(
      DetailsModule module,
      Provider<DetailsReducer> reducerProvider,
      Provider<Context> contextProvider,
      Provider<ResourceProvider> helperProvider,
      Provider<ControlItemMapper> controlItemMapperProvider,
      Provider<DateFormatter> resourceProvider) {
    return new DetailsPresenterFactory(
        module, reducerProvider, contextProvider, helperProvider, controlItemMapperProvider, resourceProvider);
  }

  /** Proxies {@link DetailsModule#providePresenterFactory(DetailsReducer, Context, ResourceProvider, ControlItemMapper, DateFormatter)}. */
  public static com.zalmefen.taskCardImpl.pages.details.presentation.DetailsPresenterFactory provideDetailsPresenter(
      DetailsModule instance,
      DetailsReducer reducer,
      Context context,
      ResourceProvider helper,
      ControlItemMapper controlItemMapper,
      DateFormatter resourceProvider) {
    // Arguments go in the module method's order, and each has a distinct type, so a reordering
    // does not compile. A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenterFactory(
            reducer, context, helper, controlItemMapper, resourceProvider));
  }
}
