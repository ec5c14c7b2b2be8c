// Stand-in for the ixrevan SNS SDK's plain use-case base (com.ixrevan.sns.core.domain.base.UseCase; missing from the
// vendored SDK): the type the documents use case extends; it declares its own run.
package com.ixrevan.sns.core.domain.base

abstract class UseCase<out Type, in Params>
