/*
 * Builds the ChooseCashExecutor consumed by InitExecutorFactory by passing the GetTask interactor
 * to the module's provideGateway. The component wraps this factory in DoubleCheck, so after a
 * successful build GetTask is not requested from AppComponent again.
 */
package app.draneza.di;

import com.zalmefen.network.interactors.tasks.GetTask;
import app.insurance.ChooseCashExecutor;

public final class TaskRepositoryFactory implements dagger.internal.Factory<ChooseCashExecutor> {
  private final ChooseCashExecutorModule module;

  private final dagger.internal.Provider<GetTask> provider;

  private TaskRepositoryFactory(ChooseCashExecutorModule module,
      dagger.internal.Provider<GetTask> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ChooseCashExecutor get() {
    return provideTaskRepository(module, provider.get());
  }

  public static TaskRepositoryFactory create(ChooseCashExecutorModule module,
      dagger.internal.Provider<GetTask> provider) {
    return new TaskRepositoryFactory(module, provider);
  }

  public static ChooseCashExecutor provideTaskRepository(ChooseCashExecutorModule module,
      GetTask task) {
    // A null from provideGateway throws NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGateway(task));
  }
}
