/*
 * ViewModel exposing a minimalisticUi flag read once from repository settings at creation; it
 * stays false until loaded and whenever the repository, settings or flag is missing.
 */
package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.source.common.CommonRepository
import kotlinx.coroutines.launch

abstract class SNSViewModelWithSettings(
    private val commonRepository: CommonRepository?
) : ViewModel() {

    private val mutableMinimalisticUi = MutableLiveData(false)
    val minimalisticUi: LiveData<Boolean> = mutableMinimalisticUi

    init {
        viewModelScope.launch {
            val settings = commonRepository?.getSettings()
            // Walks the nested settings maps along the slash-separated key path.
            val value = settings?.let { root ->
                val path = "minimalisticUi".split('/')
                var node: Map<*, *> = root
                // With a single-segment path this loop runs zero times and the key is read
                // straight from the root map.
                for (index in 0 until path.size - 1) {
                    node = node[path[index]] as? Map<*, *> ?: return@let null
                }
                // A non-Boolean value counts as missing.
                node[path.last()] as? Boolean
            }
            mutableMinimalisticUi.value = value ?: false
        }
    }
}
