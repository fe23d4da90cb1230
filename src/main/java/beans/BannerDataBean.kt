/*
 * Holds one banner slide's image URL, title and optional click type and content, and hands the
 * title and image to the XBanner library through BaseBannerInfo.
 */
package beans

import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * 横向banner 加 点击跳转的bean
 */
data class BannerDataBean(

    var imageUrl: String,

    var title: String,

/**
 * 点击跳转类型
 */
var clickType: String? = null,
/**
 * 跳转内容
 */
var content: String? = null

) : BaseBannerInfo {
    override fun getXBannerTitle(): String {
        return title
    }

    /**
     * The image URL string goes out typed as Any, so whatever reads it must treat it as a String.
     */
    override fun getXBannerUrl(): Any {
        return imageUrl
    }
}
