/*
 * Lets a Dagger graph obtain the ProcessApplicationEvent handler, which FcmModule builds from an
 * event sender and a ReloadCurrentProfile. create records the module and both providers without
 * touching them. Each get() asks both providers for a value and routes them through the static
 * provideProcessApplicationEvent, so the handler is built anew on every call unless the graph
 * caches it.
 */
package fcmmodule;

import com.zalmefen.fcm.domain.ApplicationEventSender;
import com.zalmefen.fcm.domain.ProcessApplicationEvent;
import profile.ReloadCurrentProfile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ProcessApplicationEvent from FcmModule.provideProcessApplicationEvent.
 */
public final class ProcessApplicationEventFactory implements Factory<ProcessApplicationEvent> {
  private final FcmModule module;

  private final Provider<ApplicationEventSender> applicationEventSenderProvider;

  private final Provider<ReloadCurrentProfile> reloadCurrentProfileProvider;

  private ProcessApplicationEventFactory(FcmModule module, Provider<ApplicationEventSender> applicationEventSenderProvider, Provider<ReloadCurrentProfile> reloadCurrentProfileProvider) {
    this.module = module;
    this.applicationEventSenderProvider = applicationEventSenderProvider;
    this.reloadCurrentProfileProvider = reloadCurrentProfileProvider;
  }

  public static ProcessApplicationEventFactory create(FcmModule module, Provider<ApplicationEventSender> applicationEventSenderProvider, Provider<ReloadCurrentProfile> reloadCurrentProfileProvider) {
    return new ProcessApplicationEventFactory(module, applicationEventSenderProvider, reloadCurrentProfileProvider);
  }

  public static ProcessApplicationEvent provideProcessApplicationEvent(FcmModule instance, ApplicationEventSender applicationEventSender, ReloadCurrentProfile reloadCurrentProfile) {
    // The module result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessApplicationEvent(applicationEventSender, reloadCurrentProfile));
  }

  @Override
  public ProcessApplicationEvent get() {
    // Both providers are resolved on every call, so their own scoping decides whether the sender
    // and the reloader are shared.
    return provideProcessApplicationEvent(module, applicationEventSenderProvider.get(), reloadCurrentProfileProvider.get());
  }
}
