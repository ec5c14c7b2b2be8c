/*
 * Produces an ObserveChangeSignal from a MyTasksRepository via
 * MyTasksModule.provideMyTasksInteractor. The repository is pulled on each get(), and a null
 * result from the module is rejected with a NullPointerException.
 */
package di.mytasks;

import com.zalmefen.myTasksImpl.interactors.ObserveChangeSignal;

import mytasks.MyTasksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTasksInteractorFactory implements Factory<ObserveChangeSignal> {
  private final MyTasksModule module;

  /**
   * Despite its name, this supplies the MyTasksRepository. MyTasksComponent passes its memoized
   * repository provider, so the signal is built over the same repository the reducers use.
   */
  private final Provider<MyTasksRepository> reducerProvider;

  private MyTasksInteractorFactory(MyTasksModule module,
      Provider<MyTasksRepository> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static MyTasksInteractorFactory create(MyTasksModule module,
      Provider<MyTasksRepository> reducerProvider) {
    return new MyTasksInteractorFactory(module, reducerProvider);
  }

  /**
   * Proxies {@link MyTasksModule#provideMyTasksInteractor(MyTasksRepository)}
   */
  public static ObserveChangeSignal provideMyTasksInteractor(MyTasksModule module,
      MyTasksRepository myTasksRepository) {
    // Only the module's return value is checked; the repository is passed to the module unchecked.
    return Preconditions.checkNotNullFromProvides(
        module.provideMyTasksInteractor(myTasksRepository));
  }

  @Override 
  public ObserveChangeSignal get() {
    // The repository is resolved at call time, not at construction.
    return provideMyTasksInteractor(module, reducerProvider.get());
  }
}
