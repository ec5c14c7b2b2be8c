/*
 * Builds CheckNoRelevantOffersVisible for the injector. create keeps a CardStateSource provider
 * and a FeaturingManager provider. Each get reads both and passes them, in that order, to the
 * shared module's provideCheckNoRelevantOffersVisible. Nothing is cached here, so each get yields
 * whatever a fresh module call returns.
 */
package offers.forcreator.factories;

import app.taskcard.state.CardStateSource;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckNoRelevantOffersVisible;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class CheckNoRelevantOffersVisibleFactory implements Factory<CheckNoRelevantOffersVisible> {
  /**
   * Holds the CardStateSource provider under the name offersFilter, which is also the name
   * OffersForCreatorGatewayFactory gives the same type.
   */
  private final Provider<CardStateSource> offersFilter;

  private final Provider<FeaturingManager> executorInfoSource;

  private CheckNoRelevantOffersVisibleFactory(Provider<CardStateSource> offersFilter,
      Provider<FeaturingManager> executorInfoSource) {
    this.offersFilter = offersFilter;
    this.executorInfoSource = executorInfoSource;
  }

  public static CheckNoRelevantOffersVisibleFactory create(Provider<CardStateSource> offersFilter,
      Provider<FeaturingManager> executorInfoSource) {
    return new CheckNoRelevantOffersVisibleFactory(offersFilter, executorInfoSource);
  }

  public static CheckNoRelevantOffersVisible newInstance(CardStateSource offersFilter,
      FeaturingManager executorInfoSource) {
    // checkNotNullFromProvides throws if the module method returns null, so newInstance never
    // hands back null. It can also be called directly with ready objects, without going through
    // the providers.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideCheckNoRelevantOffersVisible(offersFilter, executorInfoSource));
  }

  @Override
  public CheckNoRelevantOffersVisible get() {
    return newInstance(offersFilter.get(), executorInfoSource.get());
  }
}
