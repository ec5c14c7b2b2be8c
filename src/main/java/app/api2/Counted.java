/*
 * Defines a single contract: implementers report an int count.
 */
package app.api2;

public interface Counted {
    public int count();
}
