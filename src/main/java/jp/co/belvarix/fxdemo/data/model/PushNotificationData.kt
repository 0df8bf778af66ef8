/*
 * Carries a push notification's display fields and makes them Parcelable so they can be passed
 * through a Parcel.
 */
package jp.co.belvarix.fxdemo.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * プッシュ通知の表示用データクラス.
 */
data class PushNotificationData(
  var title: String?, // タイトル
  var message: String?, // 表示するメッセージ
  val link: String?, // 開くリンク
  val adjust: String?, // Adjust属性
  val pushId: String?, // Push毎のID
  val memberId: String?
) :Parcelable
{
  override fun describeContents() = 0

  // Fields are written in declaration order and createFromParcel reads them back in that same
  // order; adding or reordering a field means changing both, or values land in the wrong
  // properties.
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(title)
    out.writeString(message)
    out.writeString(link)
    out.writeString(adjust)
    out.writeString(pushId)
    out.writeString(memberId)
  }

  companion object CREATOR : Parcelable.Creator<PushNotificationData> {
    override fun createFromParcel(parcel: Parcel) = PushNotificationData(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
    )

    /**
     * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int): Array<PushNotificationData?> = arrayOfNulls(size)
  }
}
