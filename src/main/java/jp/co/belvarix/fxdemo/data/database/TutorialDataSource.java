/*
 * Supplies fixed tutorial data with no network or database access: canned order records for the
 * start and settlement of a tutorial trade, and two price series for tutorial charts. Each order
 * method picks a hard-coded JSON string by tutorial type and, for BASIC, by side, then parses it
 * with Gson into a FinanceOrderstartOrderDao. The chart methods build a list of Float prices,
 * either from literals or from a JSON array. The class keeps no fields and no shared state, so
 * every call builds a new result and the methods can be called in any order. Parse failures are
 * sent to Firebase Crashlytics rather than thrown: the order methods then return null, and the
 * spread chart falls back to the sell series.
 */
package jp.co.belvarix.fxdemo.data.database;

import tutorial.StepUpChartFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;

import app.trade.Side;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartOrderDao;

public final class TutorialDataSource {
    /**
     * Returns the record shown when a tutorial order is opened; in every start string orate_start
     * equals orate_end and profit is 0. The BASIC tutorial has one record per side, while SPREAD
     * has a single record for both sides. The result is null if parsing fails or if the tutorial
     * type matches no case.
     */
    public final FinanceOrderstartOrderDao getMockOrderStartResponse(Side orderType, StepUpChartFragment tutorialType) {
        String json = "";
        // A null tutorialType makes this enum switch throw NullPointerException before any
        // parsing. That exception is not caught here, unlike parse errors further down.
        switch (tutorialType) {
            case BASIC:
                // A null orderType throws NullPointerException here, but only on the BASIC path,
                // because SPREAD never reads orderType.
                switch (orderType) {
                    case BID:
                        // This BID record has odir -1, while the ASK record below has odir 1.
                        json = "{\"order_id\":\"0\",\"member_id\":\"0\",\"ostatus\":\"0\",\"orate_start\":\"113.1\",\"orate_end\":\"113.1\",\"leverage\":\"2\",\"lot\":\"3\",\"odir\":\"-1\",\"pair\":\"10000\",\"amount\":\"3392990\",\"profit\":\"0\",\"maxhours\":\"43200\",\"create_date\":\"2022-06-23 22:05:09\",\"end_date\":\"2022-06-23 22:05:09\",\"cutoff_date\":\"2022-07-23 22:05:09\",\"add_exp\":\"10\",\"pfrom\":\"jpy\",\"pto\":\"usd\",\"isfake\":\"1\",\"push_sent\":\"2022-06-23 22:05:09\",\"user_level\":\"28\",\"oremain\":\"2592000\",\"is_force\":\"1\"}";
                        break;
                    case ASK:
                        json = "{\"order_id\":\"0\",\"member_id\":\"0\",\"ostatus\":\"0\",\"orate_start\":\"110.192\",\"orate_end\":\"110.192\",\"leverage\":\"2\",\"lot\":\"3\",\"odir\":\"1\",\"pair\":\"10000\",\"amount\":\"3305750\",\"profit\":\"0\",\"maxhours\":\"60\",\"create_date\":\"2022-06-23 21:21:47\",\"end_date\":\"2022-06-23 21:21:47\",\"cutoff_date\":\"2022-06-23 22:21:47\",\"add_exp\":\"10\",\"pfrom\":\"jpy\",\"pto\":\"usd\",\"isfake\":\"1\",\"push_sent\":\"2022-06-23 21:21:47\",\"user_level\":\"27\",\"oremain\":\"3600\",\"is_force\":\"1\"}";
                        break;
                    default:
                        // Reached by any Side constant other than BID or ASK. The exception is
                        // thrown outside the try block, so it reaches the caller instead of being
                        // logged.
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                break;
            // SPREAD ignores orderType, so BID and ASK both get this one record, with odir 1 and
            // leverage 1.
            case SPREAD:
                json = "{\"order_id\":\"0\",\"member_id\":\"0\",\"ostatus\":\"0\",\"orate_start\":\"135.78\",\"orate_end\":\"135.78\",\"leverage\":\"1\",\"lot\":\"3\",\"odir\":\"1\",\"pair\":\"10000\",\"amount\":\"4073400\",\"profit\":\"0\",\"maxhours\":\"43200\",\"create_date\":\"2022-06-23 23:42:45\",\"end_date\":\"2022-06-23 23:42:45\",\"cutoff_date\":\"2022-07-23 23:42:45\",\"add_exp\":\"10\",\"pfrom\":\"jpy\",\"pto\":\"usd\",\"isfake\":\"1\",\"push_sent\":\"2022-06-23 23:42:45\",\"user_level\":\"78\",\"oremain\":\"2592000\",\"is_force\":\"1\"}";
                break;
            // Any other tutorial type leaves json as the empty string. Gson returns null for empty
            // input, so the caller gets null without an exception being logged.
            default:
                break;
        }
        // Starts as null so that a parse failure falls through to the return with no value.
        FinanceOrderstartOrderDao result = null;
        try {
            // A new Gson instance is created on each call, and each call yields a new object that
            // the caller owns.
            result = new com.google.gson.Gson().fromJson(json, FinanceOrderstartOrderDao.class);
        } catch (Exception e) {
            // The exception is swallowed and replaced with one whose message names both arguments,
            // which makes the failing combination visible in the crash report. The caller only
            // sees a null result.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("9.4.0 getMockOrderStartResponse parse fail orderType " + orderType + " tutorialType " + tutorialType));
        }
        return result;
    }

    // 文字列ベタガキとする
    public final FinanceOrderstartOrderDao getMockOrderSettle(Side orderType, StepUpChartFragment tutorialType) {
        String json = "";
        switch (tutorialType) {
            case BASIC:
                switch (orderType) {
                    case BID:
                        // The rate falls from 113.1 to 111.42, a move of 1.68, and odir is -1. In
                        // the ASK record below the rate rises from 110.192 to 111.872, the same
                        // 1.68, with odir 1.
                        json = "{\"order_id\":\"0\",\"member_id\":\"0\",\"ostatus\":\"1\",\"orate_start\":\"113.1\",\"orate_end\":\"111.42\",\"leverage\":\"2\",\"lot\":\"3\",\"odir\":\"-1\",\"pair\":\"10000\",\"amount\":\"3392990\",\"profit\":\"50412.6\",\"maxhours\":\"43200\",\"create_date\":\"2022-06-23 22:05:09\",\"end_date\":\"2022-06-23 22:06:58\",\"cutoff_date\":\"2022-07-23 22:05:09\",\"add_exp\":\"10\",\"pfrom\":\"jpy\",\"pto\":\"usd\",\"isfake\":\"1\",\"push_sent\":\"2022-06-23 22:05:09\",\"user_level\":\"28\",\"oremain\":\"2591891\"}";
                        break;
                    case ASK:
                        json = "{\"order_id\":\"0\",\"member_id\":\"0\",\"ostatus\":\"1\",\"orate_start\":\"110.192\",\"orate_end\":\"111.872\",\"leverage\":\"2\",\"lot\":\"3\",\"odir\":\"1\",\"pair\":\"10000\",\"amount\":\"3305750\",\"profit\":\"50387.4\",\"maxhours\":\"43200\",\"create_date\":\"2022-06-23 22:04:53\",\"end_date\":\"2022-06-23 22:05:03\",\"cutoff_date\":\"2022-07-23 22:04:53\",\"add_exp\":\"10\",\"pfrom\":\"jpy\",\"pto\":\"usd\",\"isfake\":\"1\",\"push_sent\":\"2022-06-23 22:04:53\",\"user_level\":\"28\",\"oremain\":\"2591990\"}";
                        break;
                    default:
                        // As in the start method, an unexpected Side throws to the caller rather
                        // than yielding null.
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                break;
            case SPREAD:
                // スプレッドではorderTypeは無視
                json = "{\"order_id\":\"0\",\"member_id\":\"0\",\"ostatus\":\"1\",\"orate_start\":\"135.78\",\"orate_end\":\"135.784\",\"leverage\":\"1\",\"lot\":\"3\",\"odir\":\"1\",\"pair\":\"10000\",\"amount\":\"4073400\",\"profit\":\"90.2344\",\"maxhours\":\"43200\",\"create_date\":\"2022-06-23 23:42:45\",\"end_date\":\"2022-06-23 23:44:07\",\"cutoff_date\":\"2022-07-23 23:42:45\",\"add_exp\":\"10\",\"pfrom\":\"jpy\",\"pto\":\"usd\",\"isfake\":\"1\",\"push_sent\":\"2022-06-23 23:42:45\",\"user_level\":\"78\",\"oremain\":\"2591918\"}";
                // Here orate_end is 135.784, only 0.004 above the start rate of 135.78, compared
                // with a move of 1.68 in the BASIC records.
                break;
            default:
                // Unmatched tutorial types again leave json empty, so this method returns null for
                // them without logging.
                break;
        }
        FinanceOrderstartOrderDao result = null;
        try {
            // The same parse step as the start method; field names in the string must match what
            // FinanceOrderstartOrderDao maps, or the affected fields stay unset without any error.
            result = new com.google.gson.Gson().fromJson(json, FinanceOrderstartOrderDao.class);
        } catch (Exception e) {
            // The message carries this method's name so that settle failures can be told apart
            // from start failures.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("9.4.0 getMockOrderSettle parse fail orderType " + orderType + " tutorialType " + tutorialType));
        }
        return result;
    }

    // コードベタガキとする
    public final List<Float> getSellTutorialChartData() {
        // A new ArrayList on each call, so callers may change the list without affecting later
        // calls.
        List<Float> data = new ArrayList<>();
        data.add(117.84f);
        data.add(118.96f);
        data.add(118.72f);
        data.add(118.72f);
        data.add(119.27f);
        data.add(119.33f);
        data.add(119.06f);
        data.add(119.38f);
        data.add(119.16f);
        data.add(119.22f);
        data.add(119.74f);
        data.add(118.91f);
        data.add(118.69f);
        data.add(118.47f);
        data.add(118.69f);
        data.add(118.64f);
        data.add(118.59f);
        data.add(118.74f);
        data.add(119.56f);
        data.add(119.61f);
        data.add(119.52f);
        data.add(119.86f);
        data.add(120.16f);
        data.add(120.43f);
        data.add(120.17f);
        data.add(120.1f);
        data.add(120.03f);
        data.add(120.09f);
        data.add(119.89f);
        data.add(120.2f);
        data.add(120.34f);
        data.add(120.27f);
        data.add(120.82f);
        data.add(121.3f);
        data.add(121.12f);
        data.add(121.46f);
        data.add(121.56f);
        data.add(121.66f);
        data.add(121.4f);
        data.add(121.78f);
        data.add(121.71f);
        data.add(121.66f);
        data.add(121.65f);
        data.add(121.72f);
        data.add(122.03f);
        data.add(121.77f);
        data.add(121.39f);
        data.add(121.08f);
        data.add(120.97f);
        data.add(121.73f);
        data.add(121.72f);
        data.add(121.69f);
        data.add(122.72f);
        data.add(122.93f);
        data.add(123.48f);
        data.add(123.67f);
        data.add(123.36f);
        data.add(123.57f);
        data.add(123.72f);
        // Highest value in the series, 123.8.
        data.add(123.8f);
        data.add(123.66f);
        data.add(123.26f);
        data.add(122.82f);
        data.add(123.18f);
        data.add(123.12f);
        data.add(122.43f);
        data.add(122.45f);
        data.add(122.71f);
        data.add(122.94f);
        data.add(123.4f);
        data.add(123.41f);
        data.add(121.73f);
        data.add(122.48f);
        data.add(122.42f);
        data.add(122.01f);
        data.add(121.9f);
        data.add(122.34f);
        data.add(121.95f);
        data.add(122.01f);
        data.add(121.21f);
        data.add(121.09f);
        data.add(120.25f);
        data.add(120.52f);
        data.add(118.69f);
        data.add(118.82f);
        data.add(119.06f);
        data.add(118.62f);
        data.add(118.95f);
        data.add(119.21f);
        data.add(118.06f);
        data.add(118.88f);
        data.add(118.83f);
        data.add(119.72f);
        data.add(118.16f);
        data.add(118.54f);
        data.add(118.25f);
        data.add(117.58f);
        data.add(116.61f);
        data.add(113.89f);
        data.add(114.22f);
        data.add(114.87f);
        data.add(114.44f);
        data.add(115.34f);
        data.add(116.19f);
        data.add(116.39f);
        data.add(115.86f);
        data.add(114.27f);
        data.add(116.18f);
        data.add(115.85f);
        data.add(115.81f);
        data.add(115.96f);
        data.add(116.34f);
        data.add(115.28f);
        data.add(115.38f);
        data.add(113.41f);
        data.add(113.72f);
        data.add(114.27f);
        data.add(114.25f);
        data.add(115.09f);
        data.add(115.31f);
        data.add(115.12f);
        data.add(116.09f);
        data.add(116.09f);
        data.add(114.75f);
        data.add(115.39f);
        data.add(114.87f);
        data.add(114.78f);
        data.add(115.56f);
        data.add(115.63f);
        data.add(114.87f);
        data.add(115.75f);
        data.add(115.74f);
        data.add(116.75f);
        data.add(116.46f);
        data.add(116.9f);
        data.add(117.41f);
        data.add(117.13f);
        data.add(117.24f);
        data.add(117.28f);
        data.add(117.62f);
        data.add(117.39f);
        data.add(116.93f);
        data.add(116.68f);
        data.add(115.63f);
        data.add(114.59f);
        data.add(114.56f);
        data.add(114.78f);
        data.add(114.25f);
        data.add(114.18f);
        data.add(114.23f);
        data.add(114.66f);
        data.add(114.63f);
        data.add(115.44f);
        data.add(114.68f);
        data.add(114.85f);
        data.add(114.54f);
        data.add(114.72f);
        data.add(112.63f);
        data.add(112.62f);
        data.add(110.71f);
        data.add(109.41f);
        data.add(110.91f);
        data.add(111.32f);
        data.add(110.29f);
        data.add(110.94f);
        data.add(109.78f);
        data.add(109.97f);
        data.add(108.41f);
        data.add(108.44f);
        data.add(108.32f);
        data.add(107.42f);
        data.add(108.97f);
        data.add(110.03f);
        data.add(109.94f);
        data.add(111.12f);
        data.add(110.46f);
        data.add(109.87f);
        data.add(110.89f);
        data.add(111.32f);
        data.add(111.7f);
        data.add(111.7f);
        data.add(110.66f);
        data.add(112.24f);
        data.add(112.22f);
        data.add(113.4f);
        data.add(112.94f);
        data.add(113.4f);
        data.add(113.43f);
        data.add(113.14f);
        data.add(114.2f);
        data.add(114.29f);
        data.add(114.16f);
        data.add(114.34f);
        data.add(113.72f);
        data.add(113.04f);
        data.add(109.67f);
        data.add(108.55f);
        data.add(108.45f);
        data.add(109.18f);
        data.add(108.9f);
        data.add(110.04f);
        data.add(109.34f);
        data.add(108.98f);
        data.add(108.16f);
        data.add(106.78f);
        data.add(107.64f);
        data.add(106.54f);
        data.add(106.66f);
        data.add(105.98f);
        data.add(106.44f);
        data.add(106.72f);
        data.add(107.18f);
        data.add(106.83f);
        data.add(106.9f);
        data.add(107.12f);
        data.add(106.29f);
        data.add(106.44f);
        data.add(106.58f);
        data.add(106.71f);
        data.add(106.82f);
        data.add(106.55f);
        data.add(107.49f);
        data.add(107.36f);
        data.add(106.97f);
        data.add(107.31f);
        data.add(108.33f);
        data.add(107.87f);
        data.add(107.82f);
        data.add(108.22f);
        data.add(107.78f);
        data.add(108.12f);
        data.add(107.41f);
        data.add(107.22f);
        data.add(108.06f);
        data.add(107.28f);
        data.add(106.48f);
        data.add(105.37f);
        data.add(103.89f);
        data.add(103.49f);
        data.add(103.37f);
        data.add(104.02f);
        data.add(102.68f);
        data.add(102.84f);
        data.add(101.75f);
        data.add(103.41f);
        data.add(101.81f);
        data.add(100.64f);
        data.add(99.34f);
        // Lowest value in the series, 97.34.
        data.add(97.34f);
        data.add(99.85f);
        data.add(99.03f);
        data.add(99.51f);
        data.add(99.42f);
        data.add(100.75f);
        data.add(100f);
        data.add(99.19f);
        data.add(99.66f);
        data.add(99.2f);
        data.add(99.69f);
        data.add(101.84f);
        data.add(102.37f);
        data.add(102.27f);
        data.add(101.59f);
        data.add(102.41f);
        data.add(102.66f);
        data.add(101.81f);
        data.add(101.94f);
        data.add(100.86f);
        data.add(101.09f);
        data.add(101.82f);
        data.add(101.83f);
        data.add(102.48f);
        data.add(103.71f);
        data.add(103.27f);
        data.add(103.03f);
        data.add(103.38f);
        data.add(104.25f);
        data.add(104.42f);
        data.add(104.19f);
        data.add(104.03f);
        data.add(103.92f);
        data.add(104.44f);
        data.add(105.39f);
        data.add(104.85f);
        data.add(104.77f);
        data.add(104.74f);
        data.add(103.73f);
        data.add(102.96f);
        data.add(103.75f);
        data.add(104.75f);
        data.add(105.05f);
        data.add(104.75f);
        data.add(104.09f);
        data.add(104.33f);
        data.add(103.67f);
        data.add(103.05f);
        data.add(104.08f);
        data.add(103.32f);
        data.add(103.42f);
        data.add(104.23f);
        data.add(104.69f);
        data.add(105.5f);
        data.add(105.42f);
        data.add(104.43f);
        data.add(105.09f);
        data.add(105.23f);
        data.add(105.96f);
        data.add(104.99f);
        data.add(106.31f);
        data.add(107.44f);
        data.add(106.98f);
        data.add(107.96f);
        data.add(108.22f);
        data.add(108.22f);
        data.add(107.93f);
        data.add(107.88f);
        data.add(108.01f);
        data.add(107.27f);
        data.add(107.84f);
        data.add(107.81f);
        data.add(107.81f);
        data.add(106.81f);
        data.add(106.17f);
        data.add(106.22f);
        data.add(106.13f);
        data.add(105.9f);
        data.add(106.73f);
        data.add(106.77f);
        data.add(107.19f);
        data.add(107.51f);
        data.add(106.76f);
        data.add(107.07f);
        data.add(106.39f);
        data.add(106.15f);
        data.add(104.71f);
        data.add(105.13f);
        data.add(106.29f);
        data.add(106.94f);
        data.add(106.45f);
        data.add(107.33f);
        data.add(107.89f);
        data.add(107.34f);
        data.add(107.91f);
        data.add(107.45f);
        data.add(108.11f);
        data.add(108.12f);
        data.add(107.91f);
        data.add(107.75f);
        data.add(108.27f);
        data.add(108.34f);
        data.add(109.8f);
        data.add(109.44f);
        data.add(110.2f);
        data.add(110.06f);
        data.add(109.27f);
        data.add(109.53f);
        data.add(109.74f);
        data.add(110.52f);
        // Last point of the series, 110.12.
        data.add(110.12f);
        return data;
    }

    /**
     * Returns a 117-point series spanning only 135.75 to 135.816, on the same level as the 135.78
     * rate in the SPREAD order records. The series is parsed from a JSON array rather than added
     * literal by literal.
     */
    public final List<Float> getSpreadChartData() {
        List<Float> data;
        try {
            // Each entry is a quoted string; Gson reads a numeric string into a Float when the
            // target element type is Float. At roughly six significant digits these values fit
            // within float precision.
            String mockData = "[\"135.779\",\"135.781\",\"135.785\",\"135.787\",\"135.789\",\"135.785\",\"135.784\",\"135.786\",\"135.788\",\"135.788\",\"135.789\",\"135.786\",\"135.783\",\"135.788\",\"135.788\",\"135.788\",\"135.788\",\"135.785\",\"135.785\",\"135.787\",\"135.787\",\"135.789\",\"135.786\",\"135.801\",\"135.8\",\"135.798\",\"135.798\",\"135.798\",\"135.798\",\"135.798\",\"135.788\",\"135.788\",\"135.788\",\"135.785\",\"135.8\",\"135.792\",\"135.793\",\"135.78\",\"135.778\",\"135.783\",\"135.784\",\"135.784\",\"135.784\",\"135.783\",\"135.779\",\"135.779\",\"135.784\",\"135.779\",\"135.773\",\"135.783\",\"135.78\",\"135.776\",\"135.771\",\"135.778\",\"135.781\",\"135.781\",\"135.792\",\"135.793\",\"135.79\",\"135.783\",\"135.783\",\"135.784\",\"135.792\",\"135.785\",\"135.789\",\"135.789\",\"135.784\",\"135.783\",\"135.787\",\"135.786\",\"135.792\",\"135.797\",\"135.79\",\"135.79\",\"135.79\",\"135.794\",\"135.793\",\"135.789\",\"135.793\",\"135.795\",\"135.797\",\"135.798\",\"135.797\",\"135.792\",\"135.787\",\"135.791\",\"135.774\",\"135.777\",\"135.781\",\"135.781\",\"135.772\",\"135.773\",\"135.78\",\"135.798\",\"135.799\",\"135.805\",\"135.816\",\"135.801\",\"135.791\",\"135.792\",\"135.792\",\"135.786\",\"135.785\",\"135.786\",\"135.785\",\"135.798\",\"135.797\",\"135.791\",\"135.794\",\"135.784\",\"135.772\",\"135.771\",\"135.765\",\"135.764\",\"135.76\",\"135.75\",\"135.76\"]";
            // The anonymous TypeToken subclass keeps the generic type List<Float>, which a plain
            // Class object cannot express because of erasure. Without it, Gson would not know to
            // produce Float elements.
            Type listType = new TypeToken<List<Float>>() {}.getType();
            // Gson picks the concrete List implementation itself, so callers should rely only on
            // the List interface.
            data = new com.google.gson.Gson().fromJson(mockData, listType);
        } catch (Exception e) {
            // The failure is recorded, and the method then returns a usable series instead of
            // null, so callers never need a null check here.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("9.4.0 getSpreadChartData parse fail"));
            // 読み込みに失敗した場合は売りと同じチャートデータにして逃げる
            data = getSellTutorialChartData();
        }
        return data;
    }
}
