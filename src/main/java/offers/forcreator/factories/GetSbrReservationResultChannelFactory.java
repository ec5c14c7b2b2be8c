/*
 * Supplies GetSbrReservationResultChannel to Dagger. It is built from a single
 * ApplicationEventSource, which get() pulls from its provider and hands to the module's
 * provideGetSbrReservationResultChannel.
 */
package offers.forcreator.factories;

import com.zalmefen.fcm.domain.ApplicationEventSource;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSbrReservationResultChannel;
import dagger.internal.Preconditions;

public final class GetSbrReservationResultChannelFactory implements dagger.internal.Factory<GetSbrReservationResultChannel> {
  /**
   * The only input; it is resolved on each get(), not when create() stores it.
   */
  private final dagger.internal.Provider<ApplicationEventSource> eventBusObserver;

  private GetSbrReservationResultChannelFactory(
      dagger.internal.Provider<ApplicationEventSource> eventBusObserver) {
    this.eventBusObserver = eventBusObserver;
  }

  @Override
  public GetSbrReservationResultChannel get() {
    // Nothing is cached, so every call reads the provider and runs the module method again.
    return provideInstance(eventBusObserver.get());
  }

  public static GetSbrReservationResultChannelFactory create(
      dagger.internal.Provider<ApplicationEventSource> eventBusObserver) {
    return new GetSbrReservationResultChannelFactory(eventBusObserver);
  }

  public static GetSbrReservationResultChannel provideInstance(
      ApplicationEventSource eventBusObserver) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideGetSbrReservationResultChannel(eventBusObserver));
  }
}
