/*
 * Makes MyTasksRepository by pulling the RepositoryDelegate from its provider and passing it to
 * MyTasksModule.provideMyTasksRepository. The factory itself caches nothing, so each get() builds
 * a new repository over whatever delegate the provider returns at that moment.
 */
package di.mytasks;

import com.zalmefen.data.repositories.RepositoryDelegate;
import mytasks.MyTasksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the screen's MyTasksRepository from the RepositoryDelegate; the component memoizes it.
 */
public final class MyTasksRepositoryFactory implements Factory<MyTasksRepository> {
  private final MyTasksModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private MyTasksRepositoryFactory(MyTasksModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static MyTasksRepositoryFactory create(MyTasksModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new MyTasksRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static MyTasksRepository proxyProvide(MyTasksModule instance, RepositoryDelegate repositoryDelegate) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTasksRepository(repositoryDelegate));
  }

  @Override
  public MyTasksRepository get() {
    return proxyProvide(module, repositoryDelegateProvider.get());
  }
}
