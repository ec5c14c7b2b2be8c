/*
 * Lists eleven control kinds, each with a distinct integer value from 0 through 10.
 */
package com.zalmefen.ixsaRaImpl.legacy.types

enum class ControlType(val value: Int) {

    SELECT(0),
    INPUT(1),
    SWITCH(2),
    MULTI_SELECT(3),
    TEXT_AREA(4),
    DATE_RANGE(5),
    ADDRESS(6),
    PRICE(7),
    IMAGES(8),
    PRICE_WITH_SBR(9),
    SEPARATOR(10)
}
