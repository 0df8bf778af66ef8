/*
 * Maps a NewArticleBannersDao row onto the immutable banner model, copying fields one to one
 * except for the image.
 */
package jp.co.belvarix.fxdemo.data.model

import jp.co.belvarix.fxdemo.data.dao.NewArticleBannersDao

/**
 * コラム記事一覧上部に表示される広告枠.
 *
 * @param id: ID
 * @param title: タイトル
 * @param linkUrl: タップ時に開くURL
 * @param bannerImgUrl: 画像URLパス
 */
data class NewArticleBanner(val id: String, val title: String?, val linkUrl: String?, val bannerImgUrl: String?, val videoColumnId: Int?) {
    companion object {
        @JvmStatic
        fun fromDao(dto : NewArticleBannersDao): NewArticleBanner {
            // The newer image path wins when non-empty; otherwise adImg is used even if it is also
            // null or empty.
            return NewArticleBanner(
                    id = dto.newArticleBannersId,
                    title = dto.adTitle,
                    linkUrl = dto.adLink,
                    bannerImgUrl = if (!dto.adImgNewVer.isNullOrEmpty()) dto.adImgNewVer else dto.adImg,
                    videoColumnId = dto.videoColumnId
            )
        }
    }
}
