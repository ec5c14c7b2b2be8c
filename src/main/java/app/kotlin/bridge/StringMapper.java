/*
 * Maps a String argument to Identifiers.identifier through the l_2 function type, with one shared
 * stateless INSTANCE.
 */
package app.kotlin.bridge;

import pu0.l_2;

class StringMapper implements l_2 {
    public static final StringMapper INSTANCE = new StringMapper();

    public StringMapper() {}

    @Override
    public Object invoke(Object arg) {
        return Identifiers.identifier((String)arg);
    }
}
