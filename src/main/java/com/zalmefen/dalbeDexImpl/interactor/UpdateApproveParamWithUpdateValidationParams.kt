/*
 * Stores the accept-charge flag, then runs the validation params update and returns its result,
 * with the two calls in this order.
 */
package com.zalmefen.dalbeDexImpl.interactor

internal class UpdateApproveParamWithUpdateValidationParams(
    private val updateValidationParams: UpdateValidationParams,
    private val updateApproveParam: UpdateApproveParam
) {
    suspend fun execute(isAcceptCharge: Boolean): UpdateValidationParams.Result {
        updateApproveParam.execute(isAcceptCharge)
        return updateValidationParams.execute()
    }
}
