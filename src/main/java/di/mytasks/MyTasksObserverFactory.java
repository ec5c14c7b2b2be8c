/*
 * Makes MyTasksObserver by calling MyTasksModule.provideMyTasksObserver through proxyProvide.
 * Nothing is cached here: each get() returns a new observer, and a null from the module throws
 * NullPointerException.
 */
package di.mytasks;

import com.zalmefen.myTasksImpl.interactors.MyTasksObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the MyTasksObserver that ObserveMyTasks and MyTasksLoader share.
 */
public final class MyTasksObserverFactory implements Factory<MyTasksObserver> {
  private final MyTasksModule module;

  private MyTasksObserverFactory(MyTasksModule module) {
    this.module = module;
  }

  public static MyTasksObserverFactory create(MyTasksModule module) {
    return new MyTasksObserverFactory(module);
  }

  public static MyTasksObserver proxyProvide(MyTasksModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTasksObserver());
  }

  @Override
  public MyTasksObserver get() {
    return proxyProvide(module);
  }
}
