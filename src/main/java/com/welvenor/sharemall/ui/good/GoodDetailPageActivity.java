/*
 * Hosts the goods detail screen as a tab pager keyed by the "item_id" intent extra. The tabs are a
 * GoodDetailFragment, a material tab only when the cached user role is non-zero, and a
 * GoodCommetFragment. Toolbar clicks close the screen, jump to the shopping cart tab in
 * MainActivity, or open a drop-down menu whose message icon reflects the last unread chat count
 * from EventBus. Between registering in initView and unregistering in onDestroy, TabSelectEvent
 * moves the pager and ChatUnreadEvent updates hasMessage. Jzvd's static orientation settings are
 * changed on pause and resume, and Jzvd gets the first chance at back presses.
 */
package com.welvenor.sharemall.ui.good;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ShareTabBinding;
import com.welvenor.sharemall.util.MenuPopup;
import com.welvenor.sharemall.data.event.ChatUnreadEvent;
import com.welvenor.sharemall.data.event.TabSelectEvent;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.ui.MainActivity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.good.material.GoodMaterialParentFragment;
import com.welvenor.sharemall.ui.shopcart.RecentContactsActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodDetailPageActivity extends BaseSkinActivity<ShareTabBinding> {
    /**
     * Set each time the menu opens; the menu's click listener reads it to dismiss the popup.
     */
    private MenuPopup popupMenu;
    private GoodDetailFragment detailFragment;
    /**
     * Set by the sticky ChatUnreadEvent and read only while the menu is built, so an open menu's
     * icon does not change.
     */
    private boolean hasMessage = false;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_acticity_good_detail_pager;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shop_car:
                IntentUtils.startActivity(getContext(), MainActivity.class);
                // MainActivity is started, then told through TabSwitchEvent to select the shopping
                // cart tab, and this screen closes.
                EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_shopping_car));
                finish();
                break;
            case R.id.iv_menu:
                View popupView = LayoutInflater.from(this).inflate(R.layout.sharemall_pop_layout, null);
                TextView tv_menu = popupView.findViewById(R.id.menu1);
                // Shows the has-message icon when the last unread count was above zero.
                Drawable drawable = hasMessage ? getResources().getDrawable(R.mipmap.sharemall_has_message) : getActivity().getResources().getDrawable(R.mipmap.sharemall_no_message);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_menu.setCompoundDrawables(drawable, null, null, null);
                initPopupMenu(popupView);
                // Anchored below the share view, offset 20 pixels down.
                popupMenu = new MenuPopup.Builder(this)
                        .setView(popupView)
                        .create()
                        .showAsDropDownAt(binding.ivShare, 0, 20);
                break;
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        String item_id = getIntent().getStringExtra("item_id");
        ArrayList<Fragment> fragments = new ArrayList<>();

        String[] mTitles;
        fragments.add(detailFragment = new GoodDetailFragment());
        // Titles and fragments must line up one to one. Role 0 gives two tabs; any other role
        // gives three, with the material tab in the middle.
        if (CacheManager.get(ShareMallUserInfoEntity.class).getRole() != 0) {
            mTitles = new String[]{getString(R.string.sharemall_good), getString(R.string.sharemall_material2), getString(R.string.sharemall_comment)};
            fragments.add(GoodMaterialParentFragment.newInstance(item_id));
        } else {
            mTitles = new String[]{getString(R.string.sharemall_good), getString(R.string.sharemall_comment)};
        }
        fragments.add(GoodCommetFragment.newInstance(item_id));

        binding.tabLayout.setViewPager(binding.viewPager, mTitles, GoodDetailPageActivity.this, fragments);
        // "current_tab" lets the caller choose the opening tab; it defaults to the first.
        binding.tabLayout.setCurrentTab(getIntent().getIntExtra("current_tab", 0));
        // Selected and unselected text use one colour and the indicator has zero height, so these
        // settings add no selection styling.
        binding.tabLayout.setTextUnselectColor(Color.parseColor("#070604"));
        binding.tabLayout.setTextSelectColor(Color.parseColor("#070604"));
        binding.tabLayout.setIndicatorHeight(0.0f);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TabSelectEvent event){
        // Positions past the end are clamped to the last tab. For example, position 2 with only
        // two tabs (role 0) becomes 1, so the three-tab index for comments still lands on the
        // comments tab.
        if (event.getPosition() >= binding.tabLayout.getTabCount()){
            event.setPosition(binding.tabLayout.getTabCount()-1);
        }
        binding.tabLayout.setCurrentTab(event.getPosition());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Jzvd handles back first, for example to leave full screen; the activity closes only when
        // Jzvd reports it did nothing.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground. These orientation fields are
        // static, so the values set here apply outside this screen until onResume sets both back
        // to portrait.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

    private void initPopupMenu(View view) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupMenu != null) {
                    popupMenu.dismiss();
                }
                switch (view.getId()) {
                    case R.id.menu1:
                        IntentUtils.startActivity(getContext(), RecentContactsActivity.class);
                        break;
                    case R.id.menu2:
                        finish();
                        IntentUtils.startActivity(getContext(), MainActivity.class);
                        break;
                }
            }
        };

        view.findViewById(R.id.menu1).setOnClickListener(listener);
        view.findViewById(R.id.menu2).setOnClickListener(listener);
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void refreshChatUnreadNum(ChatUnreadEvent event) {
        // Because the subscription is sticky, the last posted count arrives as soon as initView
        // registers, even if it was posted before this screen opened.
        hasMessage = event.unreadNum > 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another activity reloads the detail tab through refreshData.
        if (detailFragment != null) {
            detailFragment.refreshData();
        }
    }

    public GoodsDetailedEntity getGoodsDetailed() {
        // Null until initView creates the detail fragment; after that, whatever that fragment
        // holds.
        return detailFragment != null ? detailFragment.getGoodsDetailed() : null;
    }
}
