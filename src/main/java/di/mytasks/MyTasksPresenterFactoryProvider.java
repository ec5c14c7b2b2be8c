/*
 * Makes the screen's MyTasksPresenterFactory: get() pulls the reducer from its provider and passes
 * it to MyTasksModule.providePresentation. Every presenter that factory creates therefore uses
 * that reducer. Each get() makes a new factory object.
 */
package di.mytasks;

import com.zalmefen.myTasksImpl.interactors.MyTasksReducer;
import com.zalmefen.myTasksImpl.presentation.MyTasksPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the MyTasksPresenterFactory on the screen's reducer.
 */
public final class MyTasksPresenterFactoryProvider implements Factory<MyTasksPresenterFactory> {
  private final MyTasksModule module;

  private final Provider<MyTasksReducer> reducerProvider;

  private MyTasksPresenterFactoryProvider(MyTasksModule module, Provider<MyTasksReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static MyTasksPresenterFactoryProvider create(MyTasksModule module, Provider<MyTasksReducer> reducerProvider) {
    return new MyTasksPresenterFactoryProvider(module, reducerProvider);
  }

  public static MyTasksPresenterFactory proxyProvide(MyTasksModule instance, MyTasksReducer reducer) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresentation(reducer));
  }

  @Override
  public MyTasksPresenterFactory get() {
    return proxyProvide(module, reducerProvider.get());
  }
}
