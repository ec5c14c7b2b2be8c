package util

/**
 * Appends the string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 *
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit]
 * elements will be appended, followed by the [truncated] string (which defaults to "...").
 */
public fun <T> List<T>.joinToString(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null) : String {
    // Example: listOf("a", "b", "c").joinToString(limit = 2) gives "a, b, ...".
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}


/**
 * Appends the string from all the elements separated using [separator] and using the given [prefix] and [postfix].
 *
 * If [limit] is non-negative, only the first [limit] elements will be appended, followed by the [truncated] string.
 */
private fun <T, A : Appendable> List<T>.joinTo(buffer: A, separator: CharSequence, prefix: CharSequence, postfix: CharSequence, limit: Int, truncated: CharSequence, transform: ((T) -> CharSequence)?): A {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The separator is written before the check, so the truncated marker follows a separator
        // as well.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            appendElement(buffer, element, transform)
        } else break
    }
    // This is true only when the loop broke early; with limit 0, a non-empty list yields just the
    // truncated marker.
    if (limit in 0..(count-1)) buffer.append( truncated)
    buffer.append(postfix)
    return buffer
}


private fun <T> appendElement(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> appendable.append(transform(element))
        // This branch also catches null, which Appendable writes as "null".
        element is CharSequence? -> appendable.append(element)
        element is Char -> appendable.append(element)
        else -> appendable.append(element.toString())
    }
}

fun <T: Any> List<T?>.filterNotNull(): List<T> {
    // Sized for the worst case of no nulls; the original order is kept.
    val destinationList = ArrayList<T>(size)
    for (s in this) {
        if (s != null) destinationList.add(s)
    }
    return destinationList
}

public fun throwNoSuchElement(message: String?): Nothing {
    throw NoSuchElementException(message)
}

public fun throwUnsupported(message: String?) {
    throw UnsupportedOperationException(message)
}
