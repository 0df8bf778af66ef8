/*
 * Fills the profit, win-count and ranking text views of another member's profile from the data
 * OtherProfile last stored. OtherProfile.bindProfile calls bindStats after storing that data.
 * onResume and onRefresh rebind only when the previous bind found data, and clearStats drops it so
 * they do nothing until bindStats runs again. All text views must be set before a bind that has
 * data.
 */
package app.profile2;

import android.content.Context;
import android.widget.TextView;

import java.text.NumberFormat;

import app.theme.AppHolder;
import jp.co.belvarix.fxdemo.data.dao.MemberOtherprofileCollecttionDao;

public class ProfitStats {
    private static ProfitStats instance;

    private Context context;

    private TextView monthProfitText;
    private TextView weekProfitText;
    private TextView totalProfitText;
    private TextView winCountText;

    private TextView rankWinText;
    private TextView rankWeekText;
    private TextView rankDayText;
    private TextView rankMonthText;
    private TextView rankTrophyText;

    private MemberOtherprofileCollecttionDao profileData;

    private ProfitStats() {

        context = AppHolder.getInstance().getContext();
    }

    public static synchronized ProfitStats getInstance() {
        if (instance == null) {
            instance = new ProfitStats();
        }

        return instance;
    }

    public void clearStats() {
        // Makes onResume and onRefresh skip rebinding until bindStats is called again.
        profileData = null;
    }

    public void bindStats() {
        // The data comes from OtherProfile rather than MemberSession, so this must run after
        // OtherProfile.bindProfile has stored it.
        MemberOtherprofileCollecttionDao mp = OtherProfile.getInstance().getProfile();
        profileData = mp;
        // With no data, both the stored reference and the views stay as they were after clearing
        // the reference; the text views keep whatever they showed before.
        if (mp == null)
            return;

        mp.getOther();

        // Amounts are truncated to long and formatted with the default locale's grouping. Example:
        // 1234567.8 shows as 1,234,567 in an English locale.
        monthProfitText.setText(NumberFormat.getInstance().format(profileData.getMonthprofits().longValue()));
        weekProfitText.setText(NumberFormat.getInstance().format(profileData.getWeekprofits().longValue()));
        totalProfitText.setText(NumberFormat.getInstance().format(profileData.getProfits().longValue()));
        winCountText.setText(NumberFormat.getInstance().format(profileData.getWincount()));

        // A rank of zero or below means there is no rank and shows as "-". Positive ranks get
        // locale grouping, so 1500 becomes 1,500; the same rule applies to all five ranks.
        if (profileData.getRankmonth() > 0)
            rankMonthText.setText(NumberFormat.getInstance().format(profileData.getRankmonth()));
        else
            rankMonthText.setText("-");

        if (profileData.getRankweek() > 0)
            rankWeekText.setText(NumberFormat.getInstance().format(profileData.getRankweek()));
        else
            rankWeekText.setText("-");

        if (profileData.getRankday() > 0)
            rankDayText.setText(NumberFormat.getInstance().format(profileData.getRankday()));
        else
            rankDayText.setText("-");

        if (profileData.getRankwin() > 0)
            rankWinText.setText(NumberFormat.getInstance().format(profileData.getRankwin()));
        else
            rankWinText.setText("-");

        if (profileData.getRanktrophy() > 0)
            rankTrophyText.setText(NumberFormat.getInstance().format(profileData.getRanktrophy()));
        else
            rankTrophyText.setText("-");
    }

    public void setMonthProfitText(TextView monthProfit) {
        monthProfitText = monthProfit;
    }

    public void setRankDayText(TextView rankDay) {
        rankDayText = rankDay;
    }

    public void setRankMonthText(TextView rankMonth) {
        rankMonthText = rankMonth;
    }

    public void setRankTrophyText(TextView rankTrophy) {
        rankTrophyText = rankTrophy;
    }

    public void setRankWeekText(TextView rankWeek) {
        rankWeekText = rankWeek;
    }

    public void setRankWinText(TextView rankWin) {
        rankWinText = rankWin;
    }

    public void setTotalProfitText(TextView totalProfit) {
        totalProfitText = totalProfit;
    }

    public void setWeekProfitText(TextView weekProfit) {
        weekProfitText = weekProfit;
    }

    public void setWinCountText(TextView winCount) {
        winCountText = winCount;
    }

    /**
     * Rebinding here rereads OtherProfile.getProfile, so any data bound since the last visit is
     * picked up.
     */
    public void onResume() {
        if (profileData != null)
            bindStats();
    }

    public void onRefresh() {
        if (profileData != null)
            bindStats();

    }
}
