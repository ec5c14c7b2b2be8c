/*
 * Produces the TaskPhotoRepository from a RepositoryDelegate via
 * TaskPhotoModule.provideTaskPhotoRepository. It follows the single-provider form of the
 * interactor factories' pattern: create stores, and get resolves and delegates to the static
 * proxy.
 */
package app.taskphoto.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import photorepository.TaskPhotoRepository;

public final class TaskPhotoRepositoryFactory implements Factory<TaskPhotoRepository> {

  private final TaskPhotoModule module;
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private TaskPhotoRepositoryFactory(
      TaskPhotoModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static TaskPhotoRepositoryFactory create(
      TaskPhotoModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new TaskPhotoRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static TaskPhotoRepository proxyProvideTaskPhotoRepository(
      TaskPhotoModule instance, RepositoryDelegate repositoryDelegate) {
    // A null repository from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskPhotoRepository(repositoryDelegate));
  }

  @Override
  public TaskPhotoRepository get() {
    // The delegate provider is asked again on every call; TaskPhotoComponent caches the result of
    // this factory, not the delegate.
    return proxyProvideTaskPhotoRepository(module, repositoryDelegateProvider.get());
  }
}
