/*
 * Maps sex to integer values: FEMALE 1, MALE 2.
 */
package com.zalmefen.types

enum class Sex(val value: Int) {
    MALE(value = 2),
    FEMALE(value = 1);

    companion object {
        /**
         * Throws NoSuchElementException for any value other than 1 or 2.
         */
        fun findByValue(value: Int) : Sex = entries.first { it.value == value }
    }
}
