/*
 * Stateless singleton that works out the member's account-opening status from MemberStore on every
 * call, and routes the status button to the matching screen. A tap either notifies StateNotifier
 * to switch to the ranking tab and logs the placement, or shows the conversion questionnaire
 * through DialogManager.
 */
package app.profile2;

import analytics.AnalyticsLogger;
import analytics.BannerPlacement;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthConversionQADao;
import tab.MainTab;

/**
 * Account-opening (CV) status of the member, shown by the status button on the profile and trade
 * screens: 0 = no FX account opened yet, 1 = an account was opened and its questionnaire is still
 * open, 2 = FX debut done.
 */
public class AccountStatusManager {

    private static AccountStatusManager instance;

    private AccountStatusManager() {
    }

    /**
     * Synchronized lazy creation; the instance holds no state of its own, so every call reads
     * MemberStore afresh.
     */
    public static synchronized AccountStatusManager getInstance() {
        if (instance == null) {
            instance = new AccountStatusManager();
        }
        return instance;
    }

    /**
     * A member counts as having an account once the account-opening life bonus was given or a
     * bank shows up in the conversion progress. The questionnaire is open while its pstatus is 0.
     */
    public int getCvStatus() {
        MemberStore store = MemberStore.getInstance();
        // Example: convLife 0 with no conversion entry carrying a positive bank id gives 0. A
        // non-zero convLife short-circuits the test, so hasConversionBank is not called at all.
        if (store.getConvLife2() == 0 && !store.hasConversionBank()) {
            return 0;
        }
        MemberAuthConversionQADao qa = store.getConversionQA();
        // pstatus is null-checked before the unboxed comparison; a missing questionnaire, or any
        // pstatus other than 0, falls through to 2.
        if (qa != null && qa.getPstatus() != null && qa.getPstatus() == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Without an account, and after the debut, the button leads to the broker ranking; with the
     * questionnaire open it shows the questionnaire.
     */
    public void onStatusButtonClick(AnalyticsLogger analyticsService) {
        switch (getCvStatus()) {
            case 0:
                analyticsService.logViewRanking(BannerPlacement.NO_ACCOUNT_CV_STATUS_BUTTON);
                StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING);
                break;
            case 1:
                // Without a fragment manager in DialogManager, the tap does nothing and logs
                // nothing.
                if (DialogManager.getInstance().getFragmentManager() != null) {
                    DialogManager.getInstance().showConversionQA(DialogManager.getInstance().getFragmentManager(), false);
                }
                break;
            default:
                // Leads to the same ranking tab as status 0, but is logged under a different
                // placement, so the two cases stay apart in analytics.
                analyticsService.logViewRanking(BannerPlacement.ACCOUNT_OPENED_OPEN_ANOTHER_ACCOUNT_C2A_BUTTON);
                StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING);
                break;
        }
    }
}
