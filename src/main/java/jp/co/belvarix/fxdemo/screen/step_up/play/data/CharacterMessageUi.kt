package jp.co.belvarix.fxdemo.screen.step_up.play.data

/**
 * キャラクター吹き出しメッセージデータ
 *
 * @property dialogId       会話ID
 * @property message1       メッセージ1
 * @property message2       メッセージ2
 */
data class CharacterMessageUi(
	val dialogId: String,
	val message1: String,
	val message2: String? = null,
)
