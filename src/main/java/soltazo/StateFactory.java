/*
 * Dagger factory for SoltaZoPreferences. create stores the module and a Context provider, and get
 * passes the resolved Context through the static provideState to SoltaZoModule.provideState.
 */
package soltazo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.zalmefen.createTaskImpl.suggests.data.SoltaZoPreferences;

/**
 * Builds SoltaZoPreferences from the module. The Context is fetched from its provider on every get.
 */
public final class StateFactory implements Factory<SoltaZoPreferences> {
  private final SoltaZoModule module;

  private final Provider<Context> contextProvider;

  private StateFactory(SoltaZoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoltaZoPreferences get() {
    return provideState(module, contextProvider.get());
  }

  public static StateFactory create(SoltaZoModule module, Provider<Context> contextProvider) {
    return new StateFactory(module, contextProvider);
  }

  public static SoltaZoPreferences provideState(SoltaZoModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideState(context));
  }
}
