package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

/**
 * 会話情報（ダイアログ）
 *
 * @param createdAt 作成日時（yyyy-MM-dd hh:mm:ss）
 * @param dispEnd 吹き出し表示パターン①（レベル②の回答選択前）表示終了タイミング（0-100[%]）
 * @param dispEnd2 吹き出し表示パターン②（レベル②の回答選択後）表示終了タイミング（0-100[%]）
 * @param dispStart 吹き出し表示パターン①（レベル②の回答選択前）表示開始タイミング（0-100[%]）
 * @param dispStart2 吹き出し表示パターン②（レベル②の回答選択後）表示開始タイミング（0-100[%]）
 * @param enabled 使用可否フラグ（0:未使用、1:使用）
 * @param learningContentsDialoguesId 学習コンテンツダイアログID
 * @param learningContentsMenuId 学習コンテンツメニューID
 * @param stopFlg 実行中一時停止機能(1:使用、0:未使用)
 * @param text 吹き出し表示テキスト①（レベル②の回答選択前）
 * @param text2 吹き出し表示テキスト②（レベル②の回答選択後）
 * @param updatedAt 更新日時（yyyy-MM-dd hh:mm:ss）
 */
data class LearningcontentsGetLearningDataDialogue(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("disp_end")
    val dispEnd: String,
    @SerializedName("disp_end2")
    val dispEnd2: String?,
    @SerializedName("disp_start")
    val dispStart: String,
    @SerializedName("disp_start2")
    val dispStart2: String?,
    @SerializedName("enabled")
    val enabled: String,
    @SerializedName("learning_contents_dialogues_id")
    val learningContentsDialoguesId: String,
    @SerializedName("learning_contents_menu_id")
    val learningContentsMenuId: String,
    @SerializedName("stop_flg")
    val stopFlg: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text2")
    val text2: String?,
    @SerializedName("updated_at")
    val updatedAt: String
)
