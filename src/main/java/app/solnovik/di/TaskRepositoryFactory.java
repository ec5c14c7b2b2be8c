/*
 * Supplies PackageSelectionFormReducer by calling the module's provideReducer, which takes no
 * inputs; get() calls it again each time, with no caching here.
 */
package app.solnovik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.packageselection.PackageSelectionFormReducer;

public final class TaskRepositoryFactory implements Factory<PackageSelectionFormReducer> {
  private final IxlaRiaModule module;

  private TaskRepositoryFactory(IxlaRiaModule module) {
    this.module = module;
  }

  @Override
  public PackageSelectionFormReducer get() {
    return provideTaskRepository(module);
  }

  public static TaskRepositoryFactory create(IxlaRiaModule module) {
    return new TaskRepositoryFactory(module);
  }

  public static PackageSelectionFormReducer provideTaskRepository(IxlaRiaModule module) {
    // A null from the module is rejected with an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideReducer());
  }
}
