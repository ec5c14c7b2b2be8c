/*
 * Holds the client id in repository state and writes every change back to shared storage. Updates
 * run through updateStateInDispatchingThread, while reads return _state directly, so getId and
 * isMe compare against whatever state is current.
 */
package com.fensanix.sdk.model.repository.profile

import com.fensanix.sdk.model.repository.StateRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.support.async.Schedulers
import com.fensanix.sdk.support.vm.StateLiveData

internal class ProfileRepositoryImpl constructor(
    schedulers: Schedulers,
    private val storage: SharedStorage
) : StateRepository<ProfileState>(
    schedulers,
    "Profile",
    ProfileState(storage.clientId)
), ProfileRepository {

    override fun clear() =
        updateStateInDispatchingThread {
            // Clearing stores an empty id, so isMe("") returns true afterwards.
            transform { copy(id = "") }
            doAfter {
                storage.clientId = it.id
            }
        }

    override fun getId() = getState().id

    override val observableState: StateLiveData<ProfileState> get() = _stateLive

    override fun getState() = _state

    override fun isMe(id: String) = getState().id == id

    override fun setId(id: String) =
        updateStateInDispatchingThread {
            // The predicate is false when the id is unchanged, for example setId("a") while the id
            // is already "a".
            doBefore { it.id != id }
            transform { copy(id = id) }
            doAfter { storage.clientId = it.id }
        }
}
