/*
 * Shows a goods item's comments under two radio buttons. Each button puts a CommentFragment into
 * R.id.frame through the child fragment manager: type "0" for all comments and type "1" for
 * comments with pictures. A separate request reads the total and picture counts to label the two
 * buttons. Each switch removes both comment fragments and puts a newly built one in the frame, so
 * neither tab keeps its earlier scroll or paging state.
 */
package com.welvenor.sharemall.ui.good;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.entity.good.CommentEntity;
import com.welvenor.sharemall.data.entity.good.PageCommentEntity;
import com.welvenor.sharemall.databinding.AbstractRadioGroupBinding;
import com.welvenor.sharemall.ui.good.comment.CommentFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class GoodCommetFragment extends BaseFragment<AbstractRadioGroupBinding>{
    private String itemId;
    public CommentFragment allFragment ;
    public CommentFragment patternedFragment ;
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Never changes from 0 here, so loadCounts always asks for the page PageUtils gives for 0.
     */
    private int currentTab = 0;

    /**
     * Passes the item id through arguments so it is still there after the fragment is re-created;
     * initView reads it back.
     */
    public static GoodCommetFragment newInstance(String item_id) {
        GoodCommetFragment fragment = new GoodCommetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item_id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_good_commet;
    }

    @Override
    protected void initView() {
        itemId = getArguments().getString("item_id");
        allFragment = CommentFragment.newInstance(itemId, "0");
        patternedFragment = CommentFragment.newInstance(itemId, "1");
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // The button is checked before the listener below is attached, so this does not start a
        // second swap.
        binding.radioGroup.check(R.id.rb_all);
        allFragment = CommentFragment.newInstance(itemId, "0");
        transaction.replace(R.id.frame, allFragment);
        transaction.commit();

        // Each change begins a new transaction, since a FragmentTransaction can be committed only
        // once.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                fragmentManager = getChildFragmentManager();
                transaction = fragmentManager.beginTransaction();
                // Reads the checked id from the group rather than the i argument; both hold the
                // new selection.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_all://全部
                        // Removing both fragments clears whichever one is showing before the new
                        // instance fills the frame.
                        detachFragments(transaction);
                        allFragment = CommentFragment.newInstance(itemId, "0");
                        transaction.replace(R.id.frame, allFragment);
                        transaction.commit();
                        break;
                    case R.id.rb_pic://图片
                        detachFragments(transaction);
                        patternedFragment = CommentFragment.newInstance(itemId, "1");
                        transaction.replace(R.id.frame, patternedFragment);
                        transaction.commit();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadCounts();
    }

    private void loadCounts() {
        // Asks for page size 10 and type "0", but only the count fields are read and the list is
        // discarded. The binding ends at DESTROY_VIEW because the callback writes into views.
        ApiClient.create(OrderApi.class)
                .getItemComments(PageUtils.getPage(currentTab), 10, itemId, "0")
                .compose(RxSchedulers.<BaseData<PageCommentEntity<CommentEntity>>>io_main())
                .compose(this.<BaseData<PageCommentEntity<CommentEntity>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageCommentEntity<CommentEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseData<PageCommentEntity<CommentEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // Each label is the tab title, a middle dot, then the count, so a
                            // total of 12 puts "·12" after the all-comments title.
                            binding.rbFirst.setText(getString(R.string.sharemall_all) +"·"+data.getData().getSum_commet_num());
                            binding.rbSecond.setText(getString(R.string.sharemall_patterned) +"·"+ data.getData().getPic_commet_num());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }
    /**
     * Only queues removals in the given transaction; the caller commits it.
     */
    private void detachFragments(FragmentTransaction transaction) {
        if (allFragment != null) {
            transaction.remove(allFragment);
        }
        if (patternedFragment != null) {
            transaction.remove(patternedFragment);
        }
    }
}
