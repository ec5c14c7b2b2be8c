/*
 * Three-value enum for the page type tagged onto BraleBexEvent instances.
 */
package com.zalmefen.braleBexImpl.types

enum class BraleBexPageType {
    NONE,
    FROM_CUSTOMERS,
    FROM_EXECUTORS
}
