/*
 * Supplies the LanriTroEventController: get() takes an EventHandler from its provider and asks the
 * module's provideEventController for the controller.
 */
package app.lanritro.di;

import analytics.core.EventHandler;
import com.zalmefen.lanriTroImpl.presentation.LanriTroEventController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LanriTroEventControllerFactory implements Factory<LanriTroEventController> {
  private final LanriTroModule module;

  private final Provider<EventHandler> eventHandlerProvider;

  private LanriTroEventControllerFactory(LanriTroModule module,
      Provider<EventHandler> eventHandlerProvider) {
    this.module = module;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  @Override
  public LanriTroEventController get() {
    return provideEventController(module, eventHandlerProvider.get());
  }

  public static LanriTroEventControllerFactory create(LanriTroModule module,
      Provider<EventHandler> eventHandlerProvider) {
    return new LanriTroEventControllerFactory(module, eventHandlerProvider);
  }

  public static LanriTroEventController provideEventController(
      LanriTroModule instance, EventHandler eventHandler) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here,
    // rather than at the place the value is used.
    return Preconditions.checkNotNullFromProvides(instance.provideEventController(eventHandler));
  }
}
