/*
 * Supplies ZalbeRenInfo by calling getInitInfo on the stored UserProfileModule. It takes no
 * providers, so each get() depends only on the module.
 */
package app.injection.userprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import zalbeRen.ZalbeRenInfo;

public final class ProfileRepositoryFactory implements Factory<ZalbeRenInfo> {
  private final UserProfileModule module;

  private ProfileRepositoryFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public ZalbeRenInfo get() {
    return provideProfileRepository(module);
  }

  public static ProfileRepositoryFactory create(UserProfileModule module) {
    return new ProfileRepositoryFactory(module);
  }

  /**
   * Static, so code holding the module can read the value directly.
   */
  public static ZalbeRenInfo provideProfileRepository(UserProfileModule instance) {
    return Preconditions.e(instance.getInitInfo());
  }
}
