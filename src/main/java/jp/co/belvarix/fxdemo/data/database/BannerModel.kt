/*
 * Runs each BannerDao call on Dispatchers.IO so callers can do banner database work from any
 * coroutine context; results pass through unchanged.
 */
package jp.co.belvarix.fxdemo.data.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerModel(private val bannerDao: BannerDao) {

    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        bannerDao.deleteAll()
    }

    /**
     * Delegates so the delete and insert stay inside the DAO's single transaction.
     */
    suspend fun deleteThenInsertAllTransaction(banner: Banner) = withContext(Dispatchers.IO) {
        bannerDao.deleteThenInsertAllTransaction(banner)
    }

    suspend fun getBanner() = withContext(Dispatchers.IO) {
        bannerDao.getBanner()
    }

    suspend fun insert(banner: Banner) = withContext(Dispatchers.IO) {
        bannerDao.insert(banner)
    }
}
