/*
 * Provides an ObserveTaskStateInteractor built by the module method provideTaskChangeChannel from
 * a RefreshTrigger, which is resolved on each get().
 */
package offers.forcreator.factories;

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.ObserveTaskStateInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.taskcard.state.RefreshTrigger;

public final class OffersInteractorFactory implements Factory<ObserveTaskStateInteractor> {
  /**
   * The RefreshTrigger provider, stored by create() and read only inside get().
   */
  private final Provider<RefreshTrigger> taskChangeChannel;

  private OffersInteractorFactory(Provider<RefreshTrigger> taskChangeChannel) {
    this.taskChangeChannel = taskChangeChannel;
  }

  @Override
  public ObserveTaskStateInteractor get() {
    return provideInstance(taskChangeChannel.get());
  }

  public static OffersInteractorFactory create(
      Provider<RefreshTrigger> taskChangeChannel) {
    return new OffersInteractorFactory(taskChangeChannel);
  }

  public static ObserveTaskStateInteractor provideInstance(RefreshTrigger taskChangeChannel) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // result is never null.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideTaskChangeChannel(taskChangeChannel));
  }
}
