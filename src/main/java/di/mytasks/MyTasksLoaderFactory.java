/*
 * Makes MyTasksLoader through MyTasksModule.provideMyTasksLoader, passing the observer its
 * provider returns on that call. Each get() builds a new loader, so whether loaders share one
 * observer depends on the provider given to create().
 */
package di.mytasks;

import com.zalmefen.myTasksImpl.interactors.MyTasksLoader;
import com.zalmefen.myTasksImpl.interactors.MyTasksObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds MyTasksLoader on the shared MyTasksObserver.
 */
public final class MyTasksLoaderFactory implements Factory<MyTasksLoader> {
  private final MyTasksModule module;

  private final Provider<MyTasksObserver> myTasksObserverProvider;

  private MyTasksLoaderFactory(MyTasksModule module, Provider<MyTasksObserver> myTasksObserverProvider) {
    this.module = module;
    this.myTasksObserverProvider = myTasksObserverProvider;
  }

  public static MyTasksLoaderFactory create(MyTasksModule module, Provider<MyTasksObserver> myTasksObserverProvider) {
    return new MyTasksLoaderFactory(module, myTasksObserverProvider);
  }

  public static MyTasksLoader proxyProvide(MyTasksModule instance, MyTasksObserver myTasksObserver) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTasksLoader(myTasksObserver));
  }

  @Override
  public MyTasksLoader get() {
    return proxyProvide(module, myTasksObserverProvider.get());
  }
}
