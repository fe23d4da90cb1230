// Stand-in for XBanner (com.stx.xhb.androidx.XBanner), a banner carousel library not served here.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages of images in a ViewPager, one page per banner item. The images are filled by the
 * loadImage callback; startAutoPlay turns to the next page every 3 s, wrapping after the last.
 */
public class XBanner extends FrameLayout {

  /** Fills the ImageView of one page for its item. */
  public interface XBannerAdapter {
    void loadBanner(XBanner banner, Object model, View view, int position);
  }

  private static final long AUTO_PLAY_INTERVAL = 3000;
  private final List<BaseBannerInfo> items = new ArrayList<>();
  private final ViewPager viewPager;
  private XBannerAdapter bannerAdapter;
  private final Runnable nextPage = new Runnable() {
    @Override
    public void run() {
      if (items.size() > 1) {
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
      }
      postDelayed(this, AUTO_PLAY_INTERVAL);
    }
  };

  public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    viewPager = new ViewPager(context);
    viewPager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return items.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (bannerAdapter != null) {
          bannerAdapter.loadBanner(XBanner.this, items.get(position), page, position);
        }
        return page;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      /** Pages are rebuilt on every change, so new data or a new loader shows at once. */
      @Override
      public int getItemPosition(Object object) {
        return POSITION_NONE;
      }
    });
    addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setBannerData(List<? extends BaseBannerInfo> models) {
    items.clear();
    items.addAll(models);
    viewPager.getAdapter().notifyDataSetChanged();
  }

  public void loadImage(XBannerAdapter adapter) {
    bannerAdapter = adapter;
    viewPager.getAdapter().notifyDataSetChanged();
  }

  public void startAutoPlay() {
    removeCallbacks(nextPage);
    postDelayed(nextPage, AUTO_PLAY_INTERVAL);
  }

  public void stopAutoPlay() {
    removeCallbacks(nextPage);
  }

  public ViewPager getViewPager() {
    return viewPager;
  }

  public int getBannerCurrentItem() {
    return viewPager.getCurrentItem();
  }
}
