/*
 * Holds a column banner built only from a DAO record and is not parcelable. Required fields use
 * !!, and the image prefers adImgNewVer over adImg.
 */
package jp.co.belvarix.fxdemo.data.model.news

import jp.co.belvarix.fxdemo.data.dao.MemberAuthXcolbannersDao

data class NewsColumnBanner(
    val id: String,
    val title: String,
    val linkUrl: String,
    val bannerImgUrl: String,
    val videoColumnId: Int?,
) {

    companion object {
        @JvmStatic
        fun fromDao(dto: MemberAuthXcolbannersDao): NewsColumnBanner {
            // This throws NullPointerException if the id, title or link is null, or if both image
            // fields are null.
            return NewsColumnBanner(
                dto.xcolumnBannersId!!,
                dto.adTitle!!,
                dto.adLink!!,
                dto.adImgNewVer ?: dto.adImg!!,
                dto.videoColumnId
            )
        }
    }
}
