package com.zalmefen.dalbeDexImpl.interactor

class RegisterDalbeDexAndSave(
    private val registerDalbeDexCallAndSave: RegisterDalbeDexCallAndSave,
    private val useCaseScopeLauncher: UseCaseScopeLauncher
) {
    suspend fun execute(
        orderId: OrderId,
        doneOptionValues: List<DoneOptionValue>,
        isAcceptCharge: Boolean
    ) {
        // The request is built inside the block passed to useCaseScopeLauncher, so
        // registerDalbeDexCallAndSave runs from that launcher rather than directly in this
        // call.
        useCaseScopeLauncher.execute {
            registerDalbeDexCallAndSave.execute(
                RegisterDalbeDexRequest(orderId, doneOptionValues, isAcceptCharge)
            )
        }
    }
}
