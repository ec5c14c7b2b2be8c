/*
 * Abstract Throwable supplier; createThrowable is protected, so ThrowableHelper calls it from
 * within this package.
 */
package throwables;

public abstract class ThrowableSource {

    protected ThrowableSource() {}

    protected abstract Throwable createThrowable();

}
