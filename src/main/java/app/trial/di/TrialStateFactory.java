/*
 * Turns the TrialRequest into a ProlongationStatus. get reads the request provider, and provide
 * passes the request to TrialModule.provideTrialParams, throwing NullPointerException if the
 * result is null.
 */
package app.trial.di;

import com.zalmefen.trial.TrialRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import caltarix.ProlongationStatus;

public final class TrialStateFactory implements Factory<ProlongationStatus> {
  private final Provider<TrialRequest> requestProvider;

  private TrialStateFactory(Provider<TrialRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  @Override
  public ProlongationStatus get() {
    // Recomputed on every get; the trial graph memoizes it so each child graph sees one status.
    return provide(requestProvider.get());
  }

  public static TrialStateFactory create(Provider<TrialRequest> requestProvider) {
    return new TrialStateFactory(requestProvider);
  }

  public static ProlongationStatus provide(TrialRequest params) {
    return Preconditions.checkNotNullFromProvides(TrialModule.provideTrialParams(params));
  }
}
