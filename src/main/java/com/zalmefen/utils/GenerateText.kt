package com.zalmefen.utils

import kotlin.random.Random

/**
 * A text of [wordCount] random lowercase words (2 to 8 letters each) separated by spaces, to fill
 * text components with content of a given length; zero or less gives an empty string.
 */
fun generateText(wordCount: Int): String =
    (1..wordCount).joinToString(" ") {
        (1..Random.nextInt(2, 9)).map { ('a'..'z').random() }.joinToString("")
    }
