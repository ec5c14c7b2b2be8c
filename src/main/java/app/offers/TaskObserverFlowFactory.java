/*
 * Turns the refresh trigger into the task-change flow. get() asks its one provider for a
 * RefreshTrigger and passes it to provideGetTaskChangeChannel, which calls the module singleton
 * and fails on a null result.
 */
package app.offers;

import app.taskcard.state.RefreshTrigger;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.TaskObserverFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides TaskObserverFlow through OffersForExecutorModule.provideGetTaskChangeChannel, in the form of the graph's other factories.
 */
public final class TaskObserverFlowFactory implements Factory<TaskObserverFlow> {
  private final Provider<RefreshTrigger> taskObserverProvider;

  private TaskObserverFlowFactory(Provider<RefreshTrigger> taskObserverProvider) {
    this.taskObserverProvider = taskObserverProvider;
  }

  @Override
  public TaskObserverFlow get() {
    return provideGetTaskChangeChannel(taskObserverProvider.get());
  }

  public static TaskObserverFlowFactory create(Provider<RefreshTrigger> taskObserverProvider) {
    return new TaskObserverFlowFactory(taskObserverProvider);
  }

  public static TaskObserverFlow provideGetTaskChangeChannel(RefreshTrigger taskObserver) {
    // The module method is named provideGetTaskChangeChannel while the product is a
    // TaskObserverFlow, so trace this binding by the module name.
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideGetTaskChangeChannel(taskObserver));
  }
}
