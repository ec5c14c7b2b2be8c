/*
 * Supplies the TaskOffersRepository that the interactor and reducer factories take as their
 * gateway input. get() resolves a RepositoryDelegate and passes it to the module's
 * provideRepository, rejecting a null result.
 */
package syleBex;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OfferRepositoryFactory implements Factory<TaskOffersRepository> {
  private final SyleBexModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private OfferRepositoryFactory(SyleBexModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public TaskOffersRepository get() {
    // The delegate provider is asked on every call, and this factory caches nothing.
    return provideOfferRepository(module, delegateProvider.get());
  }

  public static OfferRepositoryFactory create(SyleBexModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new OfferRepositoryFactory(module, delegateProvider);
  }

  public static TaskOffersRepository provideOfferRepository(SyleBexModule instance,
      RepositoryDelegate delegate) {
    // The module method called is provideRepository, not provideOfferRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(delegate));
  }
}
