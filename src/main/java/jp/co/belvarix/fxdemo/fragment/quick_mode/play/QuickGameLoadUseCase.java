/*
 * Loads quick-game data from GameRepository and turns it into chart entries plus a map from entry
 * index to event data. load enqueues the request, and on a successful, non-empty body
 * dispatchResult converts the chart bars into ChartEntry objects and builds a day-to-text map from
 * the visible dialogues. buildEventMap then chooses between the fixed event-mode schedule and
 * dialogue-based events before the success callback receives both results. A network failure, an
 * unsuccessful status or an empty body is logged through LogKt and calls actionCallback when one
 * was given.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.core.DateUtils;

import app.quickmode.QuickModeEventData;
import app.quickmode.QuickModeEventType;

import app.extensions.LogKt;

import app.stepup.prefs.AppSharedPreferences;

import app.remote.GameRepository;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.AppCommon;

import jp.co.belvarix.fxdemo.data.dao.GameGetgamedataDialogue;
import jp.co.belvarix.fxdemo.data.dao.quickgame.GameGetgamedata;
import jp.co.belvarix.fxdemo.data.dao.quickgame.GameGetgamedataChart;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.collections.CollectionsKt;

public final class QuickGameLoadUseCase {

    private final GameRepository gameApiCallProvider;
    private final AppCommon appCommon;
    private final AppSharedPreferences appSharedPref;
    private final DateUtils dateTimeUtils;
    /**
     * Log tag for every message this class writes.
     */
    private final String tag = "QuickGameLoadUseCase";

    public QuickGameLoadUseCase(GameRepository gameApiCallProvider, AppCommon appCommon,
                                AppSharedPreferences appSharedPref, DateUtils dateTimeUtils) {
        Intrinsics.checkNotNullParameter(gameApiCallProvider, "gameApiCallProvider");
        Intrinsics.checkNotNullParameter(appCommon, "appCommon");
        Intrinsics.checkNotNullParameter(appSharedPref, "appSharedPref");
        Intrinsics.checkNotNullParameter(dateTimeUtils, "dateTimeUtils");
        this.gameApiCallProvider = gameApiCallProvider;
        this.appCommon = appCommon;
        this.appSharedPref = appSharedPref;
        this.dateTimeUtils = dateTimeUtils;
    }

    /**
     * Builds a one-element event list for the fixed event at eventIndex, taking its message and
     * its point value from the two parallel arrays at that position, and stores the list under
     * dataIndex. eventIndex must be 0 to 10, the range buildEventMap passes in.
     */
    private final void putEventList(Map map, int dataIndex, int eventIndex) {
        List eventList;
        String[] messageList = new String[]{
                "雲行きが怪しくなってきたぞ...", "トイレットペーパーなくなりそう...", "株価はどこまで下がるんだ！？", "在宅勤務！株始めました！", " 株価迷走中  ",
                "底抜けた？今が買い時かも！", "マスク高すぎ！", "緊急事態宣言発生！", "俺んち、アベノマスク届いた！", "在宅勤務。副業は株！", "ボーナスのマイナス取り戻す！",
        };
        // Parallel to messageList: entry i is the point value for message i, and each array holds
        // 11 items.
        Integer[] pointList = new Integer[]{
                2, 2, 2, 1, 2, 1, 2, 2, 1, 1, 1,
        };
        String currentItem = messageList[eventIndex];
        // Only index 5 passes dataIndex into the event data; every other index uses the
        // constructor form that ends in 0, 16 and null.
        if (eventIndex == 5) {
            eventList = CollectionsKt.mutableListOf(new QuickModeEventData[]{new QuickModeEventData(
                    QuickModeEventType.EVENT_MODE, "", currentItem,
                    pointList[eventIndex].intValue(), dataIndex)});
        } else {
            eventList = CollectionsKt.mutableListOf(new QuickModeEventData[]{new QuickModeEventData(
                    QuickModeEventType.EVENT_MODE, "", currentItem,
                    pointList[eventIndex].intValue(), 0, 16, null)});
        }
        map.put(dataIndex, eventList);
    }

    /**
     * Converts chart bars into ChartEntry objects in the reverse of the input order. Each bar is
     * serialized to JSON with Gson and read back as a ChartEntry, so fields with matching JSON
     * names carry over. The time is then overwritten with barendtime parsed as a long and
     * formatted by formatTimeOfDay; a non-numeric barendtime throws NumberFormatException.
     */
    private final List toEntryList(List list) {
      Iterable reversedList = CollectionsKt.reversed(list);
      // The reversed list is a collection, so its size rather than the fallback of 10 sets the
      // initial capacity.
      ArrayList entryList = new ArrayList(CollectionsKt.collectionSizeOrDefault(reversedList, 10));

      Iterator iterator = reversedList.iterator();
      // A single Gson instance is reused for every bar in this call.
      com.google.gson.Gson gson = new com.google.gson.Gson();
      while (iterator.hasNext()) {
        GameGetgamedataChart chart = (GameGetgamedataChart) iterator.next();
        ChartEntry entry = gson.fromJson(gson.toJson(chart),
                new EntryListTypeToken().getType());
        entry.setTime(dateTimeUtils.formatTimeOfDay(Long.parseLong(chart.getBarendtime())));
        entryList.add(entry);
      }
      return entryList;
    }

    // The bar's calendar day in the yyyy-MM-dd form the event dates and the dialogue map use.
    private final LocalDate entryDate(ChartEntry entry) {
        // A non-numeric year, month or day throws NumberFormatException, and an impossible date
        // such as month 13 makes the LocalDate constructor throw.
        return new LocalDate(Integer.parseInt(entry.getYear()), Integer.parseInt(entry.getMonth()),
                Integer.parseInt(entry.getDay()));
    }

    /**
     * Returns index-to-events in a LinkedHashMap, so iteration follows insertion order. In event
     * mode the eleven fixed dates are tried from last to first, and each date that falls on a
     * chart bar puts its event at that bar's index; otherwise every bar whose day has dialogue
     * text gets that text. Example: if only the date at position 1 matches bar 7, the map holds
     * the single key 7 with the event for message 1 and point 2.
     */
    private final Map buildEventMap(List list, HashMap map) {
        Map eventMap = new LinkedHashMap();
        if (appSharedPref.isQuickGameEventMode()) {
            // The dates are written without zero padding and read by parseLocalDate; a null result
            // makes findMatchingIndex return -1, so that date adds no event.
            String[] dateList = new String[]{
                    "2020-1-25", "2020-2-3", "2020-2-16", "2020-2-27", "2020-3-10", "2020-3-17",
                    "2020-4-1", "2020-4-16", "2020-4-24", "2020-5-1", "2020-5-25"
            };
            // Going from index 10 down means the map's insertion order runs from the last fixed
            // date to the first.
            for (int i = 10; i >= 0; i -= 1) {
                if (!Intrinsics.areEqual(dateList[i], "done")) {
                    int findMatchingIndex = findMatchingIndex(dateList[i], list);
                    // -1 means no bar falls on that day, so the date adds nothing.
                    if (findMatchingIndex != -1) {
                        putEventList(eventMap, findMatchingIndex, i);
                        dateList[i] = "done";
                    }
                }
            }
        } else {
            addEntries(eventMap, list, map);
        }
        return eventMap;
    }

    /**
     * Returns the position of the first chart entry whose calendar day equals the parsed date, or
     * -1 when none does or the date does not parse. Example: for entries on days A, B and B, a
     * date equal to B gives 1.
     */
    private final int findMatchingIndex(String date, List list) {
        LocalDate eventDate = dateTimeUtils.parseLocalDate(date);
        if (eventDate != null) {
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                if (eventDate.equals(entryDate((ChartEntry) iterator.next()))) {
                    return index;
                }
                index++;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Keys each event by the bar's position in list, so the map lines up with the entry list
     * handed to the callback.
     */
    private final void addEntries(Map map, List list, HashMap hashMap) {
        Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // Each bar is looked up by its own day, so several bars on the same day all receive
            // the same dialogue.
            String day = DateTimeFormat.forPattern("yyyy-MM-dd").print(entryDate((ChartEntry) iterator.next()));
            Object text = hashMap.get(day);
            // Each bar whose day has a visible dialogue carries that dialogue as its event.
            if (text != null) {
                // Dialogue events use 0 points and -1 as the last argument, and each list holds
                // exactly one event.
                map.put(index, CollectionsKt.mutableListOf(new QuickModeEventData[]{new QuickModeEventData(
                        QuickModeEventType.CHARACTER_DIALOG, "", (String) text, 0, -1)}));
            }
            index++;
        }
    }

    /**
     * Maps each day of a dialogue's display range, written as yyyy-MM-dd, to its text, for
     * dialogues whose visible flag is exactly "1". It walks dispEnd back one day per pass while
     * daysBetween(dispStart, dispEnd) stays non-negative, so a range spanning three calendar days
     * stores three keys with the same text.
     */
    private final HashMap buildDialogueMap(List list) {
        Iterator it;
        HashMap dialogMap = new HashMap<>();
        it = list.iterator();
        LocalDate dispStart;
        LocalDate dispEnd;
        // The outer loop runs only once: the method returns as soon as the inner loop has used up
        // the iterator.
        while(true) {
            while (it.hasNext()) {
                GameGetgamedataDialogue dialog = (GameGetgamedataDialogue) it.next();
                if (Intrinsics.areEqual(dialog.getVisible(), "1")) {
                    dispStart = this.dateTimeUtils.parseUnixTimestamp(dialog.getDispStart());
                    dispEnd = this.dateTimeUtils.parseUnixTimestamp(dialog.getDispEnd());
                    if (this.dateTimeUtils.daysBetween(dispStart, dispEnd) >= 0) {
                        while (this.dateTimeUtils.daysBetween(dispStart, dispEnd) >= 0) {
                            String dispEndString = DateTimeFormat.forPattern("yyyy-MM-dd").print(dispEnd);
                            Intrinsics.checkNotNullExpressionValue(dispEndString,
                                    "forPattern(\"yyyy-MM-dd\").print(dispEnd)");
                            // Where display ranges overlap, a dialogue later in the list replaces
                            // the text of an earlier one on the shared days.
                            dialogMap.put(dispEndString, dialog.getText());
                            dispEnd = dispEnd.minusDays(1);
                            Intrinsics.checkNotNullExpressionValue(dispEnd, "dispEnd.minusDays(1)");
                        }
                    }
                }
            }
            return dialogMap;
        }
    }

    /**
     * The event map's keys are positions in graphDataList, so both results must come from this
     * same converted list, which is also the one passed to the callback.
     */
    private final void dispatchResult(GameGetgamedata gameDataList, Function2 callback) {
        List graphDataList = toEntryList(gameDataList.getChart());
        callback.invoke(graphDataList, buildEventMap(graphDataList, buildDialogueMap(gameDataList.getDialogues())));
    }

    /**
     * Starts an asynchronous fetch and returns at once, with results arriving only through the
     * callbacks. successCallback is required; actionCallback may be null and is then skipped.
     */
    public final void load(Function2<? super List<ChartEntry>, ? super Map<Integer, List<QuickModeEventData>>, kotlin.Unit> successCallback, Function0<kotlin.Unit> actionCallback) {
        Intrinsics.checkNotNullParameter(successCallback, "successCallback");
        gameApiCallProvider.getGameData().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A network or request failure only logs the throwable's text before notifying
                // actionCallback.
                LogKt.log(tag, t.toString());
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                GameGetgamedata data;
                String apiManagerResponse;
                Function0 actionCallback2;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A non-2xx status logs the error body's text, or an empty string when there is no
                // body, and then falls through to actionCallback.
                if (!response.isSuccessful()) {
                    String tag2 = tag;
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody == null) {
                        apiManagerResponse = null;
                    } else {
                        try {
                            apiManagerResponse = responseBody.string();
                        } catch (IOException e) {
                            // Reading the error body can fail with IOException; it is rethrown
                            // unchecked, so that failure escapes onResponse instead of reaching
                            // actionCallback.
                            throw new UncheckedIOException(e);
                        }
                    }
                    if (apiManagerResponse == null) {
                        apiManagerResponse = "";
                    }
                    LogKt.log(tag2, apiManagerResponse);
                    actionCallback2 = actionCallback;
                    if (actionCallback2 == null) {
                        return;
                    }
                } else {
                    LogKt.log(tag, "success");
                    data = (GameGetgamedata) response.body();
                    // A successful response with an empty body is treated like a failure and goes
                    // to actionCallback.
                    if (data == null) {
                        actionCallback2 = actionCallback;
                        if (actionCallback2 == null) {
                            return;
                        }
                    } else {
                        QuickGameLoadUseCase.this.dispatchResult(data, successCallback);
                        return;
                    }
                }
                // Shared exit for the error-status and empty-body paths, reached only once
                // actionCallback is known to be non-null.
                actionCallback2.invoke();
            }
        });
    }
}
