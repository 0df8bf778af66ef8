/*
 * Copies one member auth response into local storage: preferences, step-up settings and their
 * event window, the theme campaign, the profile-tab mission campaign, medal unlock statuses,
 * banner help links and the turkey-pair flag. sync starts a coroutine on the main dispatcher and
 * calls the private writers one after another in a fixed order, each finishing its suspending
 * writes before the next begins. Several writers delete the old rows before inserting, so those
 * tables hold only the latest response.
 */
package app.campaign

import app.core.DateUtils
import app.stepup.prefs.AppSharedPreferences
import app.stepup.prefs.CampaignRepository
import app.stepup.prefs.UserPreferencesRepository
import app.di3.ReadStateUpdater
import app.theme.ThemeCampaignTypes
import giveaway.GiveAwayStateUpdater
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao
import jp.co.belvarix.fxdemo.data.database.Banner
import jp.co.belvarix.fxdemo.data.database.BannerDao
import jp.co.belvarix.fxdemo.data.database.Campaign
import jp.co.belvarix.fxdemo.data.database.CampaignModel
import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaign
import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaignModel
import jp.co.belvarix.fxdemo.data.database.ProfileTabMission
import jp.co.belvarix.fxdemo.data.database.StepUpEvent
import jp.co.belvarix.fxdemo.data.database.StepUpEventModel
import jp.co.belvarix.fxdemo.data.database.StepUpEventType
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatus
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatusModel
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemberAuthSyncer(
    private val userPreferences: UserPreferencesRepository,
    private val appSharedPref: AppSharedPreferences,
    private val stepUpMedalUnlockStatusModel: StepUpMedalUnlockStatusModel,
    private val stepUpEventModel: StepUpEventModel,
    private val campaignModel: CampaignModel,
    private val bannerDao: BannerDao,
    private val profileTabCampaignModel: ProfileTabCampaignModel,
    private val giveAwayCampaignPreferences: CampaignRepository,
    private val updateGiveAwayEventStateUseCase: GiveAwayStateUpdater,
    private val dateTimeUtils: DateUtils,
    private val markStudyAsCompletedWhenTurkeyPairHasUnlockedUseCase: ReadStateUpdater,
) {

    /**
     * Returns before any writing happens; inside the coroutine the steps run sequentially, so an
     * exception in one step stops every step after it.
     */
    fun sync(response: MemberAuthCollectionDao) {
        CoroutineScope(Dispatchers.Main).launch {
            applyStepUpSettings(response)
            saveCampaign(response)
            invokeSaveMissions(response)
            invokeSaveMedals(response)
            invokeSaveBanner(response)
            markTurkeyPairUnlocked(response.member.convPair2)
        }
    }

    /**
     * A missing id falls back to "1" and each missing help link to an empty string, so the banner
     * row always has non-null values.
     */
    private suspend fun invokeSaveBanner(memberAuthCollectionDao: MemberAuthCollectionDao) {
        bannerDao.deleteThenInsertAllTransaction(
            Banner(
                memberAuthCollectionDao.banners.adbannersId ?: "1",
                memberAuthCollectionDao.banners.helpLinkMacd ?: "",
                memberAuthCollectionDao.banners.helpLinkRsi ?: "",
                memberAuthCollectionDao.banners.helpLinkBollinger ?: "",
                memberAuthCollectionDao.banners.helpLinkSma ?: "",
                memberAuthCollectionDao.banners.helpLinkIchimoku ?: ""
            )
        )
    }

    /**
     * Null start, end and condition become empty strings and a null count becomes 0, while
     * campaignStart and campaignEnd receive the same raw values, so those two stay null when
     * absent; the icon, screen and banner fields pass through unchanged.
     */
    private suspend fun saveCampaign(memberAuthCollection: MemberAuthCollectionDao) {
        val campaign = Campaign(
            id = ThemeCampaignTypes.current(),
            start = memberAuthCollection.banners.campaignStart ?: "",
            end = memberAuthCollection.banners.campaignEnd ?: "",
            condition = memberAuthCollection.banners.campaignCondition ?: "",
            numberOfTimes = memberAuthCollection.banners.campaignNumberOfTimes ?: 0,
            achievedIcon = memberAuthCollection.banners.campaignAchievedIcon,
            achievedScreen = memberAuthCollection.banners.campaignAchievedScreen,
            achievedBanner = memberAuthCollection.banners.campaignAchievedBanner,
            achievedBannerScreen = memberAuthCollection.banners.campaignAchievedBannerScreen,
            unAchievedBanner = memberAuthCollection.banners.campaignUnAchievedBanner,
            unAchievedBannerScreen = memberAuthCollection.banners.campaignUnAchievedBannerScreen,
            campaignStart = memberAuthCollection.banners.campaignStart,
            campaignEnd = memberAuthCollection.banners.campaignEnd,
            unachievedIcon = memberAuthCollection.banners.campaignUnachievedIcon,
            unachievedScreen = memberAuthCollection.banners.campaignUnachievedScreen,
            unconditionalIcon = memberAuthCollection.banners.campaignUnconditionalIcon,
            unconditionalScreen = memberAuthCollection.banners.campaignUnconditionalScreen,
            unconditionalBanner = memberAuthCollection.banners.campaignUnconditionalBanner,
            unconditionalBannerScreen = memberAuthCollection.banners.campaignUnConditionalBannerScreen,
        )
        campaignModel.insert(campaign)
        // Called only after the campaign insert has finished.
        updateGiveAwayEventStateUseCase.updateState()
    }

    /**
     * Three outcomes: a null missionCampaign clears all stored campaign data, a null result from
     * fromDto leaves stored data untouched, otherwise the campaign and its missions are inserted.
     */
    private suspend fun invokeSaveMissions(response: MemberAuthCollectionDao) {
        if (response.missionCampaign == null) {
            profileTabCampaignModel.deleteAllCampaignData()
            return
        }

        // Returning here skips the delete above, so previously stored campaign data survives a
        // response that fromDto rejects.
        val campaign =
            ProfileTabCampaign.fromDto(
                dto = response.missionCampaign,
                dateTimeUtils,
            ) ?: return

        // Each mission is tied to the new campaign's id; a null missions list yields an empty list
        // to insert.
        val missions =
            response.missionCampaign.missions
                ?.map { missionDto ->
                    ProfileTabMission.fromDto(
                        campaign.id,
                        missionDto
                    )
                }
                .orEmpty()

        profileTabCampaignModel.insertCampaign(campaign)
        profileTabCampaignModel.insertAllMission(missions)

    }

    private suspend fun invokeSaveMedals(memberAuthCollectionDao: MemberAuthCollectionDao) {
        // A medal counts as unlocked only when getStatus is exactly "1"; "0", "" or " 1" all give
        // false.
        val medals = memberAuthCollectionDao.learningContentsMedals.map {
            StepUpMedalUnlockStatus(
                chartType = StepUpChartType.fromString(it.chartType),
                isUnlocked = it.getStatus == "1"
            )
        }
        // The list is built before deleting, and an empty response list leaves the table empty
        // after insertAll.
        stepUpMedalUnlockStatusModel.deleteAll()
        stepUpMedalUnlockStatusModel.insertAll(medals)
    }

    private suspend fun applyStepUpSettings(memberAuthCollectionDao: MemberAuthCollectionDao) {
        // An unparsable memberId is stored as 0, for example "42" gives 42 but "abc" gives 0.
        appSharedPref.setMemberId(memberAuthCollectionDao.memberId.toIntOrNull() ?: 0)

        // Open is judged against the current time, while the same start and end are also stored
        // unchanged in the event inserted below.
        val isStepUpOpen = dateTimeUtils.isNowInRange(
            memberAuthCollectionDao.banners.stepupOpenStart,
            memberAuthCollectionDao.banners.stepupOpenEnd,
        )
        // learningContentsOpen is compared as a number, so only the value 1 counts as open.
        val isLearningContentsOpen = memberAuthCollectionDao.learningContentsOpen == 1

        // The step-up stage counts as unlocked when either learning contents or step-up is open.
        // The premium unlock event follows step-up alone.
        userPreferences.setPremiumUnlockEvent(isStepUpOpen)
        // With learning contents open but step-up closed, the stage is unlocked while the premium
        // unlock event is false.
        userPreferences.setStepUpStageUnlocked(isLearningContentsOpen || isStepUpOpen)
        userPreferences.updateFlagB(isLearningContentsOpen)
        // Enabled only when the flag string is exactly "1".
        userPreferences.setHardStageEnabled(
            memberAuthCollectionDao.banners.stepupHardStageEnable == "1"
        )

        // The user level is set only when level parses as an Int, so a bad value keeps the stored
        // level.
        memberAuthCollectionDao.member.level.toIntOrNull()?.let {
            userPreferences.setUserLevel(it)
        }

        // The event is inserted with the raw window whether or not now falls inside it.
        stepUpEventModel.insert(
            StepUpEvent(
                StepUpEventType.PREMIUM_STAGE_UNLOCK_EVENT,
                start = memberAuthCollectionDao.banners.stepupOpenStart,
                end = memberAuthCollectionDao.banners.stepupOpenEnd
            )
        )
    }

    private suspend fun markTurkeyPairUnlocked(convPair2: String) {
        // The flag is true only for "1"; the raw string, not the boolean, goes to markAllRead.
        appSharedPref.setTurkeyPairUnlockedSent(convPair2 == "1")
        markStudyAsCompletedWhenTurkeyPairHasUnlockedUseCase.markAllRead(convPair2)
    }
}
