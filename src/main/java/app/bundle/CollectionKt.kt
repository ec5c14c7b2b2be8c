/*
 * Top-level toArrayList that delegates to the member extension in ArrayListCopy.
 */
package app.bundle

fun <T> Collection<T>.toArrayList(): ArrayList<T> {
    return with(ArrayListCopy) { this@toArrayList.toArrayList() }
}
