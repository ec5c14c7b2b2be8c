/*
 * Turns a RepositoryDelegate into an AvailableTypeRepository by calling
 * TariffChoiceModule.provideTariffChoiceRepository. get() resolves the delegate from its provider
 * each time.
 */
package app.di.tariffs2;

import app.availabletypes.AvailableTypeRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryFacadeFactory implements Factory<AvailableTypeRepository> {
  private final TariffChoiceModule module;

  private final Provider<RepositoryDelegate> arg0Provider;

  private RepositoryFacadeFactory(
      TariffChoiceModule module,
      Provider<RepositoryDelegate> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  public static RepositoryFacadeFactory create(
      TariffChoiceModule module,
      Provider<RepositoryDelegate> arg0Provider) {
    return new RepositoryFacadeFactory(module, arg0Provider);
  }

  public static AvailableTypeRepository provideRepositoryFacade(
      TariffChoiceModule instance,
      RepositoryDelegate repositoryDelegate) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideTariffChoiceRepository(repositoryDelegate));
  }

  @Override
  public AvailableTypeRepository get() {
    // No caching here: two get() calls mean two module calls.
    return provideRepositoryFacade(module, arg0Provider.get());
  }
}
