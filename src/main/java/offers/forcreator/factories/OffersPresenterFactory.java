/*
 * Builds the OffersForCreatorPresenterFactory from an OffersForCreatorReducer, a ResourceProvider,
 * a DateFormatter and the component's Dependencies. get() resolves all four providers, and
 * provideInstance hands them in that order to provideOffersForCreatorPresenterFactory on the
 * shared module. The reducer arrives through its own provider, so a reducer is requested from that
 * provider on every get().
 */
package offers.forcreator.factories;

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorPresenterFactory;
import dagger.internal.Preconditions;
import formatting.DateFormatter;
import app.resources.ResourceProvider;

public final class OffersPresenterFactory implements dagger.internal.Factory<OffersForCreatorPresenterFactory> {
  private final dagger.internal.Provider<OffersForCreatorReducer> reducer;

  private final dagger.internal.Provider<ResourceProvider> resourceProvider;

  private final dagger.internal.Provider<DateFormatter> dateFormatter;

  /**
   * The same Dependencies type that feeds the TaskOffersRepository; here it goes straight into the
   * presenter factory's module method.
   */
  private final dagger.internal.Provider<OffersForCreatorComponent.Dependencies> dependencies;

  private OffersPresenterFactory(dagger.internal.Provider<OffersForCreatorReducer> reducer,
      dagger.internal.Provider<ResourceProvider> resourceProvider,
      dagger.internal.Provider<DateFormatter> dateFormatter,
      dagger.internal.Provider<OffersForCreatorComponent.Dependencies> dependencies) {
    this.reducer = reducer;
    this.resourceProvider = resourceProvider;
    this.dateFormatter = dateFormatter;
    this.dependencies = dependencies;
  }

  @Override
  public OffersForCreatorPresenterFactory get() {
    // Four provider calls per invocation, in field order; nothing is cached.
    return provideInstance(reducer.get(), resourceProvider.get(), dateFormatter.get(), dependencies.get());
  }

  public static OffersPresenterFactory create(
      dagger.internal.Provider<OffersForCreatorReducer> reducer,
      dagger.internal.Provider<ResourceProvider> resourceProvider,
      dagger.internal.Provider<DateFormatter> dateFormatter,
      dagger.internal.Provider<OffersForCreatorComponent.Dependencies> dependencies) {
    return new OffersPresenterFactory(reducer, resourceProvider, dateFormatter, dependencies);
  }

  public static OffersForCreatorPresenterFactory provideInstance(
      OffersForCreatorReducer reducer,
      ResourceProvider resourceProvider,
      DateFormatter dateFormatter,
      OffersForCreatorComponent.Dependencies dependencies) {
    // A null from the module method throws NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideOffersForCreatorPresenterFactory(
        reducer, resourceProvider, dateFormatter, dependencies));
  }
}
