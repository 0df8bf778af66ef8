/*
 * Room entity and Parcelable model for the step_up_lock_dialog table, holding a service name, a
 * link and an image value.
 */
package jp.co.belvarix.fxdemo.data.database

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because id is the primary key and defaults to 1, every row built without an explicit id shares
 * the same key.
 */
@Entity(tableName = "step_up_lock_dialog")
@Parcelize
data class StepUpLockDialog(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Int = 1,

    @ColumnInfo(name = "service_name")
    @SerializedName("service_name")
    val serviceName: String,

    @ColumnInfo(name = "cv_link")
    @SerializedName("cv_link")
    val cvLink: String,

    @ColumnInfo(name = "cv_image")
    @SerializedName("cv_image")
    val cvImage: String
): Parcelable
