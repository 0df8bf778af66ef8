/*
 * Declares quick-mode play status storage: inserting, marking done by string key, and done counts.
 */
package jp.co.belvarix.fxdemo.data.database;

import androidx.lifecycle.LiveData;

public interface QuickModePlayStatusDao {
    LiveData<Integer> getDoneCountByDate(String str);

    int getGameDoneCountById(String str);

    void insert(QuickModePlayStatus quickModePlayStatus);

    void setAsDone(String str);
}
