/*
 * Returns the Throwable that a source creates, reaching its protected method from within this
 * package.
 */
package throwables;

public final class ThrowableHelper {

    public static Throwable getThrowable(final ThrowableSource source) {
        return source.createThrowable();
    }

}
