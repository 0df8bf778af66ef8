/*
 * Turns a list of chart entries into drawing data for the step-up chart screens: the value range
 * of the lower indicator chart, buy and sell arrow positions for each chart type, Ichimoku signals
 * and the cloud polygons. The crossover checks in the moving average, MACD and Ichimoku paths all
 * go through getCrossIfAny, which compares two parallel series at one index and a later one. The
 * Ichimoku path runs in two passes: it first finds line crosses, then scans forward from each
 * cross for a confirming candle. No state is kept between calls, so the methods can be called in
 * any order.
 */
package jp.co.belvarix.fxdemo.screen.step_up.utils;

import static jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType.TYPE_1_MOVING_AVERAGE;
import static jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType.TYPE_2_BOLLINGER;
import static jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType.TYPE_3_BOLLINGER_N_RSI;
import static jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType.TYPE_4_MACD;
import static jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType.TYPE_5_RSI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpChartEntry;
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpMountainChartGroup;
import jp.co.belvarix.fxdemo.screen.step_up.play.data.CrossData;
import jp.co.belvarix.fxdemo.screen.step_up.play.data.IchimokuSignal;
import jp.co.belvarix.fxdemo.screen.step_up.play.data.SignalData;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.CrossType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpGuideLineStyle;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpMountainChartType;

import kotlin.ranges.IntRange;

import app.chart3.ChartSideLabelConfiguration;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

/**
 * チャート画像共通util関数
 */

public final class StepUpChartUtils {

    /**
     * Holds no fields, so one injected instance can serve every chart.
     */
    @Inject
    public StepUpChartUtils() {
    }

    /**
     * チャート種類に合わせて下部チャートの縦軸設定（最小値・最大値）を計算する
     */
    public ChartSideLabelConfiguration calculateBottomChartMinMax(StepUpChartType chartType, List<StepUpChartEntry> chartEntryList) {
        // Only types 3, 4 and 5 get a lower chart range here. The RSI based types get a fixed 0 to
        // 100 scale, and MACD gets a range symmetric around zero.
        switch (chartType) {
            case TYPE_3_BOLLINGER_N_RSI: {
                BigDecimal min = BigDecimal.ZERO;
                BigDecimal max = new BigDecimal(100);
                // RSI always lies between 0 and 100, so this scale does not depend on the entries
                // at all.
                return new ChartSideLabelConfiguration(5,
                        min,
                        max,
                        0.1f,
                        0,
                        0,
                        1,
                        false,
                        StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO);
            }
            case TYPE_4_MACD: {
                // The minimum is taken over the MACD, signal and slope values of every entry. An
                // empty list throws NoSuchElementException here, before any range is built.
                Iterator<StepUpChartEntry> minIterator = chartEntryList.iterator();
                if (!minIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                StepUpChartEntry firstEntry = minIterator.next();
                float min = Math.min(firstEntry.getMacd(), Math.min(firstEntry.getMacdSig(), firstEntry.getMacdSlope()));
                while (minIterator.hasNext()) {
                    StepUpChartEntry chartEntry = minIterator.next();
                    min = Math.min(min, Math.min(chartEntry.getMacd(), Math.min(chartEntry.getMacdSig(), chartEntry.getMacdSlope())));
                }
                // Taking the absolute value lets the deepest negative value compete with the
                // highest positive one. For example, values from -2 to 1.5 give min 2.
                min = Math.abs(min);

                // A second pass over the same list finds the largest of the three values. Its
                // empty check can no longer fire, because the first pass already threw on an empty
                // list.
                Iterator<StepUpChartEntry> maxIterator = chartEntryList.iterator();
                if (!maxIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                StepUpChartEntry firstMaxEntry = maxIterator.next();
                float max = Math.max(firstMaxEntry.getMacd(), Math.max(firstMaxEntry.getMacdSig(), firstMaxEntry.getMacdSlope()));
                while (maxIterator.hasNext()) {
                    StepUpChartEntry chartEntry = maxIterator.next();
                    max = Math.max(max, Math.max(chartEntry.getMacd(), Math.max(chartEntry.getMacdSig(), chartEntry.getMacdSlope())));
                }

                // max now holds the larger of the negative depth and the positive height, which
                // keeps the axis symmetric about zero. When every value is positive, min is just
                // the smallest positive value and does not win.
                max = Math.max(min, max);

                // Dividing by 0.8 puts the extreme value at 80% of each half of the axis. For max
                // 2 the limit is 2.5, giving a range of -2.5 to 2.5. Going through the float's
                // string form keeps its short decimal text instead of the full binary expansion.
                String heightLimitStr = String.valueOf((max / 0.8f));
                BigDecimal heightLimit = new BigDecimal(heightLimitStr);
                BigDecimal mMinHeight = heightLimit.negate();
                return new ChartSideLabelConfiguration(5,
                        mMinHeight,
                        heightLimit,
                        0.1f,
                        0,
                        0,
                        4,
                        false,
                        StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO
                );
            }
            // Uses the same fixed 0 to 100 scale as the Bollinger plus RSI chart.
            case TYPE_5_RSI: {
                BigDecimal min = BigDecimal.ZERO;
                BigDecimal max = new BigDecimal(100);
                return new ChartSideLabelConfiguration(5,
                        min,
                        max,
                        0.1f,
                        0,
                        0,
                        1,
                        false,
                        StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO);
            }
            // Every other chart type gets null, so callers must handle a missing lower chart
            // range.
            default:
                return null;
        }
    }

    /**
     * チャート画像上に矢印表記の計算
     */
    @NotNull
    public List<SignalData> calculateBuySellSignal(@NotNull StepUpChartType chartType, @NotNull List<StepUpChartEntry> chartEntryList, @NotNull StepUpDifficultLevel difficultLevel) {
        // Empty input returns an empty read-only list before any chart type branch runs.
        if (chartEntryList.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        // Each branch appends SignalData holding the entry index where the arrow is drawn and its
        // cross type.
        List<SignalData> crossDataList = new ArrayList<>();
        //MA実装
        if (chartType == TYPE_1_MOVING_AVERAGE) {
            int i = 0;
            int n = chartEntryList.size();
            // The loop runs i from 0 to size - 2, so each pair of neighbouring entries is checked
            // once.
            while (i < n && i != CollectionsKt.getLastIndex(chartEntryList)) {
                // avg25 is the base line and avg5 the conversion line. A golden cross therefore
                // means avg5 moved above avg25.
                List<Float> baseLine = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartEntryList, 10));
                for (StepUpChartEntry it : chartEntryList) {
                    baseLine.add(it.getAvg25());
                }
                List<Float> conversionLine = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartEntryList, 10));
                for (StepUpChartEntry it : chartEntryList) {
                    conversionLine.add(it.getAvg5());
                }
                // The arrow is placed at i + 1, the entry where the crossed state is first seen.
                // For example, avg5 below avg25 at 3 and above it at 4 gives a GOLDEN_CROSS at 4.
                CrossType crossType = getCrossIfAny(i, i + 1, baseLine, conversionLine);
                if (crossType != null) crossDataList.add(new SignalData(i + 1, crossType));
                i++;
            }
        }

        //ボリンジャー実装
        else if (chartType == TYPE_2_BOLLINGER) {
            int i = 0;
            // i mirrors the position of the current entry. Every entry whose close lies outside
            // the outer bands gets a signal at its own index.
            for (StepUpChartEntry item : chartEntryList) {
                StepUpChartEntry chartEntry = chartEntryList.get(i);
                // A close above the upper outer band is marked GOLDEN_CROSS and a close below the
                // lower outer band DEAD_CROSS. A close exactly on either band adds nothing.
                if (chartEntry.getClose() > chartEntry.getBollingerUpperOuter()) {
                    crossDataList.add(new SignalData(i, CrossType.GOLDEN_CROSS));
                } else if (chartEntry.getClose() < chartEntry.getBollingerLowerOuter()) {
                    crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                }
                i++;
            }
        }

        //ボリンジャー+RSI実装
        else if (chartType == TYPE_3_BOLLINGER_N_RSI) {
            if (!chartEntryList.isEmpty()) {
                int lastIndex = CollectionsKt.getLastIndex(chartEntryList);
                // Starting at 1 and stopping before lastIndex keeps both neighbours in range.
                // Lists with fewer than three entries therefore produce no signals.
                int index = 1;

                while (index < lastIndex) {
                    int prevIndex = index - 1;
                    int nextIndex = index + 1;
                    StepUpChartEntry prevChartEntry = chartEntryList.get(prevIndex);
                    StepUpChartEntry currentChartEntry = chartEntryList.get(index);
                    StepUpChartEntry nextChartEntry = chartEntryList.get(nextIndex);

                    //上のBollingerに乗せる情報
                    if (currentChartEntry.getClose() >= currentChartEntry.getBollingerUpperOuter() && nextChartEntry.getClose() <= nextChartEntry.getBollingerUpperOuter()) {
                        if (currentChartEntry.getRsi() > prevChartEntry.getRsi() && currentChartEntry.getRsi() > nextChartEntry.getRsi()) {
                            crossDataList.add(new SignalData(nextIndex, CrossType.DEAD_CROSS));
                        }
                    }
                    //下のBollingerに乗せる情報
                    else if (currentChartEntry.getClose() <= currentChartEntry.getBollingerLowerOuter() && nextChartEntry.getClose() >= nextChartEntry.getBollingerLowerOuter()) {
                        if (currentChartEntry.getRsi() < prevChartEntry.getRsi() && currentChartEntry.getRsi() < nextChartEntry.getRsi()) {
                            crossDataList.add(new SignalData(nextIndex, CrossType.GOLDEN_CROSS));
                        }
                    }
                    index++;
                }
            }
        }

        //MACD実装
        else if (chartType == TYPE_4_MACD) {
            int i = 0;
            int n = chartEntryList.size();
            // Uses the same neighbour scan as the moving average branch, with MACD as the
            // conversion line and the MACD signal as the base line. The arrow goes at i + 1.
            while (i < n && i != CollectionsKt.getLastIndex(chartEntryList)) {
                List<Float> baseLine = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartEntryList, 10));
                for (StepUpChartEntry it : chartEntryList) {
                    baseLine.add(it.getMacdSig());
                }
                List<Float> conversionLine = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartEntryList, 10));
                for (StepUpChartEntry it : chartEntryList) {
                    conversionLine.add(it.getMacd());
                }
                CrossType crossType = getCrossIfAny(i, i + 1, baseLine, conversionLine);
                if (crossType != null) crossDataList.add(new SignalData(i + 1, crossType));
                i++;
            }
        }

        //RSIの実装
        else if (chartType == TYPE_5_RSI) {
            int i = 0;
            // Nothing is computed for this type. An entry gets an arrow only when its datetime
            // string exactly matches one of the values listed for the difficulty level.
            for (int n = chartEntryList.size(); i < n; i++) {
                StepUpChartEntry chartEntry = chartEntryList.get(i);

                // Difficulty levels other than NORMAL and HARD match no case and add nothing.
                switch (difficultLevel) {
                    case NORMAL:
                        switch (chartEntry.getDatetime()) {
                            case "2021-04-08 23:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.GOLDEN_CROSS));
                                break;
                            }
                            case "2021-04-09 22:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                            case "2021-04-19 14:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                            case "2021-04-19 16:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                            case "2021-04-19 22:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.GOLDEN_CROSS));
                                break;
                            }
                            case "2021-04-13 13:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                        }
                        // Without this break, NORMAL would fall through into the HARD lookups.
                        break;

                    case HARD:
                        switch (chartEntry.getDatetime()) {
                            case "2022-02-04 17:15:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                            case "2022-02-04 23:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                            case "2022-02-07 19:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.GOLDEN_CROSS));
                                break;
                            }
                            case "2022-02-07 17:45:00": {
                                crossDataList.add(new SignalData(i, CrossType.GOLDEN_CROSS));
                                break;
                            }
                            case "2022-02-07 21:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.GOLDEN_CROSS));
                                break;
                            }
                            case "2022-02-08 10:15:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                            case "2022-02-08 12:00:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                            case "2022-02-08 14:15:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                            case "2022-02-08 15:30:00": {
                                crossDataList.add(new SignalData(i, CrossType.DEAD_CROSS));
                                break;
                            }
                        }
                }
            }
        }

        // Within every branch, signals are appended in ascending index order.
        return crossDataList;
    }

    /**
     * 一目均衡表のcrossの計算
     */
    @NotNull
    public List<IchimokuSignal> calculateIchimokuSignal(@NotNull List<StepUpChartEntry> chartEntryList) {
        // crossDataList holds the conversion and base line crosses from the first pass. signals
        // collects the confirmed results of the second pass.
        List<CrossData> crossDataList = new ArrayList<>();
        List<IchimokuSignal> signals = new ArrayList<>();

        int i = 0;
        int n = chartEntryList.size();
        // Unlike the buy and sell paths, each cross here is stored at index i, the last entry
        // before the crossed state.
        while (i < n && i != CollectionsKt.getLastIndex(chartEntryList)) {
            List<Float> baseLine = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartEntryList, 10));
            for (StepUpChartEntry it : chartEntryList) {
                baseLine.add(it.getBaseLine());
            }
            List<Float> conversionLine = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartEntryList, 10));
            for (StepUpChartEntry it : chartEntryList) {
                conversionLine.add(it.getConversionLine());
            }
            CrossType crossType = getCrossIfAny(i, i + 1, baseLine, conversionLine);
            if (crossType != null) crossDataList.add(new CrossData(i, crossType));
            i++;
        }

        // These counters only grow when a cross is confirmed by a candle, not for every raw cross.
        int goldenCrossCount = 0;
        int deadCrossCount = 0;
        int crossCount = crossDataList.size();

        for (int crossIndex = 0; crossIndex < crossCount; crossIndex++) {
            CrossData crossData = crossDataList.get(crossIndex);
            // Each cross owns the entries from its own index up to the one before the next cross,
            // and the last cross runs to the end of the chart. For example, crosses at 10 and 30
            // give the ranges 10..29 and 30..last.
            int endIndex = crossIndex == CollectionsKt.getLastIndex(crossDataList) ? CollectionsKt.getLastIndex(chartEntryList) : (crossDataList.get(crossIndex + 1).getIndex() - 1);
            IntRange indexRange = new IntRange(crossData.getIndex(), endIndex);
            int fromIndex = indexRange.getFirst();
            int toIndex = indexRange.getLast();
            if (fromIndex <= toIndex) {
                while (true) {
                    StepUpChartEntry chartEntry = chartEntryList.get(fromIndex);

                    // The first entry in the range that breaks the cloud in the cross direction
                    // and passes the lagging check produces the signal. The break below ends the
                    // scan, so each cross yields at most one signal.
                    if (isIchimokuCloudBreakout(crossData.getCrossType(), chartEntry)) {
                        // The lagging check needs the entry 25 places back. For the first 25
                        // entries this is null, so those candles can never confirm a cross.
                        StepUpChartEntry pastChartEntry = CollectionsKt.getOrNull(chartEntryList, fromIndex - 25);

                        if (pastChartEntry != null && isLaggingBreakout(crossData.getCrossType(), chartEntry, pastChartEntry)) {
                            if (crossData.getCrossType() == CrossType.GOLDEN_CROSS) {
                                goldenCrossCount++;
                            }
                            if (crossData.getCrossType() == CrossType.DEAD_CROSS) {
                                deadCrossCount++;
                            }

                            //複数の矢印同時ONの回避
                            boolean isEnableGoldenArrow = false;
                            // The buy arrow animation is enabled only on the first confirmed
                            // golden signal, and only when no earlier signal already shows one.
                            if (goldenCrossCount == 1) {
                                //すでに表示されてる矢印がある場合は、矢印アニメーションを表示しない
                                int buyArrowCount = 0;
                                for (IchimokuSignal it : signals) {
                                    if (it.getShowBuyArrowAnimation()) {
                                        buyArrowCount++;
                                    }
                                }
                                if (buyArrowCount == 0) {
                                    isEnableGoldenArrow = true;
                                }
                            }
                            boolean isEnableDeadArrow = false;
                            // The sell arrow animation is enabled only on the second confirmed
                            // dead signal. The first dead signal is stored without it.
                            if (deadCrossCount == 2) {
                                //すでに表示されてる矢印がある場合は、矢印アニメーションを表示しない
                                int sellArrowCount = 0;
                                for (IchimokuSignal it : signals) {
                                    if (it.getShowSellArrowAnimation()) {
                                        sellArrowCount++;
                                    }
                                }
                                if (sellArrowCount == 0) {
                                    isEnableDeadArrow = true;
                                }
                            }
                            // Passes the breakout index plus 2, the cross index, the breakout
                            // index and the index 25 back. The null check above keeps the last of
                            // these at 0 or more.
                            IchimokuSignal signal = new IchimokuSignal(crossData.getCrossType(), fromIndex + 2, crossData.getIndex(), fromIndex, fromIndex - 25, isEnableGoldenArrow, isEnableDeadArrow);
                            signals.add(signal);
                            break;
                        }
                    }
                    // When no candle in the range confirms the cross, the scan ends at the range
                    // end and that cross gets no signal.
                    if (fromIndex == toIndex) {
                        break;
                    }
                    fromIndex++;
                }
            }
        }

        return signals;
    }

    /**
     * A golden cross needs the close strictly above both leading spans, and a dead cross strictly
     * below both. A close inside or on the cloud returns false.
     */
    private boolean isIchimokuCloudBreakout(CrossType crossType, StepUpChartEntry chartEntry) {
        switch (crossType) {
            case GOLDEN_CROSS: {
                return chartEntry.getClose() > chartEntry.getLeadingSpan1()
                        &&
                        chartEntry.getClose() > chartEntry.getLeadingSpan2();
            }
            case DEAD_CROSS: {
                return chartEntry.getClose() < chartEntry.getLeadingSpan1()
                        &&
                        chartEntry.getClose() < chartEntry.getLeadingSpan2();
            }
            default:
                break;
        }

        return false;
    }

    /**
     * For golden, the lagging span stored 25 entries back must exceed that entry's high, and the
     * current candle must close above its open. Dead mirrors this with the low and a falling
     * candle. Equal values fail both checks.
     */
    private boolean isLaggingBreakout(CrossType crossType, StepUpChartEntry chartEntry, StepUpChartEntry chartEntryPrevious25) {
        switch (crossType) {
            case GOLDEN_CROSS: {
                boolean isUpperClose = chartEntryPrevious25.getLaggingSpan() > chartEntryPrevious25.getHigh();
                boolean isClosingUp = chartEntry.getOpen() < chartEntry.getClose();
                return isUpperClose && isClosingUp;
            }
            case DEAD_CROSS: {
                boolean isUowerClose = chartEntryPrevious25.getLaggingSpan() < chartEntryPrevious25.getLow();
                boolean isClosingDown = chartEntry.getOpen() > chartEntry.getClose();
                return isUowerClose && isClosingDown;
            }
            default:
                break;
        }

        return false;
    }

    /**
     * 雲を計算
     */
    public List<StepUpMountainChartGroup> calculateMountainChartHighlight(@NotNull List<StepUpChartEntry> chartEntryList) {
        // Empty input gives no groups, which is what makes the first() call below valid.
        if (chartEntryList.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        boolean isPositiveCloud;
        // pointList1 collects leading span 1 points of the open group and pointList2 its leading
        // span 2 points. Joined, they outline one closed polygon.
        List<Pair<Integer, Float>> pointList1 = new ArrayList<>();
        List<Pair<Integer, Float>> pointList2 = new ArrayList<>();
        List<StepUpMountainChartGroup> mountainChartGroupList = new ArrayList<>();
        // The first entry fixes the starting sign. Positive means leading span 1 is at or above
        // leading span 2.
        isPositiveCloud = isPositiveMountainChart(CollectionsKt.first(chartEntryList).getLeadingSpan2(), CollectionsKt.first(chartEntryList).getLeadingSpan1());
        int index = 0;
        for (Object item : chartEntryList) {
            int nextIndex = index + 1;
            // Raises an error if the position counter has wrapped past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            StepUpChartEntry currentChartEntry = (StepUpChartEntry) item;

            // 雲の正負が切り替わったら、それまでの点でグループを確定する
            if (isPositiveCloud && !isPositiveMountainChart(currentChartEntry.getLeadingSpan2(), currentChartEntry.getLeadingSpan1())
                    || !isPositiveCloud && isPositiveMountainChart(currentChartEntry.getLeadingSpan2(), currentChartEntry.getLeadingSpan1())) {
                // The group is closed with span 1 points forward and then span 2 points backward;
                // for example, indexes 0 and 1 give (0,s1),(1,s1),(1,s2),(0,s2). toList copies the
                // points, so the clears below do not alter the stored group.
                StepUpMountainChartType chartType = isPositiveCloud ? StepUpMountainChartType.POSITIVE : StepUpMountainChartType.NEGATIVE;
                List<Pair<Integer, Float>> reversed = CollectionsKt.reversed(pointList2);
                pointList1.addAll(reversed);
                mountainChartGroupList.add(new StepUpMountainChartGroup(chartType, CollectionsKt.toList(pointList1), null, null));
                pointList1.clear();
                // Flipping the flag is enough, because the condition above only fires when the
                // sign differs.
                isPositiveCloud = !isPositiveCloud;
                pointList2.clear();
            }
            // The current entry opens the new group after a switch, so neighbouring groups never
            // share a point.
            pointList1.add(new Pair<>(index, currentChartEntry.getLeadingSpan1()));
            pointList2.add(new Pair<>(index, currentChartEntry.getLeadingSpan2()));
            // The last entry closes whatever group is open. With signs +, +, - the result is a
            // POSITIVE group for 0..1 and a NEGATIVE group holding only index 2.
            if (index == CollectionsKt.getLastIndex(chartEntryList)) {
                StepUpMountainChartType chartType = isPositiveCloud ? StepUpMountainChartType.POSITIVE : StepUpMountainChartType.NEGATIVE;
                List<Pair<Integer, Float>> reversed = CollectionsKt.reversed(pointList2);
                pointList1.addAll(reversed);
                mountainChartGroupList.add(new StepUpMountainChartGroup(chartType, CollectionsKt.toList(pointList1), null, null));
                pointList2.clear();
            }
            index = nextIndex;
        }
        return mountainChartGroupList;
    }

    /**
     * Equal spans count as positive.
     */
    private boolean isPositiveMountainChart(float leadingSpan2, float leadingSpan1) {
        return leadingSpan1 >= leadingSpan2;
    }

    /**
     * 引数のbaseLine/conversionLineがクロスした場合は、クロス種類を返す
     * クロスしてない場合はnullを返す
     */
    public CrossType getCrossIfAny(int currentIndex, int nextIndex, List<Float> baseLine, List<Float> conversionLine) {

        //baseLineとconversionLineの要素数が異なる、または次のIndexが範囲外ならnullを返す
        if (baseLine.size() != conversionLine.size() || nextIndex > CollectionsKt.getLastIndex(baseLine)) {
            return null;
        }
        CrossType crossType;
        // currentIndex is not range-checked; callers only pass indexes from 0 upward.
        float currentBaseLine = baseLine.get(currentIndex);
        float currentConversionVal = conversionLine.get(currentIndex);
        float nextBaseLine = baseLine.get(nextIndex);
        float nextConversionLine = conversionLine.get(nextIndex);

        //GC発生
        if (currentConversionVal < currentBaseLine && nextConversionLine > nextBaseLine) {
            crossType = CrossType.GOLDEN_CROSS;
        }
        //DC発生
        else if (currentConversionVal > currentBaseLine && nextConversionLine < nextBaseLine) {
            crossType = CrossType.DEAD_CROSS;
        }
        //同値のときは、次のIndexで再計算
        else if (currentConversionVal < currentBaseLine && nextConversionLine == nextBaseLine
                || currentConversionVal > currentBaseLine && nextConversionLine == nextBaseLine) {
            // currentIndex is kept and only the far index moves, so a run of touching values is
            // skipped. For example, differences -1, 0, +1 at i, i+1, i+2 still give GOLDEN_CROSS,
            // while -1, 0, -1 ends in null. The range check stops the recursion at the end of the
            // list.
            crossType = getCrossIfAny(currentIndex, nextIndex + 1, baseLine, conversionLine);
        }
        //クロスなし
        else {
            // When the lines are equal at currentIndex, nothing is reported here; the call for the
            // previous index already handled the touch.
            return null;
        }
        return crossType;
    }
}
