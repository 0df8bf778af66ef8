/*
 * Holds the collaborators for sending a quick-mode result: a game repository, shared preferences,
 * date utilities and a play-status model, all required to be non-null.
 */
package app.quickmode;

import app.core.DateUtils;
import app.remote.GameRepository;
import app.stepup.prefs.AppSharedPreferences;
import jp.co.belvarix.fxdemo.data.database.QuickModePlayStatusModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuickGameSendResultUseCase {
    private final GameRepository gameApiCallProvider;
    private final AppSharedPreferences appSharedPref;
    private final DateUtils dataTimeUtils;
    private final QuickModePlayStatusModel quickModePlayStatusModel;
    /**
     * Fixed label, set to the class name in the constructor.
     */
    private final String TAG;

    public QuickGameSendResultUseCase(GameRepository gameApiCallProvider, AppSharedPreferences appSharedPref, DateUtils dataTimeUtils, QuickModePlayStatusModel quickModePlayStatusModel) {

        // Each check throws with the parameter's name when the argument is null, so a missing
        // dependency fails at construction.
        Intrinsics.checkNotNullParameter(gameApiCallProvider, "gameApiCallProvider");
        Intrinsics.checkNotNullParameter(appSharedPref, "appSharedPref");
        Intrinsics.checkNotNullParameter(dataTimeUtils, "dataTimeUtils");
        Intrinsics.checkNotNullParameter(quickModePlayStatusModel, "quickModePlayStatusModel");

        this.TAG = "QuickGameSendResultUseCase";
        this.gameApiCallProvider = gameApiCallProvider;
        this.appSharedPref = appSharedPref;
        this.dataTimeUtils = dataTimeUtils;
        this.quickModePlayStatusModel = quickModePlayStatusModel;
    }

}
