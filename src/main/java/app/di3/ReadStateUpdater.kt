package app.di3

import app.article2.ArticleListLoader
import app.stepup.prefs.AppSharedPreferences
import com.longevitysoft.android.xml.plist.domain.Array as PlistArray
import com.longevitysoft.android.xml.plist.domain.Dict as PlistDict
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.ReadState

class ReadStateUpdater(private val appSharedPref: AppSharedPreferences) {
    suspend fun markAllRead(flag: String) = withContext(Dispatchers.IO) {
        // 사용자의 플래그가 "1"이고, 아직 markAllRead가 실행된 적이 없는 경우에만 실행
        if (flag == "1" && !appSharedPref.isAllStudyCompleted()) {
            val pages = ArticleListLoader.getInstance().pages

            for (sectionIndex in 0 until pages.size) {
                val page = pages[sectionIndex] as PlistArray

                for (articleIndex in 0 until page.size) {
                    val entry = page[articleIndex] as PlistDict
                    // 'header'가 없으면 (즉, 읽을 수 있는 기사) 읽음 처리
                    if (entry.getConfiguration("header") == null) {
                        // Indices count header entries too, so the stored keys match the positions
                        // ReadStatsLoader reads.
                        appSharedPref.setKijiState(sectionIndex, articleIndex, ReadState.READ)
                    }
                }
            }

            // 모든 기사 읽음 처리가 완료되었으므로 플래그를 설정
            appSharedPref.setAllStudyCompleted(true)
        }
    }
}
