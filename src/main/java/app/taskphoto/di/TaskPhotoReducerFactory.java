/*
 * Produces the TaskPhotoReducer from a DataLocker and a TaskPhotoRepository through
 * TaskPhotoModule.provideTaskPhotoReducer. create only stores the module and providers. get
 * resolves both and calls the static proxy, which throws NullPointerException if the module
 * returns null.
 */
package app.taskphoto.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.photo.interactors.TaskPhotoReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import photorepository.TaskPhotoRepository;

/**
 * Each get call invokes the module method again; to share one reducer, wrap this factory in a
 * caching provider such as DoubleCheck, as TaskPhotoComponent does.
 */
public final class TaskPhotoReducerFactory implements Factory<TaskPhotoReducer> {
  private final TaskPhotoModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPhotoRepository> repositoryProvider;

  private TaskPhotoReducerFactory(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TaskPhotoReducerFactory create(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    return new TaskPhotoReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static TaskPhotoReducer proxyProvideTaskPhotoReducer(
      TaskPhotoModule instance, DataLocker dataLocker, TaskPhotoRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskPhotoReducer(dataLocker, repository));
  }

  @Override
  public TaskPhotoReducer get() {
    // The DataLocker is resolved before the repository, matching the module method's parameter
    // order.
    return proxyProvideTaskPhotoReducer(
        module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
