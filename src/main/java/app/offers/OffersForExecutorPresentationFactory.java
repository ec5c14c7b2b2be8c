/*
 * Builds the executor-side offers presenter factory on demand from four providers. get() asks for
 * the reducer, resource provider, context and date formatter each time it runs, then hands them to
 * the static providePresenterFactory. That static method can also be called directly with ready
 * instances. Instances come only from create, because the constructor is private.
 */
package app.offers;

import android.content.Context;
import app.resources.ResourceProvider;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.OffersForExecutorReducer;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;

/**
 * Provides OffersForExecutorPresenterFactory through OffersForExecutorModule.providePresenterFactory, in the form of the graph's other factories.
 */
public final class OffersForExecutorPresentationFactory implements Factory<OffersForExecutorPresenterFactory> {
  /**
   * Each provider is asked again on every get() call, so whether the reducer is shared across
   * presenter factories depends on how its binding is scoped.
   */
  private final Provider<OffersForExecutorReducer> reducerProvider;

  private final Provider<ResourceProvider> resourcesManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private OffersForExecutorPresentationFactory(Provider<OffersForExecutorReducer> reducerProvider, Provider<ResourceProvider> resourcesManagerProvider, Provider<Context> contextProvider, Provider<DateFormatter> dateFormatterProvider) {
    this.reducerProvider = reducerProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.contextProvider = contextProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public OffersForExecutorPresenterFactory get() {
    // The providers are called in parameter order: reducer, resources, context, formatter. A
    // provider that throws stops the build before the module is reached.
    return providePresenterFactory(reducerProvider.get(), resourcesManagerProvider.get(), contextProvider.get(), dateFormatterProvider.get());
  }

  public static OffersForExecutorPresentationFactory create(Provider<OffersForExecutorReducer> reducerProvider, Provider<ResourceProvider> resourcesManagerProvider, Provider<Context> contextProvider, Provider<DateFormatter> dateFormatterProvider) {
    return new OffersForExecutorPresentationFactory(reducerProvider, resourcesManagerProvider, contextProvider, dateFormatterProvider);
  }

  public static OffersForExecutorPresenterFactory providePresenterFactory(OffersForExecutorReducer reducer, ResourceProvider resourcesManager, Context context, DateFormatter dateFormatter) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null,
    // so a null binding fails here rather than at first use.
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.providePresenterFactory(reducer, resourcesManager, context, dateFormatter));
  }
}
