// Stand-in for XBanner's com.stx.xhb.androidx.entity.BaseBannerInfo (library not served here).
package com.stx.xhb.androidx.entity;

/** One banner page: its title and its image (a URL or any model the image loader accepts). */
public interface BaseBannerInfo {
  String getXBannerTitle();

  Object getXBannerUrl();
}
