/*
 * Stands in for ImagePicker's ImagePreviewDelActivity (com.lzy.imagepicker, not served): pages
 * through a list of images, lets the user delete some, and returns what is left.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Shows the ImageItem list from EXTRA_IMAGE_ITEMS one image a page, starting at
 * EXTRA_SELECTED_IMAGE_POSITION, with an "n/total" title. Unless EXTRA_PREVIEW_HIDE_DEL is set, the
 * delete button removes the shown image after a confirmation. Leaving always returns
 * RESULT_CODE_BACK with the remaining list under EXTRA_IMAGE_ITEMS.
 */
public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> items;
    private ViewPager pager;
    private TextView titleView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        items = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (items == null) {
            items = new ArrayList<>();
        }
        boolean hideDelete = getIntent().getBooleanExtra(ImagePicker.EXTRA_PREVIEW_HIDE_DEL, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.argb(0x99, 0x39, 0x3A, 0x3F));
        TextView back = barText("返回");
        back.setOnClickListener(v -> onBackPressed());
        titleView = barText("");
        TextView delete = barText("删除");
        delete.setVisibility(hideDelete ? View.INVISIBLE : View.VISIBLE);
        delete.setOnClickListener(v -> confirmDelete());
        bar.addView(back);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(delete);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));
        setContentView(root);

        int position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        pager.setCurrentItem(Math.max(0, Math.min(position, items.size() - 1)), false);
        updateTitle();
    }

    private void confirmDelete() {
        if (items.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("要删除这张照片吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    items.remove(pager.getCurrentItem());
                    if (items.isEmpty()) {
                        onBackPressed();
                        return;
                    }
                    pager.getAdapter().notifyDataSetChanged();
                    updateTitle();
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }

    private void updateTitle() {
        titleView.setText(items.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + items.size());
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(14), 0, dp(14), 0);
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImagePagerAdapter extends PagerAdapter {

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
            ImageView image = new ImageView(ImagePreviewDelActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImagePreviewDelActivity.this).load(items.get(position).path).into(image);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a delete, since every later page moves down by one.
            return POSITION_NONE;
        }
    }
}
