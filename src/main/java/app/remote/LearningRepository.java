/*
 * Builds learning contents requests for the play screens. Every method reads the member id and
 * token from MemberStore, adds a fixed _ver value and returns the unexecuted Call from
 * LearningApiService. Typed inputs become the text the form expects: difficulty and chart type go
 * through their getValue, and sendResult reduces a list of TradeLog entries to three comma-joined
 * strings that travel in parallel. The caller still has to execute or enqueue each Call, and a
 * null token fails fast before any request exists.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import jp.co.belvarix.fxdemo.screen.step_up.play.data.TradeLog;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

import app.profile2.MemberStore;

import retrofit2.Call;

import kotlin.collections.CollectionsKt;

public final class LearningRepository {
    private final LearningApiService apiService;

    public LearningRepository(LearningApiService learningApiService) {
        Intrinsics.checkNotNullParameter(learningApiService, "learningApiService");
        this.apiService = learningApiService;
    }

    public final Call getPlayHistories() {
        LearningApiService learningApiService = this.apiService;
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        return learningApiService.getPlayHistories(memberId, token, "10.3.20");
    }

    public final Call getLearningList() {
        LearningApiService learningApiService = this.apiService;
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        return learningApiService.getLearningList(memberId, token, "10.3.20");
    }

    /**
     * The level field is whatever difficultLevel.getValue returns, so the enum decides the text
     * the server sees.
     */
    public final Call getLearningData(String learningContentsMenuId, StepUpDifficultLevel difficultLevel) {
        Intrinsics.checkNotNullParameter(learningContentsMenuId, "learningContentsMenuId");
        Intrinsics.checkNotNullParameter(difficultLevel, "difficultLevel");
        LearningApiService learningApiService = this.apiService;
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        return learningApiService.getLearningData(memberId, token, "10.3.20", learningContentsMenuId, difficultLevel.getValue());
    }

    /**
     * The id is passed through as an int with no range check, so zero or negative values reach the
     * server as they are.
     */
    public final Call getTradingDetails(int memberLearningContentsId) {
        LearningApiService learningApiService = this.apiService;
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        return learningApiService.getTradingDetails(memberId, token, "10.3.20", memberLearningContentsId);
    }

    /**
     * start, end, level and winRate are already text and pass through untouched; buys, sells and
     * profit keep their numeric types until Retrofit writes them. Every reference parameter is
     * null-checked first, so a null argument throws before any work is done.
     */
    public final Call sendResult(String learningContentsMenuId, String learningContentsResultsId, int buys, int sells, long profit, String start, String end, String level, String winRate, List<TradeLog> tradeLogs, String pfrom, String pto, String chartStart, String chartEnd, String span, StepUpChartType chartType) {
        Intrinsics.checkNotNullParameter(learningContentsMenuId, "learningContentsMenuId");
        Intrinsics.checkNotNullParameter(learningContentsResultsId, "learningContentsResultsId");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(winRate, "winRate");
        Intrinsics.checkNotNullParameter(tradeLogs, "tradeLogs");
        Intrinsics.checkNotNullParameter(pfrom, "pfrom");
        Intrinsics.checkNotNullParameter(pto, "pto");
        Intrinsics.checkNotNullParameter(chartStart, "chartStart");
        Intrinsics.checkNotNullParameter(chartEnd, "chartEnd");
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter(chartType, "chartType");
        // Each trade log field is sent as a comma-separated list
        List orderTypeList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tradeLogs, 10));
        for (TradeLog tradeLog : tradeLogs) {
            orderTypeList.add(tradeLog.getOrderType().getDirection());
        }
        // A limit of -1 means no truncation, so the "..." marker is never used. With a null
        // transform, each element is added by its string form.
        String orderTypes = CollectionsKt.joinToString(orderTypeList, ",", "", "", -1, "...", null);
        List profitList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tradeLogs, 10));
        for (TradeLog tradeLog : tradeLogs) {
            profitList.add(tradeLog.getProfit());
        }
        // With two logs whose profits are 120 and -45, this yields "120,-45". An empty tradeLogs
        // gives "" here and in the other two strings.
        String profits = CollectionsKt.joinToString(profitList, ",", "", "", -1, "...", null);
        List timestampList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tradeLogs, 10));
        for (TradeLog tradeLog : tradeLogs) {
            timestampList.add(tradeLog.getTimestamp());
        }
        String timestamps = CollectionsKt.joinToString(timestampList, ",", "", "", -1, "...", null);
        LearningApiService learningApiService = this.apiService;
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        // String.valueOf turns whatever chartType.getValue returns into text. span fills legtype,
        // and the last three arguments land in odir, tradingprofit and datetime in that order.
        return learningApiService.sendResult(memberId, token, "10.3.20", learningContentsMenuId, learningContentsResultsId, buys, sells, profit, start, end, level, winRate, pfrom, pto, chartStart, chartEnd, span, String.valueOf(chartType.getValue()), orderTypes, profits, timestamps);
    }

    public final Call updateMemberProfit(long profit) {
        LearningApiService learningApiService = this.apiService;
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        // The add field is fixed to "1" here, so callers cannot choose it, and the long profit is
        // written as decimal text.
        return learningApiService.updateMemberProfit(memberId, token, "10.3.20", profit, "1");
    }
}
