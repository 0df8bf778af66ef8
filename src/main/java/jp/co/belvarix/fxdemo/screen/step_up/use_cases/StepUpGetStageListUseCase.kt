/*
 * Requests the learning list asynchronously and, on a successful response with a body, refreshes
 * local data before handing that body to the caller. The refresh runs in a main-dispatcher
 * coroutine. Star totals for every menu and both levels replace the star table, and one
 * lock-dialog row is replaced with a reward link built from the member id. The play count is then
 * written to user preferences. successCallback is called only after all three writes finish;
 * failCallback, which may be null, is called on an error status or a request failure.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases

import app.extensions.appendMemberId
import app.extensions.log
import app.profile2.MemberStore
import app.remote.LearningRepository
import app.stepup.prefs.UserPreferencesRepository
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningList
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningListList
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialog
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogModel
import jp.co.belvarix.fxdemo.data.database.StepUpStar
import jp.co.belvarix.fxdemo.data.database.StepUpStarModel
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StepUpGetStageListUseCase(
    private val learningApiCallProvider: LearningRepository,
    private val stepUpStarModel: StepUpStarModel,
    private val stepUpLockDialogModel: StepUpLockDialogModel,
    private val userPreferences: UserPreferencesRepository,
) {
    private fun updateDatabase(
        response: LearningcontentsGetLearningList,
        successCallback: (LearningcontentsGetLearningList) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // 再生速度を取得し、Userpref へ反映
            val speed = response.playCount.toIntOrNull() ?: 0

            updateStarDb(response.list)

            updateLockDialogDb(
                response.rewardBankId,
                response.rewardImg,
                response.rewardLink,
                response.serviceName
            )

            updateUserPreferences(speed)

            successCallback(response)
        }
    }

    private suspend fun updateLockDialogDb(
        rewardBankId: String,
        rewardImg: String,
        rewardLink: String,
        serviceName: String
    ) {
        // The stored cvLink is this member-id link followed by _stepup_ and the reward bank id, so
        // bank id 12 gives a link ending in _stepup_12.
        val updatedLink = rewardLink.appendMemberId(MemberStore.getInstance().getMemberId().toString())

        /**
         * 配信 IDを使ってリワードリンクをカスタム
         * */
        stepUpLockDialogModel.deleteThenInsert(
            StepUpLockDialog(
                serviceName = serviceName,
                cvLink = "${updatedLink}_stepup_${rewardBankId}",
                cvImage = rewardImg
            )
        )
    }

    /**
     * Each list entry yields two rows, NORMAL then HARD, so n menus give 2n rows.
     */
    private suspend fun updateStarDb(list: List<LearningcontentsGetLearningListList>) {
        val starList = mutableListOf<StepUpStar>()

        list.forEach {
            // Each star field adds its integer value, and non-numeric text adds 0; "1", "1", ""
            // totals 2, which the hard-level check treats as short of three.
            var starCount = it.star1.toIntOrNull() ?: 0
            starCount += it.star2.toIntOrNull() ?: 0
            starCount += it.star3.toIntOrNull() ?: 0
            starList.add(
                StepUpStar(
                    learningContentsMenuId = it.learningContentsMenuId,
                    difficultLevel = StepUpDifficultLevel.NORMAL,
                    starCount = starCount
                )
            )

            // starCount is reset here rather than added to, so the hard total never includes the
            // normal stars.
            starCount = it.star1Hard.toIntOrNull() ?: 0
            starCount += it.star2Hard.toIntOrNull() ?: 0
            starCount += it.star3Hard.toIntOrNull() ?: 0
            starList.add(
                StepUpStar(
                    learningContentsMenuId = it.learningContentsMenuId,
                    difficultLevel = StepUpDifficultLevel.HARD,
                    starCount = starCount
                )
            )
        }
        /**
         * スターの情報を更新
         * */
        stepUpStarModel.deleteAllThenInsert(starList)
    }

    private suspend fun updateUserPreferences(speed: Int) {
        userPreferences.setStepUpPlayCount(speed)
    }

    private val TAG = "StepUpGetStageListUseCase"

    /**
     * Fetches the stage list and stores stars, lock dialog and preferences before calling back.
     */
    fun fetchStageList(
        successCallback: (LearningcontentsGetLearningList) -> Unit,
        failCallback: (() -> Unit)? = null,
    ) {
        // onResponse handles every HTTP status, while onFailure handles only exceptions raised
        // while sending the request or reading its response.
        learningApiCallProvider.getLearningList().enqueue(object : Callback<LearningcontentsGetLearningList> {
            override fun onResponse(
                call: Call<LearningcontentsGetLearningList>,
                response: Response<LearningcontentsGetLearningList>,
            ) {
                if (response.isSuccessful) {
                    log(TAG, "success")
                    val result = response.body()
                    if (result != null) {
                        updateDatabase(result, successCallback)
                    }
                } else {
                    // errorBody().string() reads the body through, so it is read just once, after
                    // the callback.
                    failCallback?.invoke()
                    log(TAG, response.errorBody()?.string() ?: "")
                }
            }

            override fun onFailure(call: Call<LearningcontentsGetLearningList>, t: Throwable) {
                failCallback?.invoke()
                log(TAG, t.toString())
            }
        })
    }
}
