/*
 * Domain-side enum whose constants match those of the request's OpenSource.
 */
package com.zalmefen.userProfileImpl.domain

enum class OpenSource {
    DEFAULT, EXECUTOR_LIST, RECOMMENDED_EXECUTOR_LIST
}
