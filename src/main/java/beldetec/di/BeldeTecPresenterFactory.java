/*
 * Supplies the TaskBeldeTecPresenterFactory binding by passing a reducer, taken from the given
 * provider at each get(), to the module's providePresenterFactory and rejecting a null result.
 */
package beldetec.di;

import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.TaskBeldeTecReducer;
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BeldeTecPresenterFactory implements Factory<TaskBeldeTecPresenterFactory> {
  private final TaskBeldeTecModule module;

  /**
   * Asked for a reducer on every get(); the component hands in its cached reducer provider, so the
   * reducer here is the same object the controller gets.
   */
  private final Provider<TaskBeldeTecReducer> reducerProvider;

  private BeldeTecPresenterFactory(TaskBeldeTecModule module,
      Provider<TaskBeldeTecReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static BeldeTecPresenterFactory create(TaskBeldeTecModule module,
      Provider<TaskBeldeTecReducer> reducerProvider) {
    return new BeldeTecPresenterFactory(module, reducerProvider);
  }

  public static TaskBeldeTecPresenterFactory providePresenter(
      TaskBeldeTecModule instance, TaskBeldeTecReducer reducer) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing presenter
    // factory fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer));
  }

  @Override
  public TaskBeldeTecPresenterFactory get() {
    return providePresenter(module, reducerProvider.get());
  }
}
