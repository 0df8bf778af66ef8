/*
 * Decides whether a new-content badge should show. It compares the first column and the first sim
 * rank in the signed-in member's top columns with the last IDs and notified flags kept in
 * preferences, then falls back to the item's age in days. hasNewNotice runs both checks and
 * reports whether either is true.
 */
package app.tabs;

import android.content.Context;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.MemberAuthTopcolumns;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthTopcolumnsSimrank;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthTopcolumnsXcol;

import app.profile2.MemberStore;
import app.util.DateHelper;
import app.util.PreferenceStore;

public class BadgeChecker {
    public boolean hasNewNotice(Context context){

        // Both checks run before they are combined, so neither is skipped by short-circuiting.
        boolean hasNewXcol = hasNewXcol(context);
        boolean hasNewSimRank = hasNewSimrank(context);
        return hasNewXcol || hasNewSimRank;

    }

    public boolean hasNewSimrank(Context context){

        MemberAuthTopcolumns topColumns = MemberStore.getInstance().getTopColumns();

        //認証済みの場合のみ処理を行う
        if (context != null && topColumns != null) {

            //順位表や最高ドローダウンの中で一番新しいものを選定
            List<MemberAuthTopcolumnsSimrank> simranks = topColumns.getSimrank();
            if(simranks.size() > 0) {

                // The first entry is taken as the latest; its ID must parse as an integer, or
                // parseInt throws NumberFormatException.
                MemberAuthTopcolumnsSimrank latestSimRank = simranks.get(0);
                int latestId = Integer.parseInt(latestSimRank.getSimrankId());
                int lastSimId = PreferenceStore.getInstance(context).getLastSimrankId();
                boolean wasNotifiedOfSamId = PreferenceStore.getInstance(context).isSimRankIdTop();

                //最新IDが通知した記録より新しい場合は
                //順位表や最高ドローダウン更新または新着順位表・新着ドローダウンと判断して通知
                //通知した記録がない場合はIDが-1であることで確認
                if((lastSimId != -1 ) && (latestId > lastSimId)) {
                    // Example: a stored ID of 5 and a latest ID of 7 return true at once, whatever
                    // the date.
                    return true;

                //通知したことがある順位表や最高ドローダウンIDの場合は
                //通知済みの場合は表示更新を行わない
                //未通知の場合は経過日数で判断する
                }else if((lastSimId != -1 ) && (latestId== lastSimId)){
                    // A matching ID that is not marked as notified still falls through to the age
                    // check; a stored -1 or a smaller latest ID also falls through.
                    if (wasNotifiedOfSamId){
                        return false;
                    }
                }

                //順位表の集計期間から経過日数を取得
                String simDate = latestSimRank.getSimDate();
                // Items seven or more days old return false; for example, 3 days gives true and 7
                // days gives false.
                long diffDays = DateHelper.getInstance().daysSince(simDate);

                //順位表・最高ドローダウンの表示は1週間まで
                //1週間を超えている場合は通知しない
                if(diffDays >= 7){
                    return false;
                }
                return true;
            }
        }
        // Returns false when the context or the top columns is null, or when the list is empty.
        return false;
    }


    public boolean hasNewXcol(Context context) {

        MemberAuthTopcolumns topColumns = MemberStore.getInstance().getTopColumns();

        //認証済みの場合のみ処理を行う
        if (context != null && topColumns != null) {

            //ベテランコラムの中で一番新しいものを選定
            List<MemberAuthTopcolumnsXcol> xcols = topColumns.getXcols();
            if(xcols.size() > 0) {
                MemberAuthTopcolumnsXcol latestXcol = xcols.get(0);
                // Follows the same ID rules as the sim rank check, using the column ID and its own
                // stored ID and flag.
                int latestId = Integer.parseInt(latestXcol.getXcolumnId());
                int lastXcolId = PreferenceStore.getInstance(context).getXcolumnIdTop();
                boolean wasNotifiedOfXcol = PreferenceStore.getInstance(context).isXcolumnIdTopState();


                //最新IDが通知した記録より新しい場合は
                //新規コラムが追加されたと判断して通知
                //通知した記録がない場合はIDが-1であることで確認
                if((lastXcolId != -1 ) && (latestId > lastXcolId)) {
                    return true;
                //通知したことのあるベテランコラムIDの場合は
                //通知済みの場合は表示更新を行わない
                //未通知の場合は経過日数で判断する
                }else if((lastXcolId != -1 ) && (latestId== lastXcolId)){
                    if (wasNotifiedOfXcol){
                        return false;
                    }
                }

                String createDate = latestXcol.getCreateDate();
                String pickUp = latestXcol.getPickUp();
                // Pickup columns, whose pickUp equals "1", skip the 30-day cutoff, and equals is
                // called only once the age reaches 30; for example, 45 days with "0" returns false
                // and with "1" returns true.
                long diffDays = DateHelper.getInstance().daysSince(createDate);

                //ピックアップ記事以外のベテランコラムの表示は1ヶ月まで
                //1ヶ月を超えており、ピックアップ記事ではない場合は通知しない
                if(diffDays >= 30 && !pickUp.equals("1")){
                    return false;
                }
                return true;
            }
        }
        return false;
    }
}
