/*
 * Supplies the presentation-layer CloseTaskReasonPresenterFactory from a single dependency, the
 * CloseTaskReasonReducer, via CloseTaskReasonModule.providePresentation. The produced type has the
 * same simple name as this class, so it is named with its full package throughout. create keeps
 * the provider, and get() resolves it on every call before delegating to newInstance.
 */
package app.closeTask.factory;

import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.interactors.CloseTaskReasonReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskReasonPresenterFactory implements Factory<com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonPresenterFactory> {
  private final CloseTaskReasonModule module;

  private final Provider<CloseTaskReasonReducer> reducerProvider;

  private CloseTaskReasonPresenterFactory(CloseTaskReasonModule module,
      Provider<CloseTaskReasonReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static CloseTaskReasonPresenterFactory create(CloseTaskReasonModule module,
      Provider<CloseTaskReasonReducer> reducerProvider) {
    return new CloseTaskReasonPresenterFactory(module, reducerProvider);
  }

  public static com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonPresenterFactory newInstance(
      CloseTaskReasonModule module, CloseTaskReasonReducer reducer) {
    // A null return from providePresentation becomes a NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.providePresentation(reducer));
  }

  @Override
  public com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonPresenterFactory get() {
    return newInstance(module, reducerProvider.get());
  }
}
