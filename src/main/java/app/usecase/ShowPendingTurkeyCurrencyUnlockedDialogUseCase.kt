/*
 * Shows the queued currency-unlock dialog only when the stored pending flag is set.
 */
package app.usecase

import androidx.fragment.app.FragmentManager
import app.di3.DialogManager
import app.stepup.prefs.AppSharedPreferences

/**
 * Shows the queued TRY/JPY unlock dialog once one has been marked pending; the dialog manager
 * itself keeps it to a single showing.
 */
class ShowPendingTurkeyCurrencyUnlockedDialogUseCase(
    private val appSharedPref: AppSharedPreferences,
    private val dialogManager: DialogManager,
) {
    fun showPendingDialog(fragmentManager: FragmentManager) {
        // Without a pending flag nothing is shown, and this method never clears the flag.
        if (!appSharedPref.isCurrencyDialogPending()) return
        dialogManager.showPendingDialog(fragmentManager)
    }
}
