/*
 * Provides the OfferStateResolver that the Load factory takes, from a module method with no
 * inputs.
 */
package app.di.factories2;

import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.OfferStateResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultBottomSheetStateFactory implements Factory<OfferStateResolver> {
  private final BottomSheetForExecutorModule module;

  private DefaultBottomSheetStateFactory(BottomSheetForExecutorModule module) {
    this.module = module;
  }

  @Override
  public OfferStateResolver get() {
    // No providers are involved, so every get() depends only on
    // module.provideMapOfferStateForTaskEntity; a null result throws NullPointerException.
    return provideDefaultBottomSheetState(module);
  }

  public static DefaultBottomSheetStateFactory create(BottomSheetForExecutorModule module) {
    return new DefaultBottomSheetStateFactory(module);
  }

  public static OfferStateResolver provideDefaultBottomSheetState(
      BottomSheetForExecutorModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMapOfferStateForTaskEntity());
  }
}
