// Stand-in for DivKit's parsing context (com.yandex.div.serialization.ParsingContext); the callers only pass it on.
package com.yandex.div.serialization

/** What a parse of div JSON runs with. */
interface ParsingContext
