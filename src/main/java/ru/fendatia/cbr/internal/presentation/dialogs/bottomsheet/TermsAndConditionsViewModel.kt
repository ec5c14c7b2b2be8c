/*
 * Adds no behavior of its own and only passes both repositories to BaseViewModel, which supplies
 * the inherited onLinkClicked that the bottom sheet calls.
 */
package ru.fendatia.cbr.internal.presentation.dialogs.bottomsheet

import ru.fendatia.cbr.internal.core.data.source.common.CommonRepository
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository
import ru.fendatia.cbr.internal.core.presentation.base.BaseViewModel

class TermsAndConditionsViewModel(commonRepository: CommonRepository, dataRepository: DataRepository) : BaseViewModel<BaseViewModel.ViewState>(commonRepository, dataRepository)
