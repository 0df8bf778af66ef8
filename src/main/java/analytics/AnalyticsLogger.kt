/*
 * Sends the app's usage events to Firebase Analytics, mostly by building a Bundle of named
 * parameters and passing it to logEvent. Several methods fill in a format template from a
 * UiElementId, AnalyticsScreen or DialogTrigger, and fall back to the raw template if formatting
 * fails. Trade events share logTradeOrder, which fixes the currency, lot, side and rate fields.
 * The suspend methods read and set flags in UserPreferencesRepository so that some events fire
 * only once per user. The ranking events add values read from RemoteConfigManager.
 */
package analytics

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.core.RemoteConfigManager
import java.math.BigDecimal
import java.util.IllegalFormatException
import jp.co.belvarix.fxdemo.activity.MainActivity
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import app.profile2.TradePanel
import app.stepup.prefs.UserPreferencesRepository
import tab.MainTab
import app.trade.OrderType
import app.trade.Side

class AnalyticsLogger(
  private val firebaseAnalytics: FirebaseAnalytics,
  private val userPreferences: UserPreferencesRepository,
  private val remoteConfigUtils: RemoteConfigManager,
) {
  /**
   * Maps each footer tab to the Japanese label sent as button_name. Because the when has no else
   * branch, adding a MainTab value makes this fail to compile until the new value gets a label.
   */
  fun logFooterTap(mainTab: MainTab) {
    val tab = when (mainTab) {
      MainTab.TRADE -> "デモトレード"
      MainTab.STUDY -> "FX基礎入門"
      MainTab.RANKING -> "FX口座比較"
      MainTab.NEWS -> "ニュース"
      MainTab.MY_PAGE -> "プロフィール"
    }
    val bundle = Bundle().apply {
      putString("button_name", tab)
    }
    logEvent("footer_tap", bundle)
  }

  /**
   * Calls refreshCurrentFragment only when the activity is a MainActivity. A null or any other
   * activity does nothing.
   */
  fun refreshMainActivity(activity: FragmentActivity?) {
    if (activity is jp.co.belvarix.fxdemo.activity.MainActivity)
      activity.refreshCurrentFragment()
  }

  /**
   * A null id is ignored; otherwise the number is passed as text, so 42 becomes "42".
   */
  fun setUserIdFromInteger(userId: Int?) {
    userId?.let {
      setUserId(userId.toString())
    }
  }

  /**
   * Skips blank ids and the literal "0", so those never replace a user id already set in Firebase.
   */
  fun setUserId(userId: String) {
    if (!userId.isBlank() && userId != "0") {
      firebaseAnalytics.setUserId(userId)
    }
  }

  fun logCompleteOrder(
    currencyFrom: String,
    currencyTo: String,
    lot: Int,
    orderType: Side,
    rate: BigDecimal
  ) {
    logTradeOrder(
      "complete_order",
      joinCurrencyPair(currencyFrom, currencyTo),
      lot,
      orderType,
      rate
    )
  }

  fun logExpiredOrder(
    currencyFrom: String,
    currencyTo: String,
    lot: Int,
    orderType: Side,
    rate: BigDecimal
  ) {
    logTradeOrder(
      "expired_order",
      joinCurrencyPair(currencyFrom, currencyTo),
      lot,
      orderType,
      rate
    )
  }

  /**
   * Concatenates the two codes with no separator, for example "USD" and "JPY" give "USDJPY".
   */
  private fun joinCurrencyPair(currencyFrom: String?, currencyTo: String?): String =
    "$currencyFrom$currencyTo"

  fun logButton(buttonType: UiElementId) {
    logButtonFormatted(buttonType)
  }

  /**
   * With a subValue, the template is filled by String.format, so "%s" with "news" gives "news". If
   * the template does not fit the argument, IllegalFormatException is caught and the raw template
   * is logged.
   */
  fun logButtonFormatted(buttonType: UiElementId, subValue: String? = null) {
    val buttonName = subValue?.let {
      try {
        String.format(buttonType.value, it)
      } catch (e: IllegalFormatException) {
        buttonType.value
      }
    } ?: buttonType.value
    val bundle = Bundle().apply {
      putString("button_name", buttonName)
    }
    logEvent("button_tap", bundle)
  }

  fun logScreenViewEvent(screenViewType: AnalyticsScreen) {
    logScreenViewFormatted(screenViewType)
  }

  /**
   * Uses the same template fallback as logButtonFormatted. This method calls
   * firebaseAnalytics.logEvent directly rather than going through logEvent.
   */
  fun logScreenViewFormatted(
    screenViewType: AnalyticsScreen,
    subValue: String? = null
  ) {
    val screenViewName =
      subValue?.let {
        try {
          String.format(screenViewType.screenName, it)
        } catch (e: IllegalFormatException) {
          screenViewType.screenName
        }
      } ?: screenViewType.screenName
    val bundle = Bundle().apply {
      putString("screen_name", screenViewName)
    }
    firebaseAnalytics.logEvent("screen_view", bundle)
  }

  fun logTabChange(tabType: ProfileTopEvent) {
    val bundle = Bundle().apply {
      putString("tab_name", tabType.tabName)
    }
    logEvent("change_tab", bundle)
  }

  fun logMarketingPopup(marketingId: String) {
    val bundle = Bundle().apply {
      putString("popup_name", marketingId)
    }
    logEvent("show_popup", bundle)
  }

  /**
   * Suspends because it reads and writes the first-trade flag in UserPreferencesRepository.
   */
  suspend fun logDemoTradeFinish(
    currency: String,
    lotSizeText: String?,
    profit: Long,
    tradeMode: OrderType,
    isLossCut: Boolean,
    lossCutLotSize: Int
  ) {
    // A loss cut takes precedence over the sign of profit. A profit of exactly 0 is reported as a
    // loss.
    val profitResult: String = if (isLossCut) {
      "損切"
    } else if (profit > 0) {
      "勝ち"
    } else {
      "負け"
    }
    // Gives the magnitude used for loss_amount, for example -1200 becomes 1200. The amount field
    // still carries the signed value.
    val profitAbs = if (profit < 0) -1 * profit else profit
    val bundle = Bundle().apply {
      putString("currency", currency)
      putString("lot", lotSizeText)
      putString("result", profitResult)
      putLong("amount", profit)
      // The loss_cut and loss_amount fields are present only on loss-cut trades.
      if (isLossCut) {
        putString("loss_cut", lossCutLotSize.toString())
        putString("loss_amount", profitAbs.toString())
      }
    }

    // 初回トレードはフラグを立てて初回用のイベントを送る
    val event: String =
      if (userPreferences.readStage("ANALYTIC_IS_FIRST_TRADE")) {
        when (tradeMode) {
          OrderType.MARKET_PRICE_ORDER -> "demotrade_finish_easy"
          OrderType.LIMIT_PRICE_ORDER -> "demotrade_finish_limited"
        }
      } else {
        // The flag is written before the event is sent, so every later call takes the
        // mode-specific branch and only the first trade is logged as demotrade_finish_first.
        userPreferences.updateString("ANALYTIC_IS_FIRST_TRADE")
        "demotrade_finish_first"
      }

    logEvent(event, bundle)
  }

  fun logChartView(econEventName: String) {
    val bundle = Bundle().apply {
      putString("button_name", econEventName)
    }
    logEvent("view_chart", bundle)
  }

  fun logChartFormatChange(analyticChartType: ChartType2) {
    val bundle = Bundle().apply {
      putString("button_name", analyticChartType.value)
    }
    logEvent("change_format", bundle)
  }

  /**
   * Sends the study-complete event only while the flag is unset, then sets it, so repeat
   * completions are not logged.
   */
  suspend fun logStudyCompletion() {
    if (!userPreferences.readStage("ANALYTIC_IS_COMPLETE_ANY_STUDY")) {
      userPreferences.updateString("ANALYTIC_IS_COMPLETE_ANY_STUDY")
      logEvent(TrackingEvent.TRACKING_EVENT_COMPLETE_STUDY.value)
    }
  }

  /**
   * Every event-sending method here except logScreenViewFormatted goes through this method. A null
   * bundle sends the event with no parameters.
   */
  fun logEvent(
    eventName: String,
    bundle: Bundle? = null,
  ) {
    firebaseAnalytics.logEvent(eventName, bundle)
  }


  fun logBanner(eventName: String, bannerName: String?) {
    val bundle = Bundle().apply {
      putString("banner_name", bannerName)
    }

    logEvent(eventName, bundle)
  }

  fun logServiceLink(
    serviceName: String,
    originalScreenName: String,
  ) {
    val bundle = Bundle().apply {
      putString("service_name", serviceName)
      putString("original_screen_name", originalScreenName)
    }
    logEvent("cv_link", bundle)
  }

  /**
   * The title is sent as screen_name, and the screenName argument is sent as "from".
   */
  fun logScreenTitle(screenName: String, title: String) {
    val bundle = Bundle().apply {
      putString("screen_name", title)
      putString("from", screenName)
    }

    logEvent("screen_view", bundle)
  }


  fun logPopupTap(popupName: String) {
    val bundle = Bundle().apply {
      putString("popup_name", popupName)
    }
    logEvent("tap_popup", bundle)
  }

  /**
   * Sends the event name with no parameters.
   */
  fun logCustomEvent(customEventType: TrackingEvent) {
    logEvent(customEventType.value)
  }


  /**
   * ステップアップチェンジ
   */
  fun logStepUpTradeFinish(
    stageName: String,
    result: String,
    amount: String,
    level: StepUpDifficultLevel,
  ) {
    // Every field is sent as a string, including amount, and type comes from the level's value.
    val bundle = Bundle().apply {
      putString("stage_name", stageName)
      putString("result", result)
      putString("amount", amount)
      putString("type", level.value)
    }

    logEvent("stepuptrade_finish", bundle)
  }

  /**
   * ステップアップメダル
   */
  fun logStepUpMedal(stageName: String, difficultLevel: StepUpDifficultLevel) {
    val bundle = Bundle().apply {
      putString("stage_name", stageName)
      putString("type", difficultLevel.value)
    }
    logEvent("stepup_medal", bundle)
  }

  /**
   * ステップアップレワード
   */
  fun logStepUpReward(rewardName: String) {
    val bundle = Bundle().apply {
      putString("reward_name", rewardName)
    }

    logEvent("stepup_reward", bundle)
  }

  /**
   * ステップアップチェンジトレイド開始
   */
  fun logStepUpTradeStart(stageName: String, level: StepUpDifficultLevel) {
    val bundle = Bundle().apply {
      putString("stage_name", stageName)
      putString("type", level.value)
    }

    logEvent("stepuptrade_start", bundle)

  }

  /**
   * ヒントタップ
   */
  fun logHintTap(hintType: TradeParameter) {
    val bundle = Bundle().apply {
      putString("button_name", hintType.value)
    }
    logEvent("hint_tap", bundle)
  }

  /**
   * デモトレード注文
   */
  fun logTrade(
    currencyFrom: String,
    currencyTo: String,
    lot: Int,
    orderType: Side,
    rate: BigDecimal,
    tradeMode: OrderType,
    isLossCut: Boolean,
    lossCutLot: Int,
    maxLoss: String,
  ) {
    // The mode picks the event name, and the remaining arguments, including the loss-cut details,
    // go to logTradeOrder.
    val event = when (tradeMode) {
      OrderType.MARKET_PRICE_ORDER -> "easy_order"
      OrderType.LIMIT_PRICE_ORDER -> "limited_order"
    }
    logTradeOrder(
      event,
      joinCurrencyPair(currencyFrom, currencyTo),
      lot,
      orderType,
      rate,
      isLossCut,
      lossCutLot,
      maxLoss
    )
  }

  /**
   * The defaults mean that complete_order and expired_order, which omit the last three arguments,
   * never carry loss-cut fields.
   */
  private fun logTradeOrder(
    event: String, currency: String, lot: Int,
    orderType: Side, rate: BigDecimal, isLossCut: Boolean = false,
    lossCutLot: Int = 0, maxLoss: String = ""
  ) {
    // BID is logged as 売り (sell) and ASK as 買い (buy).
    val side = when (orderType) {
      Side.BID -> "売り"
      Side.ASK -> "買い"
    }
    // Rounds half-up to three decimals and pads if needed, so 145.12351 becomes "145.124" and 1.2
    // becomes "1.200".
    val rateText = rate.setScale(3, BigDecimal.ROUND_HALF_UP).toString()
    val bundle = Bundle().apply {
      putString("currency", currency)
      putString("lot", lot.toString())
      putString("buy_sell", side)
      putString("rate", rateText)
      // Both loss-cut fields are added only when isLossCut is true.
      if (isLossCut) {
        putString("loss_cut", lossCutLot.toString())
        putString("maximum_loss", maxLoss)
      }
    }
    logEvent(event, bundle)
  }

  /**
   * レベルアップ
   */
  fun logLevelUp(level: Int) {
    val bundle = Bundle().apply {
      putString("level", level.toString())
    }
    logEvent("level_up", bundle)
  }

  /**
   * ミッションクリア
   */
  fun logMissionClear(mission: Int) {
    val bundle = Bundle().apply {
      // Prefixes the number, so 3 is sent as "mission 3".
      putString("mission", "mission $mission")
    }
    logEvent("mission_clear", bundle)
  }

  fun logViewRanking(screen: BannerPlacement) {
    // The remote-config value is sent as type, so each ranking view records which variant was
    // shown.
    val type = remoteConfigUtils.rankingAbTest
    val bundle = Bundle().apply {
      putString("original_screen_name", screen.value)
      putString("type", type)
    }
    logEvent("view_ranking", bundle)
  }

  fun logAbTestRanking() {
    // Logs nothing unless TradePanel's isRankingAbTestEnabled is true.
    if (TradePanel.getInstance().isRankingAbTestEnabled) {
      val bundle = Bundle().apply {
        // Only "rank_a" counts as the existing variant (既存). Any other value, including an empty
        // one, is labelled 挑戦 (challenge).
        val description = if (remoteConfigUtils.rankingAbTestV3 == "rank_a") "既存" else "挑戦"
        putString("ab_test_fx4_ranking_v3", description)
      }
      logEvent("abtest", bundle)
    }
  }

  fun logGlossaryDetail(title: String) {
    val bundle = Bundle().apply {
      putString("button_name", title)
    }
    logEvent("glossary_detail", bundle)
  }

  fun logDialog(dialogType: DialogTrigger) {
    logDialogFormatted(dialogType)
  }

  /**
   * Uses the same format-with-fallback rule as logButtonFormatted, and sends the result as
   * popup_name in a show_popup event, the same event name that logMarketingPopup uses.
   */
  fun logDialogFormatted(
    dialogType: DialogTrigger, subName: String? = null
  ) {
    val name = subName?.let {
      try {
        String.format(dialogType.value, it)
      } catch (e: IllegalFormatException) {
        dialogType.value
      }
    } ?: dialogType.value

    val bundle = Bundle().apply {
      putString("popup_name", name)
    }

    logEvent("show_popup", bundle)
  }

  fun logScrollRate(scrollRate: String) {
    val bundle = Bundle().apply {
      putString("scroll_rate", scrollRate)
    }
    logEvent("scroll", bundle)
  }

  /**
   * The caller's bundle is sent unchanged, so the caller must supply button_name itself.
   */
  fun logButtonTapBundle(bundle: Bundle?) {
    logEvent("button_tap", bundle)
  }

  /**
   * A null columnName is passed to putString as null.
   */
  fun logButtonTapColumn(buttonName: String, columnName: String?) {
    val bundle = Bundle().apply {
      putString("button_name", buttonName)
      putString("column_name", columnName)
    }
    logEvent("button_tap", bundle)
  }

  /**
   * The caller's bundle is sent unchanged under screen_view, without the template handling of
   * logScreenViewFormatted.
   */
  fun logScreenView(bundle: Bundle?) {
    logEvent("screen_view", bundle)
  }

}
