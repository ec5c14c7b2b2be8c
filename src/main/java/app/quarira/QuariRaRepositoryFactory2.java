/*
 * Produces SoldeFenCacheRepository objects from a single RepositoryDelegate. The delegate is asked
 * from its provider on each get() and handed to the module, and the module's result passes through
 * Preconditions.e.
 */
package app.quarira;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SoldeFenCacheRepository from a RepositoryDelegate via
 * QuariRaModule.provideRepository. The LoadMore, Update and Reducer factories in this
 * package each take a Provider of this type.
 */
public final class QuariRaRepositoryFactory2 implements Factory<SoldeFenCacheRepository> {
  private final QuariRaModule component;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private QuariRaRepositoryFactory2(QuariRaModule component,
                                                Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.component = component;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public SoldeFenCacheRepository get() {
    // No caching here: each get() makes a fresh provider lookup and a fresh module call.
    return provideQuariRaRepository(component, repositoryDelegateProvider.get());
  }

  public static QuariRaRepositoryFactory2 create(QuariRaModule component,
                                                             Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new QuariRaRepositoryFactory2(component, repositoryDelegateProvider);
  }

  /**
   * Static form. The module method it calls is named provideRepository rather than after the
   * produced type.
   */
  public static SoldeFenCacheRepository provideQuariRaRepository(QuariRaModule instance,
                                                                                     RepositoryDelegate repositoryDelegate) {
    return Preconditions.e(instance.provideRepository(repositoryDelegate));
  }
}
