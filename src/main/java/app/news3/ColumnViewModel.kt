/*
 * Holds the column list, the banner list and the fetching flag for the column screen in one
 * StateFlow, filled from in-memory member and column stores. Banners are read once when the
 * ViewModel is built, and columns are read again on each loadColumns call for the chosen level.
 * recordColumnClick writes read and top-column markers to shared preferences based on the current
 * list.
 */
package app.news3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiHolder
import app.profile2.MemberStore
import app.profile2.NewsColumnStore
import app.stepup.prefs.AppSharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ColumnViewModel(
    private val newsColumnRepository: ApiHolder,
    private val appSharedPref: AppSharedPreferences
) : ViewModel() {

    private val stateFlow: MutableStateFlow<NewsColumnUiState> = MutableStateFlow(NewsColumnUiState(emptyList(), emptyList(), false))
    val state: StateFlow<NewsColumnUiState>
        get() = this.stateFlow.asStateFlow()

    init {
        // Banners are captured only here, so later changes in MemberStore do not reach the state.
        stateFlow.value = state.value.copy(state.value.columns, MemberStore.getInstance().getXcolBanners(), state.value.isFetching)
    }

    fun loadColumns(isSenior: Boolean) {
        viewModelScope.launch {
            val member = MemberStore.getInstance()
            // Without a member access token the state is left as it was, so columns stay empty on
            // a first load.
            if (member != null && member.accessToken != null) {
                // Nothing suspends between this update and the next one, so a collector may only
                // ever see the final state with fetching off.
                stateFlow.value = state.value.copy(state.value.columns, state.value.banners, true)

                val columns = if (isSenior) {
                    NewsColumnStore.getInstance().seniorColumns
                } else {
                    NewsColumnStore.getInstance().beginnerColumns
                }

                stateFlow.value = state.value.copy(
                    columns,
                    state.value.banners,
                    false
                )
            }
        }
    }

    fun recordColumnClick(clickedColumnId: String) {
        appSharedPref.markNewsRead(clickedColumnId)
        val columns = state.value.columns
        if (columns.isNotEmpty()) {
            val column = columns[0]
            // The first column's id must parse as an Int, and it is stored whenever the list is
            // non-empty. The top-state flag is set only when the clicked column is that first one
            // and is never cleared here.
            appSharedPref.setXcolumnIdTop(column.id.toInt())
            if (column.id == clickedColumnId) {
                appSharedPref.setXcolumnIdTopState(true)
            }
        }
    }
}
