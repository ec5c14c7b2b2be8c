/*
 * Produces InitCircleCrop for Dagger from three inputs: a DataLocker, a CircleCropRepository and a
 * CircleCropComponent.CircleCropModule. create stores the providers. get resolves them in that
 * order and calls the static provideInit, which delegates to CircleCropProviders.provideInit and
 * rejects a null result.
 */
package circlecrop;

import app.circlecrop.CircleCropRepository;
import com.zalmefen.circleCropImpl.interactors.InitCircleCrop;
import com.zalmefen.data.repositories.DataLocker;

public final class InitCircleCropFactory implements dagger.internal.Factory<InitCircleCrop> {
  private final dagger.internal.Provider<DataLocker> lockerProvider;

  private final dagger.internal.Provider<CircleCropRepository> repositoryProvider;

  /**
   * Supplies the CircleCropComponent.CircleCropModule, the same type whose provider the controller
   * factory in this package also takes.
   */
  private final dagger.internal.Provider<CircleCropComponent.CircleCropModule> styleBuilderProvider;

  private InitCircleCropFactory(dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<CircleCropRepository> repositoryProvider,
      dagger.internal.Provider<CircleCropComponent.CircleCropModule> styleBuilderProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.styleBuilderProvider = styleBuilderProvider;
  }

  @Override
  public InitCircleCrop get() {
    return provideInit(lockerProvider.get(), repositoryProvider.get(), styleBuilderProvider.get());
  }

  public static InitCircleCropFactory create(dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<CircleCropRepository> repositoryProvider,
      dagger.internal.Provider<CircleCropComponent.CircleCropModule> styleBuilderProvider) {
    return new InitCircleCropFactory(lockerProvider, repositoryProvider, styleBuilderProvider);
  }

  /**
   * The arguments reach CircleCropProviders.provideInit unchanged and in the same order. A null
   * return becomes a NullPointerException.
   */
  public static InitCircleCrop provideInit(DataLocker locker, CircleCropRepository repository,
      CircleCropComponent.CircleCropModule styleBuilder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CircleCropProviders.provideInit(locker, repository, styleBuilder));
  }
}
