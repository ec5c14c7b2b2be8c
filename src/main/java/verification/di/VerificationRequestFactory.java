/*
 * Supplies VerificationRequest with no inputs: every get calls the module's
 * provideVerificationRequest again, and a null return throws NullPointerException.
 */
package verification.di;

import com.zalmefen.verificationSimplified.VerificationRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationRequestFactory implements Factory<VerificationRequest> {
  private final VerificationModule module;

  private VerificationRequestFactory(VerificationModule module) {
    this.module = module;
  }

  public static VerificationRequestFactory create(VerificationModule module) {
    return new VerificationRequestFactory(module);
  }

  public static VerificationRequest provideVerificationRequest(VerificationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationRequest());
  }

  @Override
  public VerificationRequest get() {
    return provideVerificationRequest(module);
  }
}
