package valretix;

import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorPresenterFactory;
import app.offers.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dranonix.EmptyStateReducer;

/**
 * Supplies the presenter factory from the module, passing it whatever reducer the data provider
 * yields at the time of each get().
 */
public final class CloseTaskNeedAnotherExecutorPresentationFactory implements Factory<CloseTaskNeedAnotherExecutorPresenterFactory> {
  private final CloseTaskModule module;

  private final Provider<EmptyStateReducer> dataProvider;

  private CloseTaskNeedAnotherExecutorPresentationFactory(CloseTaskModule module,
      Provider<EmptyStateReducer> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public CloseTaskNeedAnotherExecutorPresenterFactory get() {
    return providePresentation(module, dataProvider.get());
  }

  public static CloseTaskNeedAnotherExecutorPresentationFactory create(CloseTaskModule module,
      Provider<EmptyStateReducer> dataProvider) {
    return new CloseTaskNeedAnotherExecutorPresentationFactory(module, dataProvider);
  }

  public static CloseTaskNeedAnotherExecutorPresenterFactory providePresentation(
      CloseTaskModule instance, EmptyStateReducer data) {
    // A null from the module throws instead of being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(data));
  }
}
