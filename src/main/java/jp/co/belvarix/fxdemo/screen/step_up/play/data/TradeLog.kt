/*
 * Records one trade's side, profit and timestamp, and implements Parcelable so it can travel in an
 * Android Parcel.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.data

import android.os.Parcel
import android.os.Parcelable
import app.trade.Side

data class TradeLog(
  /**
   * 売・買
   */
  val orderType: Side,
  /**
   * 利益・損失
   */
  val profit: Long,
  val timestamp: Long,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order of side name, profit, then timestamp must match the read order in
   * createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(orderType.name)
    out.writeLong(profit)
    out.writeLong(timestamp)
  }

  companion object CREATOR : Parcelable.Creator<TradeLog> {
    override fun createFromParcel(parcel: Parcel): TradeLog {
      // Side.valueOf throws if the stored name matches no Side constant.
      return TradeLog(Side.valueOf(parcel.readString()!!), parcel.readLong(), parcel.readLong())
    }

    override fun newArray(size: Int): Array<TradeLog?> {
      return arrayOfNulls(size)
    }
  }
}
