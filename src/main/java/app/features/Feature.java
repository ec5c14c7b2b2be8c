/*
 * Immutable holder pairing a name with an int version, both set once in the constructor.
 */
package app.features;

public class Feature {
    private final String name;

    private final int version;

    public Feature(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

}
