/*
 * Offers a static reset() hook whose body does no work.
 */
package audio.codec;

public final class AudioDefaults {
    public static void reset() {
    }
}
