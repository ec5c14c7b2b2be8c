/*
 * Assigns integer codes to kinds of objects; no lookup from a code back to a kind is defined.
 */
package com.zalmefen.types

enum class ObjectType(val code: Int) {
    TASK                (code = 10),
    OFFER               (code = 20),
    OFFER_PACK          (code = 30),
    COMMENT             (code = 40),
    /**
     * Codes are not unique: DRAFT repeats OFFER's 20 and NEW_GALLERY repeats NEW_TASK's 130, so a
     * code alone cannot tell these pairs apart.
     */
    DRAFT               (code = 20),
    NEW_TASK            (code = 130),
    NEW_GALLERY         (130),
    USER                (code = 140),
    EXIST_GALLERY       (code = 170)
}
