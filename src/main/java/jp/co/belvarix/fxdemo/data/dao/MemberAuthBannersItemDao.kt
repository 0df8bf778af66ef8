package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * バナー・キャンペーン等の表示設定
 */
data class MemberAuthBannersItemDao(
    @SerializedName("adbanners_id")
    val adbannersId: String? = null,
    @SerializedName("newsimg")
    val newsimg: String? = null,
    @SerializedName("newsurl")
    val newsurl: String? = null,
    @SerializedName("mangaimg")
    val mangaimg: String? = null,
    @SerializedName("create_date")
    val createDate : String? = null,
    @SerializedName("mail_img")
    val mailImg : String? = null,
    @SerializedName("mail_link")
    val mailLink : String? = null,
    @SerializedName("cv_life1_bank")
    val cvLife1Bank : String? = null,
    @SerializedName("cv_life1_img")
    val cvLife1Img : String? = null,
    @SerializedName("cv_life1_link")
    val cvLife1Link : String? = null,
    @SerializedName("cv_life2_bank")
    val cvLife2Bank : String? = null,
    @SerializedName("cv_life2_img")
    val cvLife2Img : String? = null,
    @SerializedName("cv_life2_link")
    val cvLife2Link : String? = null,
    @SerializedName("cv_pair1_bank")
    val cvPair1Bank : String? = null,
    @SerializedName("cv_pair1_img")
    val cvPair1Img : String? = null,
    @SerializedName("cv_pair1_link")
    val cvPair1Link : String? = null,
    @SerializedName("cv_pair2_bank")
    val cvPair2Bank : String? = null,
    @SerializedName("cv_pair2_img")
    val cvPair2Img : String? = null,
    @SerializedName("cv_pair2_link")
    val cvPair2Link : String? = null,
    @SerializedName("shirase_img")
    val shiraseImg : String? = null,
    @SerializedName("shirase_text")
    val shiraseText : String? = null,
    @SerializedName("shirase_link")
    val shiraseLink : String? = null,
    @SerializedName("trademinusd")
    val trademinusd : String? = null,
    @SerializedName("show_channel")
    val showChannel : Int? = null,
    @SerializedName("convqa_days")
    val convqaDays : String? = null,
    @SerializedName("convqa_gift")
    val convqaGift : String? = null,
    @SerializedName("convqa_enable")
    val convqaEnable : String? = null,
    @SerializedName("convqa_img")
    val convqaImg : String? = null,
    @SerializedName("docqa_days")
    val docqaDays : String? = null,
    @SerializedName("docqa_gift")
    val docqaGift : String? = null,
    @SerializedName("docqa_enable")
    val docqaEnable : String? = null,
    @SerializedName("docqa_img")
    val docqaImg : String? = null,
    @SerializedName("app_minversion_a")
    val appMinVersion : String? = null,
    @SerializedName("trade_minversion")
    val tradeMinVersion : String? = null,
    @SerializedName("xcol_img")
    val xcolImg : String? = null,
    @SerializedName("xcol_url")
    val xcolUrl : String? = null,
    @SerializedName("xcol_title")
    val xcolTitle : String? = null,
    @SerializedName("sim_img")
    val simImg : String? = null,
    @SerializedName("sim_title")
    val simTitle : String? = null,
    @SerializedName("sim_url")
    val simUrl : String? = null,
    @SerializedName("nocvqa_img")
    val nocvqaImg : String? = null,
    @SerializedName("nocvqa_days")
    val nocvqaDays : String? = null,
    @SerializedName("qgame_result_thumb_img")
    val qgameResultThumbImg : String? = null,
    @SerializedName("qgame_result_thumb_link")
    val qgameResultThumbLink : String? = null,
    @SerializedName("qgame_game_topbanner_img")
    val qgameGameTopbannerImg : String? = null,
    @SerializedName("convqa_enable_popup")
    val convqaEnablePopup : String? = null,
    @SerializedName("convqa_enable_mission")
    val convqaEnableMission : String? = null,
    @SerializedName("convqa_enable_profile")
    val convqaEnableProfile : String? = null,
    @SerializedName("convqa_enable_tradebtn")
    val convqaEnableTradebtn : String? = null,
    @SerializedName("rank_update_date")
    val rankUpdateDate : String? = null,
    @SerializedName("choco_event_start")
    val chocoEventStart : String? = null,
    @SerializedName("choco_event_end")
    val chocoEventEnd : String? = null,
    @SerializedName("learning_contents_reward_img")
    val learningContentsRewardImg : String? = null,
    @SerializedName("rankbutton_a")
    val rankbuttonA : String? = null,
    @SerializedName("rankbutton_img_a")
    val rankbuttonImageA : String? = null,
    @SerializedName("rankbutton_link_a")
    val rankbuttonLinkA : String? = null,
    @SerializedName("rankbutton_b")
    val rankbuttonB : String? = null,
    @SerializedName("rankbutton_img_b")
    val rankbuttonImageB : String? = null,
    @SerializedName("rankbutton_link_b")
    val rankbuttonLinkB : String? = null,
    @SerializedName("stepup_hard_stage_enable")
    val stepupHardStageEnable : String? = null,
    @SerializedName("stepup_open_start")
    val stepupOpenStart : String,
    @SerializedName("stepup_open_end")
    val stepupOpenEnd : String,
    @SerializedName("campaign_start_at")
    val campaignStart: String? = null,
    @SerializedName("campaign_end_at")
    val campaignEnd: String? = null,
    @SerializedName("campaign_condition")
    val campaignCondition: String? = null,
    @SerializedName("campaign_number_of_times")
    val campaignNumberOfTimes: Int? = null,
    @SerializedName("campaign_achieved_icon")
    val campaignAchievedIcon: String? = null,
    @SerializedName("campaign_achieved_screen")
    val campaignAchievedScreen: String? = null,
    @SerializedName("campaign_unachieved_icon")
    val campaignUnachievedIcon: String? = null,
    @SerializedName("campaign_unachieved_screen")
    val campaignUnachievedScreen: String? = null,
    @SerializedName("campaign_unconditional_icon")
    val campaignUnconditionalIcon: String? = null,
    @SerializedName("campaign_unconditional_screen")
    val campaignUnconditionalScreen: String? = null,
    @SerializedName("campaign_achieved_banner")
    val campaignAchievedBanner: String? = null,
    @SerializedName("campaign_achieved_banner_screen")
    val campaignAchievedBannerScreen: String? = null,
    @SerializedName("campaign_unachieved_banner")
    val campaignUnAchievedBanner: String? = null,
    @SerializedName("campaign_unachieved_banner_screen")
    val campaignUnAchievedBannerScreen: String? = null,
    @SerializedName("campaign_unconditional_banner")
    val campaignUnconditionalBanner: String? = null,
    @SerializedName("campaign_unconditional_banner_screen")
    val campaignUnConditionalBannerScreen: String? = null,
    @SerializedName("help_link_macd")
    val helpLinkMacd: String? = null,
    @SerializedName("help_link_rsi")
    val helpLinkRsi: String? = null,
    @SerializedName("help_link_bollinger")
    val helpLinkBollinger: String? = null,
    @SerializedName("help_link_sma")
    val helpLinkSma: String? = null,
    @SerializedName("help_link_ichimoku")
    val helpLinkIchimoku: String? = null,
    @SerializedName("chartbar_banner_url")
    val chartBarBannerUrl: String? = null,
    @SerializedName("chartbar_goto")
    val chartBarGoto: String? = null,
    @SerializedName("chartbar_goto_url")
    val chartBarGotoUrl: String? = null,
    @SerializedName("chartbar_start_at")
    val chartBarStartAt: String? = null,
    @SerializedName("chartbar_end_at")
    val chartBarEndAt: String? = null,
    @SerializedName("tradehistory_banner_url")
    val tradeHistoryBannerUrl: String? = null,
    @SerializedName("tradehistory_goto")
    val tradeHistoryGoto: String? = null,
    @SerializedName("tradehistory_goto_url")
    val tradeHistoryGotoUrl: String? = null,
    @SerializedName("tradehistory_start_at")
    val tradeHistoryStartAt: String? = null,
    @SerializedName("tradehistory_end_at")
    val tradeHistoryEndAt: String? = null,
    @SerializedName("currencyselect_banner_url")
    val currencySelectBannerUrl: String? = null,
    @SerializedName("currencyselect_goto")
    val currencySelectGoto: String? = null,
    @SerializedName("currencyselect_goto_url")
    val currencySelectGotoUrl: String? = null,
    @SerializedName("currencyselect_start_at")
    val currencySelectStartAt: String? = null,
    @SerializedName("currencyselect_end_at")
    val currencySelectEndAt: String? = null,
)
