/*
 * Writes a presenter into a TeldeRaFragment's lifecycleDelegate field and a controller into its
 * controller field. Both are plain assignments with no null check, so a null argument is stored as
 * is.
 */
package auth.additionalinfo.viewmodel;

import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaFragment;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaLifecycleListener;

/**
 * Fills the subscription settings fragment's screen lifecycle and controller.
 */
public final class ZenreRiaSettingsMembersInjector {

  public static void injectPresenter(TeldeRaFragment instance, TeldeRaLifecycleListener presenter) {
    instance.lifecycleDelegate = presenter;
  }

  public static void injectController(TeldeRaFragment instance, TeldeRaController controller) {
    instance.controller = controller;
  }
}
