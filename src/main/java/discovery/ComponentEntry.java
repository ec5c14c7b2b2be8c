/*
 * Describes one discoverable component as a primary class, a secondary class, and visible and
 * launchable flags, all exposed only through getters.
 */
package discovery;

public class ComponentEntry {
    private Class<?> primaryClass;
    private Class<?> secondaryClass;

    private boolean visible;
    private boolean launchable;

    public Class<?> getPrimaryClass() {
        return primaryClass;
    }

    public Class<?> getSecondaryClass() {
        return secondaryClass;
    }

    public boolean isLaunchable() {
        return launchable;
    }

    public boolean isVisible() {
        return visible;
    }

}
