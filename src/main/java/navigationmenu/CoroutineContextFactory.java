/*
 * Builds the navigation menu's coroutine context from a cached-thread-pool dispatcher and a Job.
 * get() takes one value from each of its two providers and passes them to the static
 * provideCoroutineContext. That method delegates to NavigationMenuModule and throws
 * NullPointerException if the module returns null. The navigation menu component wraps this
 * factory in DoubleCheck, so there get() runs only once per component.
 */
package navigationmenu;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.Job;

public final class CoroutineContextFactory implements Factory<kotlin.coroutines.CoroutineContext> {
  private final Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider;

  /**
   * Supplies the Job passed to NavigationMenuComponent.Factory.create; the component wraps it with
   * InstanceFactory, so every get() returns that one Job.
   */
  private final Provider<Job> coroutineScopeProvider;

  private CoroutineContextFactory(
      Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider,
      Provider<Job> coroutineScopeProvider) {
    this.cachedThreadPoolDispatcherProvider = cachedThreadPoolDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static CoroutineContextFactory create(
      Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider,
      Provider<Job> coroutineScopeProvider) {
    return new CoroutineContextFactory(cachedThreadPoolDispatcherProvider, coroutineScopeProvider);
  }

  public static kotlin.coroutines.CoroutineContext provideCoroutineContext(
      CachedThreadPoolDispatcher cachedThreadPoolDispatcher, Job coroutineScope) {
    // Static so that a caller already holding both values can build the context without providers;
    // the null check still applies.
    return Preconditions.checkNotNullFromProvides(NavigationMenuModule.provideCoroutineContext(cachedThreadPoolDispatcher, coroutineScope));
  }

  @Override
  public kotlin.coroutines.CoroutineContext get() {
    return provideCoroutineContext(cachedThreadPoolDispatcherProvider.get(), coroutineScopeProvider.get());
  }
}
