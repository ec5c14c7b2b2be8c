package quavero

import app.taskcard.state.CardStateSource
import app.taskcard.state.RefreshTrigger
import app.taskcard.state.ScrollOffsetStore
import app.taskcard.state.SuspendRunner
import com.zalmefen.taskCardImpl.interactors.PageActionObserver
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver
import com.zalmefen.taskCardImpl.pages.main.interactors.ToggleSource
import taskcard.repository.TaskCardMainRepository

/**
 * What the task card's main page shares with its pages (details, offers, the executor's sheet,
 * PelneVel): the card's stored state, its refresh and page signals.
 */
interface TaskCardComponent {

    fun getTaskChangeObserver(): CardStateSource

    fun getTaskObserver(): RefreshTrigger

    fun getTaskCardObserver(): SuspendRunner

    fun getAppBarObserver(): ScrollOffsetStore

    fun getOfferObserver(): TaskCardMainRepository

    fun getMainInteractor(): ToggleSource

    fun getPageSelectionObserver(): PageSelectionObserver

    fun getPageActionObserver(): PageActionObserver
}
