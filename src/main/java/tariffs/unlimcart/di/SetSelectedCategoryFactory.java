/*
 * Builds SetSelectedCategory from a DataLocker and an UnlimitedPacksRepository through
 * UnlimCartModule.provideSetSelectedCategory. create only stores the providers. get resolves them,
 * DataLocker first, and calls the module each time, so the factory keeps no instance of its own.
 */
package tariffs.unlimcart.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.SetSelectedCategory;
import app.tariffs.cache.UnlimitedPacksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetSelectedCategoryFactory implements Factory<SetSelectedCategory> {
  private final UnlimCartModule module;

  private final Provider<DataLocker> dataLocker;

  /**
   * Named categoryRepository; it carries the UnlimitedPacksRepository, which is the second module
   * argument.
   */
  private final Provider<UnlimitedPacksRepository> categoryRepository;

  private SetSelectedCategoryFactory(UnlimCartModule module, Provider<DataLocker> dataLocker,
      Provider<UnlimitedPacksRepository> categoryRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.categoryRepository = categoryRepository;
  }

  @Override
  public SetSelectedCategory get() {
    return proxyProvideSetSelectedCategory(module, dataLocker.get(), categoryRepository.get());
  }

  public static SetSelectedCategoryFactory create(UnlimCartModule module,
      Provider<DataLocker> dataLocker,
      Provider<UnlimitedPacksRepository> categoryRepository) {
    return new SetSelectedCategoryFactory(module, dataLocker, categoryRepository);
  }

  public static SetSelectedCategory proxyProvideSetSelectedCategory(UnlimCartModule module,
      DataLocker dataLocker, UnlimitedPacksRepository categoryRepository) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null SetSelectedCategory.
    return Preconditions.checkNotNullFromProvides(module.provideSetSelectedCategory(dataLocker, categoryRepository));
  }
}
