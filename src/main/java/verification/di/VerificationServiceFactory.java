/*
 * Supplies VerificationRoutesHolder with no inputs. Each get calls the module's
 * provideVerificationService again, and a null result throws NullPointerException.
 */
package verification.di;

import app.verification.VerificationRoutesHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationServiceFactory implements Factory<VerificationRoutesHolder> {
  private final VerificationModule module;

  private VerificationServiceFactory(VerificationModule module) {
    this.module = module;
  }

  public static VerificationServiceFactory create(VerificationModule module) {
    return new VerificationServiceFactory(module);
  }

  public static VerificationRoutesHolder provideVerificationService(VerificationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationService());
  }

  @Override
  public VerificationRoutesHolder get() {
    return provideVerificationService(module);
  }
}
