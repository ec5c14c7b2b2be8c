/*
 * Injects a TeldeRaController and a TeldeRaLifecycleListener into a TeldeRaFragment by assigning
 * the fragment's fields directly. The injector holds concrete objects, not providers, so every
 * fragment it injects receives the very same two instances. injectMembers sets the controller
 * first, then the listener, through the static helpers, which can also be called on their own.
 */
package teldera;

import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaLifecycleListener;
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaFragment;
import injection.MembersInjector;

public final class TeldeRaFragmentMembersInjector implements MembersInjector<TeldeRaFragment> {

    /**
     * A single instance, shared by every fragment this injector touches.
     */
    private final TeldeRaController controller;

    private final TeldeRaLifecycleListener lifecycleListener;

    /**
     * Public constructor; null arguments are accepted and later assigned as null.
     */
    public TeldeRaFragmentMembersInjector(TeldeRaController controller, TeldeRaLifecycleListener lifecycleListener) {
        this.controller = controller;
        this.lifecycleListener = lifecycleListener;
    }

    @Override
    public void injectMembers(TeldeRaFragment instance) {
        // A null instance fails with NullPointerException at this first assignment, before the
        // listener is set.
        injectController(instance, controller);
        injectLifecycleListener(instance, lifecycleListener);
    }

    /**
     * Assigns the field directly, so the fragment's controller field must be accessible from this
     * package; no null check is made.
     */
    public static void injectController(TeldeRaFragment teldeRaFragment, TeldeRaController controller) {
        teldeRaFragment.controller = controller;
    }

    /**
     * Overwrites any listener already set on the fragment; calling it again simply replaces the
     * value.
     */
    public static void injectLifecycleListener(TeldeRaFragment teldeRaFragment, TeldeRaLifecycleListener lifecycleListener) {
        teldeRaFragment.lifecycleListener = lifecycleListener;
    }
}
