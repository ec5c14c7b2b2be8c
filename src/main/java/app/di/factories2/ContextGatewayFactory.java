/*
 * Supplies the BottomSheetForExecutorPrefs that the controller factory receives, resolving a
 * Context on each get() and null-checking what the module builds from it.
 */
package app.di.factories2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.data.BottomSheetForExecutorPrefs;

/**
 * Builds BottomSheetForExecutorPrefs from a Context through provideBottomSheetForExecutorPrefs. Which
 * Context it gets is decided by the provider passed to create.
 */
public final class ContextGatewayFactory implements Factory<BottomSheetForExecutorPrefs> {
  private final BottomSheetForExecutorModule module;

  private final Provider<Context> contextProvider;

  private ContextGatewayFactory(BottomSheetForExecutorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BottomSheetForExecutorPrefs get() {
    // The Context is fetched at get() time, not in create, so building the factory touches no
    // Context.
    return provideContextGateway(module, contextProvider.get());
  }

  public static ContextGatewayFactory create(BottomSheetForExecutorModule module,
      Provider<Context> contextProvider) {
    return new ContextGatewayFactory(module, contextProvider);
  }

  public static BottomSheetForExecutorPrefs provideContextGateway(BottomSheetForExecutorModule module,
      Context context) {
    // A null result from provideBottomSheetForExecutorPrefs becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBottomSheetForExecutorPrefs(context));
  }
}
