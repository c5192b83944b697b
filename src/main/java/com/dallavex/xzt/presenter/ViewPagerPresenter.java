/*
 * Gives a ViewPager an adapter over three course image URLs, building one ImageView per page and
 * loading it with Glide.
 */
package com.dallavex.xzt.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.utils.GlideImgLoaderUtils;

/** Pages the three course images. */
public class ViewPagerPresenter<V extends IBaseView, T> extends BasePresenter<V, T> {

    public ViewPagerPresenter(Context context) {
        super(context);
    }

    public void initViewPager(ViewPager viewPager) {
        String[] images = {HttpCode.URL_COURSE_IMG_1, HttpCode.URL_COURSE_IMG_2, HttpCode.URL_COURSE_IMG_3};
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its ImageView itself, so an identity check matches page to
                // view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is made for each page and must be added to the container here,
                // because ViewPager expects instantiateItem to attach it.
                ImageView image = new ImageView(mContext);
                GlideImgLoaderUtils.showHead(mContext, image, images[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view when the pager drops a page, so only pages near the current one
                // stay attached.
                container.removeView((View) object);
            }
        });
    }
}
