/*
 * Supplies an ApplicationEventSender from AppModule.applicationEventSender, which takes no inputs,
 * so the module is the only thing this factory holds.
 */
package app.di5;

import com.zalmefen.fcm.domain.ApplicationEventSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FcmDomainCFactory implements Factory<ApplicationEventSender> {
  private final AppModule module;

  private FcmDomainCFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationEventSender get() {
    return provideFcmDomainC(module);
  }

  public static FcmDomainCFactory create(AppModule module) {
    return new FcmDomainCFactory(module);
  }

  public static ApplicationEventSender provideFcmDomainC(AppModule instance) {
    // Each get() runs the module method again, and its result passes through Preconditions.e
    // before it is returned.
    return Preconditions.e(instance.applicationEventSender());
  }
}
