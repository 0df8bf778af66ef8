/*
 * Stores two chart objects as Gson JSON strings under separate keys in one Preferences DataStore,
 * and reads them back either once or as a flow. Every read falls back to a default-constructed
 * object when the key is absent or the JSON cannot be parsed, so callers never get a parse
 * exception. The getters and observers decode the same way, so they agree on what a save left
 * behind.
 */
package app.stepup.prefs

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import jp.co.belvarix.fxdemo.view.superchart.data.ChartFetchArgument
import jp.co.belvarix.fxdemo.view.superchart.data.ChartTypeAndIndicatorSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ChartPreferences(private val context: Context) {

    /**
     * Takes only the first emission of the data flow, which is the current stored snapshot, and
     * then stops collecting.
     */
    suspend fun getChartFetchArgument(): ChartFetchArgument = withContext(Dispatchers.IO) {
        context.dataStore.data.map {
            val json = it[TRADE_CHART_FETCH_ARGUMENT_KEY]
            // A missing key gives a default ChartFetchArgument. Malformed JSON is caught and also
            // gives the default, so a corrupt entry reads the same as an empty one.
            return@map if (json == null) ChartFetchArgument() else try {
                Gson().fromJson(json, ChartFetchArgument::class.java)
            } catch (e: JsonSyntaxException) {
                ChartFetchArgument()
            }
        }.first()
    }

    suspend fun getChartSetting(): ChartTypeAndIndicatorSetting = withContext(Dispatchers.IO) {
        context.dataStore.data.map {
            val json = it[TRADE_CHART_SETTING_KEY]
            return@map if (json == null) ChartTypeAndIndicatorSetting() else try {
                Gson().fromJson(json, ChartTypeAndIndicatorSetting::class.java)
            } catch (e: JsonSyntaxException) {
                ChartTypeAndIndicatorSetting()
            }
        }.first()
    }

    /**
     * Serializes the whole object and replaces any earlier string. The call suspends until
     * DataStore has committed the edit.
     */
    suspend fun saveChartFetchArgument(argument: ChartFetchArgument): Unit = withContext(Dispatchers.IO) {
        context.dataStore.edit { prefs ->
            prefs[TRADE_CHART_FETCH_ARGUMENT_KEY] = Gson().toJson(argument)
        }
    }

    suspend fun saveChartSetting(setting: ChartTypeAndIndicatorSetting): Unit = withContext(Dispatchers.IO) {
        context.dataStore.edit { prefs ->
            prefs[TRADE_CHART_SETTING_KEY] = Gson().toJson(setting)
        }
    }

    /**
     * Emits again on every DataStore change, including changes to the other key, so collectors can
     * receive repeated equal values.
     */
    fun observeChartFetchArgument() = context.dataStore.data.map {
        val json = it[TRADE_CHART_FETCH_ARGUMENT_KEY]
        return@map if (json == null) ChartFetchArgument() else try {
            Gson().fromJson(json, ChartFetchArgument::class.java)
        }
        catch (e: JsonSyntaxException) {
            ChartFetchArgument()
        }
    }

    fun observeChartSetting() = context.dataStore.data.map {
        val json = it[TRADE_CHART_SETTING_KEY]
        return@map if (json == null) ChartTypeAndIndicatorSetting() else try {
            Gson().fromJson(json, ChartTypeAndIndicatorSetting::class.java)
        }
        catch (e: JsonSyntaxException) {
            ChartTypeAndIndicatorSetting()
        }
    }

    companion object {
        /**
         * Because the delegate sits in the companion object, all ChartPreferences instances share
         * one store file.
         */
        private val Context.dataStore by preferencesDataStore(name="chart_preferences")

        /**
         * These names are what is persisted. Changing them leaves old values unreadable, and the
         * readers then return defaults.
         */
        private val TRADE_CHART_FETCH_ARGUMENT_KEY = stringPreferencesKey("TRADE_CHART_FETCH_ARGUMENT")
        private val TRADE_CHART_SETTING_KEY = stringPreferencesKey("TRADE_CHART_SETTING")
    }
}
