/*
 * Produces the CloseTaskNeedAnotherExecutorPresenterFactory from an EmptyStateReducer by calling
 * providePresenterFactory on the held module. It needs only the reducer, which get() fetches again
 * on each call. Whether the presenter factory and the controller see one reducer therefore depends
 * on the caller caching dataProvider.
 */
package valretix;

import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dranonix.EmptyStateReducer;

public final class CloseTaskNeedAnotherExecutorPresentationFactory implements Factory<CloseTaskNeedAnotherExecutorPresenterFactory> {
  /**
   * Held directly, so every get() uses the same module.
   */
  private final CloseTaskNeedAnotherExecutorModule module;

  private final Provider<EmptyStateReducer> dataProvider;

  private CloseTaskNeedAnotherExecutorPresentationFactory(CloseTaskNeedAnotherExecutorModule module,
      Provider<EmptyStateReducer> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public CloseTaskNeedAnotherExecutorPresenterFactory get() {
    return providePresentation(module, dataProvider.get());
  }

  public static CloseTaskNeedAnotherExecutorPresentationFactory create(CloseTaskNeedAnotherExecutorModule module,
      Provider<EmptyStateReducer> dataProvider) {
    return new CloseTaskNeedAnotherExecutorPresentationFactory(module, dataProvider);
  }

  public static CloseTaskNeedAnotherExecutorPresenterFactory providePresentation(
      CloseTaskNeedAnotherExecutorModule instance, EmptyStateReducer data) {
    // A null presenter factory from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(data));
  }
}
