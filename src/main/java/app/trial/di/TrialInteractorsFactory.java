/*
 * Provides the TrialReducer through TrialModule.provideTrialReducer, using one shared factory
 * object because it needs no inputs.
 */
package app.trial.di;

import com.zalmefen.trialImpl.interactors.TrialReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrialInteractorsFactory implements Factory<TrialReducer> {
  @Override
  public TrialReducer get() {
    // Calls provide on every get with no caching; TrialComponent memoizes the result with
    // DoubleCheck.
    return provide();
  }

  // Lazily initialised shared instance of this stateless factory.
  private static final class InstanceHolder {
    static final TrialInteractorsFactory INSTANCE = new TrialInteractorsFactory();
  }

  public static TrialInteractorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrialReducer provide() {
    return Preconditions.checkNotNullFromProvides(TrialModule.provideTrialReducer());
  }
}
