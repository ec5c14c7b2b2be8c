/*
 * Stateless ActivityResult; as a plain class, instances compare by identity.
 */
package com.zalmefen.navigation.results

class EmptyRequestResult : ActivityResult
