/*
 * Room DAO for banner_list: clears the table, upserts a row, swaps all rows for one banner in a
 * single transaction, and reads a row back.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BannerDao {

    /**
     * A row with the same adbanners_id is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(banner: Banner)

    @Query("DELETE FROM banner_list")
    suspend fun deleteAll()

    //トランザクションで処理をまとめる
    @Transaction
    suspend fun deleteThenInsertAllTransaction(banner: Banner) {
        // Deleting first leaves only the new banner.
        deleteAll()
        insert(banner)
    }

    @Query("SELECT * FROM banner_list")
    suspend fun getBanner(): Banner
}
