/*
 * Shows a paged list of community members that can be filtered by level, relationship and income,
 * and lets the user send a notice either to the whole filtered set or to checked members. initData
 * fills the income and relationship option lists, starts fetching VIP levels and refreshes the
 * list. Each loadData request sends the filters held in the shared sortEntity. A click on a filter
 * opens a picker whose choice rewrites sortEntity, updates the header label and refreshes the
 * list. Both send buttons hand a VipCommunitySortEntity to VipSendNoticeActivity under the key
 * "sendNoticeSort".
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.EmptyLayoutEntity;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;
import com.welvenor.sharemall.data.entity.vip.VipCommunitySortEntity;
import com.welvenor.sharemall.data.entity.vip.VipLevelEntity;
import com.welvenor.sharemall.databinding.MyVipMemberBinding;
import com.welvenor.sharemall.databinding.TeamLevelBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的社群粉丝列表
 */
public class VipCommunityFansActivity extends BaseSkinXRecyclerActivity<TeamLevelBinding, MyVIPMemberEntity> {

    /**
     * Filled asynchronously by loadVipLevels. Picker option i (for i of 1 or more) maps to
     * levelList.get(i - 1), because option 0 is the "all" entry. If the picker opens before the
     * levels arrive, it offers only that "all" entry.
     */
    private List<VipLevelEntity> levelList = new ArrayList<>();
    /**
     * Index 0 is the "all" entry, the middle entries are "low ~ high" ranges that get split on
     * selection, and the last entry has no "~".
     */
    private List<String> incomeList = new ArrayList<>();
    /**
     * The option index itself becomes the relation filter value, so option 1 sends "1" and option
     * 2 sends "2".
     */
    private List<String> relationList = new ArrayList<>();
    /**
     * Current filter state, shared by the pickers, loadData and the send-all button; a null field
     * means that filter is not applied.
     */
    private VipCommunitySortEntity sortEntity = new VipCommunitySortEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vip_community_fans;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        // Filter codes are 1 for level, 2 for relationship and 3 for income. The send buttons and
        // any other view return before reaching showSortPicker.
        int sortType = 0;
        if (view.getId() == R.id.ll_level) {
            sortType = 1;
        } else if (view.getId() == R.id.ll_relationship) {
            sortType = 2;
        } else if (view.getId() == R.id.ll_income) {
            sortType = 3;
        } else if (view.getId() == R.id.tv_push_total) {
            // Sending to all needs at least one loaded member, and it passes the current filter
            // entity itself rather than a list of uids.
            if (adapter.getItems().isEmpty()) {
                ToastUtils.show(R.string.sharemall_vip_send_notice_member_not);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("sendNoticeSort", sortEntity);
            IntentUtils.startActivity(getContext(), VipSendNoticeActivity.class, bundle);
            return;
        } else if (view.getId() == R.id.tv_push) {
            // Checked state lives on each entity, where the row holder's doClick copies it, so
            // members scrolled off screen still count.
            List<String> list = new ArrayList<>();
            for (MyVIPMemberEntity member : adapter.getItems()) {
                if (member.isChecked()) {
                    list.add(member.getUid());
                }
            }
            if (list.isEmpty()) {
                ToastUtils.show(R.string.sharemall_vip_please_check_send_member);
                return;
            }
            // This local entity shadows the field, so only push_uids is set and the active filters
            // are not sent along.
            VipCommunitySortEntity sortEntity = new VipCommunitySortEntity();
            sortEntity.setPush_uids(list);
            Bundle bundle = new Bundle();
            bundle.putSerializable("sendNoticeSort", sortEntity);
            IntentUtils.startActivity(getContext(), VipSendNoticeActivity.class, bundle);
            return;
        } else {
            return;
        }
        showSortPicker(sortType);
    }

    private void showSortPicker(int sortType) {
        List<String> list = new ArrayList<>();
        // The header's current label, used to preselect the matching option through indexOf when
        // the picker opens.
        String selectedText = null;
        switch (sortType) {
            case 1:
                list.add(getString(R.string.sharemall_total_identity));
                for (VipLevelEntity entity : levelList) {
                    list.add(entity.getName());
                }
                selectedText = ((TeamLevelBinding) binding).levelText.getText().toString();
                break;
            case 3:
                list.addAll(incomeList);
                selectedText = ((TeamLevelBinding) binding).incomeText.getText().toString();
                break;
            case 2:
                list.addAll(relationList);
                selectedText = ((TeamLevelBinding) binding).relationshipText.getText().toString();
                break;
        }
        // The chosen index is mapped back into sortEntity, and index 0 always clears that filter.
        OptionsPickerView levelPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                TextView tv = null;
                switch (sortType) {
                    case 1:
                        tv = ((TeamLevelBinding) binding).levelText;
                        // For example, options1 = 2 reads levelList.get(1).getLevel(), because
                        // option 0 is "all".
                        sortEntity.setLevel(options1 == 0 ? null : levelList.get(options1 - 1).getLevel());
                        break;
                    case 3:
                        tv = ((TeamLevelBinding) binding).incomeText;
                        if (options1 == 0) {
                            sortEntity.setMin_income(null);
                            sortEntity.setMax_income(null);
                        } else {
                            // 区间选项按 " ~ " 拆分为上下限，最后一项只有下限
                            if (incomeList.get(options1).contains("~")){
                                // For example, "1000 ~ 5000" splits into min "1000" and max
                                // "5000".
                                String[] arr = incomeList.get(options1).split(" ~ ");
                                sortEntity.setMin_income(arr[0]);
                                sortEntity.setMax_income(arr[1]);
                            }else {
                                // The last income option has no range, so only a lower bound of
                                // 10000 is sent and max stays null.
                                sortEntity.setMin_income("10000");
                                sortEntity.setMax_income(null);
                            }
                        }
                        break;
                    case 2:
                        tv = ((TeamLevelBinding) binding).relationshipText;
                        // Relation values follow relationList order: 1 is the direct entry and 2
                        // is the indirect entry.
                        sortEntity.setRelation(options1 == 0 ? null : String.valueOf(options1));
                        break;
                }
                if (tv != null) {
                    // The label shows the chosen option with the "all" string removed, and its
                    // selected state marks that a filter is active (options1 != 0).
                    tv.setText(list.get(options1).replace(getString(R.string.sharemall_all), ""));
                    tv.setSelected(options1 != 0);
                }
                // Reloads the list so the next request carries the updated filters.
                recyclerView.refresh();
            }
        }).build();
        levelPicker.setPicker(list);
        levelPicker.setSelectOptions(list.indexOf(selectedText));
        levelPicker.show();
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_community_members);
        // recyclerView and adapter are inherited fields. They are assigned here because doClick
        // and the paging callbacks use them.
        recyclerView = ((TeamLevelBinding) binding).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        // Uses the adapter constructor that takes an empty-state layout and icon, so a filter that
        // matches no one shows a no-data view.
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<MyVIPMemberEntity, BaseViewHolder>(this, recyclerView, R.layout.baselib_include_no_data_view2, new EmptyLayoutEntity(R.mipmap.ic_empty_data, getString(R.string.sharemall_no_data))) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_community_fans;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<MyVIPMemberEntity>(binding) {

                    @Override
                    public ViewDataBinding getBinding() {
                        return getItemBinding();
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // A tap elsewhere on the row toggles the checkbox by hand, while a tap on
                        // the checkbox has already toggled it. Either way, the resulting state is
                        // then stored on the entity.
                        if (view.getId() != R.id.cb_check) {
                            getItemBinding().checkBox.setChecked(!getItemBinding().checkBox.isChecked());
                        }
                        getItem(position).setChecked(getItemBinding().checkBox.isChecked());
                    }

                    public MyVipMemberBinding getItemBinding() {
                        return (MyVipMemberBinding) super.getBinding();
                    }

                };
            }
        });
    }

    @Override
    protected void initData() {
        // Order matters: showSortPicker treats index 0 as "all", splits the middle entries on " ~
        // " and treats the last entry as the open-ended bracket.
        incomeList.addAll(Arrays.asList(
                getString(R.string.sharemall_total_income),
                "0 ~ 1000",
                "1000 ~ 5000",
                "5000 ~ 10000",
                getString(R.string.sharemall_more_than_thousand)
        ));
        relationList.addAll(Arrays.asList(
                getString(R.string.sharemall_total_relation),
                getString(R.string.sharemall_relation_direct),
                getString(R.string.sharemall_relation_indirect)
        ));
        // The level fetch runs alongside the first page load, so levelList may still be empty when
        // the list appears.
        loadVipLevels();
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Requests pages of 10, with the start offset derived from pageIndex by PageUtils and the
        // four filters taken from sortEntity (null when unset).
        ApiClient.create(VipMemberApi.class).getCommunityMembers(PageUtils.getStart(pageIndex), 10, sortEntity.getLevel(), sortEntity.getRelation(), sortEntity.getMin_income(), sortEntity.getMax_income())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<MyVIPMemberEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showToast(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<MyVIPMemberEntity>> data) {
                        // errcode 0 means success; any other code shows the server's message
                        // instead of a page.
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the request finishes, so the list can update its no-more-data
                        // state.
                        updateNoMore();
                    }

                });
    }

    private void loadVipLevels() {
        ApiClient.create(VipMemberApi.class).getVipLevels("")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<VipLevelEntity>>>() {

                    @Override
                    public void onSuccess(BaseData<List<VipLevelEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // A null or empty result keeps the previous levelList rather than
                            // clearing it.
                            if (!ListUtils.isEmpty(data.getData())) {
                                levelList.clear();
                                levelList.addAll(data.getData());
                            }
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onFail(ApiException ex) {
                        showToast(ex.getErrorMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
