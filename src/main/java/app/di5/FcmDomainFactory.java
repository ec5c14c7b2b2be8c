/*
 * Supplies an ApplicationEventSource from AppModule.applicationEventSource, which takes no inputs,
 * so the module is the only thing this factory holds.
 */
package app.di5;

import com.zalmefen.fcm.domain.ApplicationEventSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FcmDomainFactory implements Factory<ApplicationEventSource> {
  private final AppModule module;

  private FcmDomainFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationEventSource get() {
    return provideFcmDomain(module);
  }

  public static FcmDomainFactory create(AppModule module) {
    return new FcmDomainFactory(module);
  }

  public static ApplicationEventSource provideFcmDomain(AppModule instance) {
    // Each get() runs the module method again, and its result passes through Preconditions.e
    // before it is returned.
    return Preconditions.e(instance.applicationEventSource());
  }
}
