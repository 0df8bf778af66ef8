/*
 * Holds the history records and a progress flag for the history screen. The record list is the
 * LiveData that StepUpHistoryModel.getAllHistory returns when the view model is built;
 * fetchHistory never assigns it. fetchHistory sets the flag to true, runs the fetch-and-save use
 * case, and sets it back to false in either callback.
 */
package jp.co.belvarix.fxdemo.screen.step_up.history;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import jp.co.belvarix.fxdemo.data.database.StepUpHistory;
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.FetchHistoryAndSaveToDbUseCase;

import kotlin.Unit;

public final class StepUpHistoryViewModel extends ViewModel {

    private final FetchHistoryAndSaveToDbUseCase fetchHistoryAndSaveToDbUseCase;

    private final String TAG = "StepUpHistoryViewModel";

    public StepUpHistoryViewModel(
            @NonNull StepUpHistoryModel stepUpHistoryModel,
            @NonNull FetchHistoryAndSaveToDbUseCase fetchHistoryAndSaveToDbUseCase
    ) {
        this.fetchHistoryAndSaveToDbUseCase = fetchHistoryAndSaveToDbUseCase;
        // The LiveData is fetched once here and reused by every getHistoryList call.
        this.historyList = stepUpHistoryModel.getAllHistory();
    }

    /**
     * It has no initial value, so observers get nothing until the first fetchHistory call.
     */
    private final MutableLiveData<Boolean> _showProgressIndicator = new MutableLiveData<>();
    public LiveData<Boolean> getShowProgressIndicator() {
        return _showProgressIndicator;
    }

    private final LiveData<List<StepUpHistory>> historyList;
    public LiveData<List<StepUpHistory>> getHistoryList() {
        return historyList;
    }

    public void fetchHistory() {
        // LiveData.setValue must be called on the main thread, which applies to this call and to
        // both callbacks below.
        _showProgressIndicator.setValue(true);
        fetchHistoryAndSaveToDbUseCase.exec(
                () -> {
                    _showProgressIndicator.setValue(false);
                    return Unit.INSTANCE;
                },
                () -> {
                    _showProgressIndicator.setValue(false);
                    return Unit.INSTANCE;
                }
        );
    }

}
