/*
 * Turns stored per-article read states into study progress percentages. For each section page,
 * percentReadInSection counts the entries without a header configuration and how many of them are
 * marked read. loadStats runs this on the IO dispatcher, keeps the first four section values as
 * truncated integers and averages all sections with equal weight into the overall value of
 * StudyProgress.
 */
package app.di3

import app.article2.ArticleListLoader
import app.stepup.prefs.AppSharedPreferences
import com.longevitysoft.android.xml.plist.domain.Array as PlistArray
import com.longevitysoft.android.xml.plist.domain.Dict as PlistDict
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.ReadState
import app.study.StudyProgress

class ReadStatsLoader(
    private val appSharedPref: AppSharedPreferences
) {
    // 헤더가 아닌 항목 중 읽은 항목의 비율(%)
    private fun percentReadInSection(i: Int, page: PlistArray): Float {
        var read = 0
        var total = 0
        for (j in 0 until page.size) {
            val entry = page[j] as PlistDict
            if (entry.getConfiguration("header") == null) {
                if (appSharedPref.getKijiState(i, j) == ReadState.READ) read++
                total++
            }
        }
        // Example: 3 read out of 4 countable entries gives 75.0; with no countable entries, 0f/0
        // is NaN.
        return read.toFloat() / total * 100
    }

    suspend fun loadStats() = withContext(Dispatchers.IO) {
        val al = ArticleListLoader.getInstance()
        var totalPercentRead = 0f
        var percentRead = 0

        var percentPart1 = 0
        var percentPart2 = 0
        var percentPart3 = 0
        var percentPart4 = 0

        for (i in 0 until al.pages.size) {
            val page = al.pages[i] as PlistArray
            val sectionPercent = percentReadInSection(i, page)
            percentRead = sectionPercent.toInt()

            // Dividing before summing weighs each section equally, so sections at 75, 50, 100 and
            // 0 give 56.25, truncated to 56.
            totalPercentRead += (sectionPercent / al.pages.size)
            when (i) {
                0 -> percentPart1 = percentRead
                1 -> percentPart2 = percentRead
                2 -> percentPart3 = percentRead
                3 -> percentPart4 = percentRead
            }
        }

        StudyProgress(percentPart1, percentPart2, percentPart3, percentPart4, totalPercentRead.toInt())
    }
}
