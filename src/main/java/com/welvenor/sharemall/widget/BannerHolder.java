/*
 * Builds one banner page per URL inside an MZBannerView. createView makes an empty FrameLayout and
 * keeps it in page. onBind then creates either a video player or an image for the URL and adds it
 * to that frame. isVideo decides between the two by the URL's file suffix.
 */
package com.welvenor.sharemall.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.Locale;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * One banner page for a URL: a video player (with the cover image as its poster) when the URL
 * names a video file, otherwise the image.
 */
public class BannerHolder implements MZViewHolder<String> {

    /**
     * Receives the player or image created for each bound page, for example so the caller can keep
     * a reference to it.
     */
    public interface OnViewCreatedListener {
        void onViewCreated(View view);
    }

    /**
     * Compared against the end of the lowercased URL path, after any query string is removed.
     */
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".m3u8", ".3gp", ".mov", ".flv", ".avi"};

    /**
     * Null when the no-argument constructor is used; then video pages do not pause the banner.
     */
    private MZBannerView banner;
    private OnViewCreatedListener onViewCreatedListener;
    /**
     * The same cover is used as the poster of every video page bound by this holder.
     */
    private String cover;
    /**
     * Set by createView; onBind adds to it, so createView must run before onBind.
     */
    private FrameLayout page;

    public BannerHolder() {
    }

    /**
     * The banner stops turning pages while it shows a video; the listener gets each page's view.
     */
    public BannerHolder(MZBannerView banner, OnViewCreatedListener listener) {
        this.banner = banner;
        this.onViewCreatedListener = listener;
    }

    public BannerHolder setCover(String cover) {
        this.cover = cover;
        return this;
    }

    @Override
    public View createView(Context context) {
        page = new FrameLayout(context);
        return page;
    }

    @Override
    public void onBind(Context context, int position, String url) {
        View view;
        // With no cover set, the player's thumbnail is left untouched.
        if (isVideo(url)) {
            JzvdStd player = new JzvdStd(context);
            player.setUp(url, "", Jzvd.SCREEN_NORMAL);
            if (cover != null) {
                ImageBindingAdapter.loadImage(player.thumbImageView, cover);
            }
            if (banner != null) {
                // Pauses the banner's page turning as soon as a video page is bound.
                banner.pause();
            }
            view = player;
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageBindingAdapter.loadImage(image, url);
            view = image;
        }
        page.addView(view);
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onViewCreated(view);
        }
    }

    static boolean isVideo(String url) {
        if (url == null) {
            return false;
        }
        String path = url.split("\\?")[0].toLowerCase(Locale.ROOT);
        for (String suffix : VIDEO_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
