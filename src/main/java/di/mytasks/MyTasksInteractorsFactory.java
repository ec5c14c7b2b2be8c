/*
 * Turns a MyTasksObserver into an ObserveMyTasks via MyTasksModule.provideMyTasksInteractors. The
 * observer is pulled from its provider on each get(), and a null result is rejected with a
 * NullPointerException.
 */
package di.mytasks;

import com.zalmefen.myTasksImpl.interactors.MyTasksObserver;
import com.zalmefen.myTasksImpl.interactors.ObserveMyTasks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTasksInteractorsFactory implements Factory<ObserveMyTasks> {
  private final MyTasksModule module;

  /**
   * In MyTasksComponent this is the memoized observer that is also handed to MyTasksLoaderFactory.
   * ObserveMyTasks and MyTasksLoader therefore wrap one MyTasksObserver per component.
   */
  private final Provider<MyTasksObserver> myTasksObserverProvider;

  private MyTasksInteractorsFactory(MyTasksModule module,
      Provider<MyTasksObserver> myTasksObserverProvider) {
    this.module = module;
    this.myTasksObserverProvider = myTasksObserverProvider;
  }

  public static MyTasksInteractorsFactory create(MyTasksModule module,
      Provider<MyTasksObserver> myTasksObserverProvider) {
    return new MyTasksInteractorsFactory(module, myTasksObserverProvider);
  }

  /**
   * Proxies {@link MyTasksModule#provideMyTasksInteractors(MyTasksObserver)}
   */
  public static ObserveMyTasks provideMyTasksInteractors(MyTasksModule module,
      MyTasksObserver myTasksObserver) {
    // Only the module's result is null-checked; the observer argument is passed to the module
    // unchecked.
    return Preconditions.checkNotNullFromProvides(
        module.provideMyTasksInteractors(myTasksObserver));
  }

  @Override 
  public ObserveMyTasks get() {
    // No instance is kept here. Single-instance behaviour within a component comes from the
    // DoubleCheck wrapper MyTasksComponent puts around this factory.
    return provideMyTasksInteractors(module, myTasksObserverProvider.get());
  }
}
