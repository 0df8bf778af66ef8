package jp.co.belvarix.fxdemo.data.dao

import app.annotations.NameAlias

/**
 * バナー・キャンペーン等の表示設定
 */
data class MemberAuthBannersItemDao(
    @NameAlias("adbanners_id")
    val adbannersId: String? = null,
    @NameAlias("newsimg")
    val newsimg: String? = null,
    @NameAlias("newsurl")
    val newsurl: String? = null,
    @NameAlias("mangaimg")
    val mangaimg: String? = null,
    @NameAlias("create_date")
    val createDate : String? = null,
    @NameAlias("mail_img")
    val mailImg : String? = null,
    @NameAlias("mail_link")
    val mailLink : String? = null,
    @NameAlias("cv_life1_bank")
    val cvLife1Bank : String? = null,
    @NameAlias("cv_life1_img")
    val cvLife1Img : String? = null,
    @NameAlias("cv_life1_link")
    val cvLife1Link : String? = null,
    @NameAlias("cv_life2_bank")
    val cvLife2Bank : String? = null,
    @NameAlias("cv_life2_img")
    val cvLife2Img : String? = null,
    @NameAlias("cv_life2_link")
    val cvLife2Link : String? = null,
    @NameAlias("cv_pair1_bank")
    val cvPair1Bank : String? = null,
    @NameAlias("cv_pair1_img")
    val cvPair1Img : String? = null,
    @NameAlias("cv_pair1_link")
    val cvPair1Link : String? = null,
    @NameAlias("cv_pair2_bank")
    val cvPair2Bank : String? = null,
    @NameAlias("cv_pair2_img")
    val cvPair2Img : String? = null,
    @NameAlias("cv_pair2_link")
    val cvPair2Link : String? = null,
    @NameAlias("shirase_img")
    val shiraseImg : String? = null,
    @NameAlias("shirase_text")
    val shiraseText : String? = null,
    @NameAlias("shirase_link")
    val shiraseLink : String? = null,
    @NameAlias("trademinusd")
    val trademinusd : String? = null,
    @NameAlias("show_channel")
    val showChannel : Int? = null,
    @NameAlias("convqa_days")
    val convqaDays : String? = null,
    @NameAlias("convqa_gift")
    val convqaGift : String? = null,
    @NameAlias("convqa_enable")
    val convqaEnable : String? = null,
    @NameAlias("convqa_img")
    val convqaImg : String? = null,
    @NameAlias("docqa_days")
    val docqaDays : String? = null,
    @NameAlias("docqa_gift")
    val docqaGift : String? = null,
    @NameAlias("docqa_enable")
    val docqaEnable : String? = null,
    @NameAlias("docqa_img")
    val docqaImg : String? = null,
    @NameAlias("app_minversion_a")
    val appMinVersion : String? = null,
    @NameAlias("trade_minversion")
    val tradeMinVersion : String? = null,
    @NameAlias("xcol_img")
    val xcolImg : String? = null,
    @NameAlias("xcol_url")
    val xcolUrl : String? = null,
    @NameAlias("xcol_title")
    val xcolTitle : String? = null,
    @NameAlias("sim_img")
    val simImg : String? = null,
    @NameAlias("sim_title")
    val simTitle : String? = null,
    @NameAlias("sim_url")
    val simUrl : String? = null,
    @NameAlias("nocvqa_img")
    val nocvqaImg : String? = null,
    @NameAlias("qgame_result_thumb_img")
    val qgameResultThumbImg : String? = null,
    @NameAlias("qgame_result_thumb_link")
    val qgameResultThumbLink : String? = null,
    @NameAlias("qgame_game_topbanner_img")
    val qgameGameTopbannerImg : String? = null,
    @NameAlias("convqa_enable_popup")
    val convqaEnablePopup : String? = null,
    @NameAlias("convqa_enable_mission")
    val convqaEnableMission : String? = null,
    @NameAlias("convqa_enable_profile")
    val convqaEnableProfile : String? = null,
    @NameAlias("convqa_enable_tradebtn")
    val convqaEnableTradebtn : String? = null,
    @NameAlias("rank_update_date")
    val rankUpdateDate : String? = null,
    @NameAlias("choco_event_start")
    val chocoEventStart : String? = null,
    @NameAlias("choco_event_end")
    val chocoEventEnd : String? = null,
    @NameAlias("learning_contents_reward_img")
    val learningContentsRewardImg : String? = null,
    @NameAlias("rankbutton_a")
    val rankbuttonA : String? = null,
    @NameAlias("rankbutton_img_a")
    val rankbuttonImageA : String? = null,
    @NameAlias("rankbutton_link_a")
    val rankbuttonLinkA : String? = null,
    @NameAlias("rankbutton_b")
    val rankbuttonB : String? = null,
    @NameAlias("rankbutton_img_b")
    val rankbuttonImageB : String? = null,
    @NameAlias("rankbutton_link_b")
    val rankbuttonLinkB : String? = null,
    @NameAlias("stepup_hard_stage_enable")
    val stepupHardStageEnable : String? = null,
    @NameAlias("stepup_open_start")
    val stepupOpenStart : String,
    @NameAlias("stepup_open_end")
    val stepupOpenEnd : String,
    @NameAlias("campaign_start_at")
    val campaignStart: String? = null,
    @NameAlias("campaign_end_at")
    val campaignEnd: String? = null,
    @NameAlias("campaign_condition")
    val campaignCondition: String? = null,
    @NameAlias("campaign_number_of_times")
    val campaignNumberOfTimes: Int? = null,
    @NameAlias("campaign_achieved_icon")
    val campaignAchievedIcon: String? = null,
    @NameAlias("campaign_achieved_screen")
    val campaignAchievedScreen: String? = null,
    @NameAlias("campaign_unachieved_icon")
    val campaignUnachievedIcon: String? = null,
    @NameAlias("campaign_unachieved_screen")
    val campaignUnachievedScreen: String? = null,
    @NameAlias("campaign_unconditional_icon")
    val campaignUnconditionalIcon: String? = null,
    @NameAlias("campaign_unconditional_screen")
    val campaignUnconditionalScreen: String? = null,
    @NameAlias("campaign_achieved_banner")
    val campaignAchievedBanner: String? = null,
    @NameAlias("campaign_achieved_banner_screen")
    val campaignAchievedBannerScreen: String? = null,
    @NameAlias("campaign_unachieved_banner")
    val campaignUnAchievedBanner: String? = null,
    @NameAlias("campaign_unachieved_banner_screen")
    val campaignUnAchievedBannerScreen: String? = null,
    @NameAlias("campaign_unconditional_banner")
    val campaignUnconditionalBanner: String? = null,
    @NameAlias("campaign_unconditional_banner_screen")
    val campaignUnConditionalBannerScreen: String? = null,
    @NameAlias("help_link_macd")
    val helpLinkMacd: String? = null,
    @NameAlias("help_link_rsi")
    val helpLinkRsi: String? = null,
    @NameAlias("help_link_bollinger")
    val helpLinkBollinger: String? = null,
    @NameAlias("help_link_sma")
    val helpLinkSma: String? = null,
    @NameAlias("help_link_ichimoku")
    val helpLinkIchimoku: String? = null,
    @NameAlias("chartbar_banner_url")
    val chartBarBannerUrl: String? = null,
    @NameAlias("chartbar_goto")
    val chartBarGoto: String? = null,
    @NameAlias("chartbar_goto_url")
    val chartBarGotoUrl: String? = null,
    @NameAlias("chartbar_start_at")
    val chartBarStartAt: String? = null,
    @NameAlias("chartbar_end_at")
    val chartBarEndAt: String? = null,
    @NameAlias("tradehistory_banner_url")
    val tradeHistoryBannerUrl: String? = null,
    @NameAlias("tradehistory_goto")
    val tradeHistoryGoto: String? = null,
    @NameAlias("tradehistory_goto_url")
    val tradeHistoryGotoUrl: String? = null,
    @NameAlias("tradehistory_start_at")
    val tradeHistoryStartAt: String? = null,
    @NameAlias("tradehistory_end_at")
    val tradeHistoryEndAt: String? = null,
    @NameAlias("currencyselect_banner_url")
    val currencySelectBannerUrl: String? = null,
    @NameAlias("currencyselect_goto")
    val currencySelectGoto: String? = null,
    @NameAlias("currencyselect_goto_url")
    val currencySelectGotoUrl: String? = null,
    @NameAlias("currencyselect_start_at")
    val currencySelectStartAt: String? = null,
    @NameAlias("currencyselect_end_at")
    val currencySelectEndAt: String? = null,
)
