package navigationmenu;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import navigationmenu.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.w1_2;

/**
 * Produces the coroutine context for the menu controller from the app's CachedThreadPoolDispatcher
 * and the scope the component was created with. Nothing is cached in this class.
 */
public final class CoroutineContextFactory implements Factory<kotlin.coroutines.i_2> {
  private final Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider;

  private final Provider<w1_2> coroutineScopeProvider;

  private CoroutineContextFactory(
      Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider,
      Provider<w1_2> coroutineScopeProvider) {
    this.cachedThreadPoolDispatcherProvider = cachedThreadPoolDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static CoroutineContextFactory create(
      Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider,
      Provider<w1_2> coroutineScopeProvider) {
    return new CoroutineContextFactory(cachedThreadPoolDispatcherProvider, coroutineScopeProvider);
  }

  /**
   * Static entry taking resolved values. The scope argument is the instance passed to the
   * component's create.
   */
  public static kotlin.coroutines.i_2 provideCoroutineContext(
      CachedThreadPoolDispatcher cachedThreadPoolDispatcher, w1_2 coroutineScope) {
    return Preconditions.e(NavigationMenuModule.provideCoroutineContext(cachedThreadPoolDispatcher, coroutineScope));
  }

  @Override
  public kotlin.coroutines.i_2 get() {
    return provideCoroutineContext(cachedThreadPoolDispatcherProvider.get(), coroutineScopeProvider.get());
  }
}
