/*
 * Single-method callback whose perform takes and returns nothing.
 */
package app.callback

public interface Action {
    public fun perform()
}
