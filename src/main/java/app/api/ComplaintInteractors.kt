/*
 * Exposes one accessor returning the CreateComplaint interactor from the complaints package.
 */
package app.api

import com.zalmefen.network.interactors.complaints.CreateComplaint

interface ComplaintInteractors {
    fun createComplaint(): CreateComplaint
}
