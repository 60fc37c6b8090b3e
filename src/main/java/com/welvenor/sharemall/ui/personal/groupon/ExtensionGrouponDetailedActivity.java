/*
 * Shows one group-buy team: a header with the member grid and a countdown or result text, above a
 * two-column grid of group goods. initData reads the ExtensionGroupEntity extra and starts a
 * refresh. The refresh reloads the base list and calls loadTeamMembers, whose result showTeamInfo
 * renders according to the team status. The status also decides what the header's function button
 * does: status 0 opens the share dialog, statuses 1 and 2 open the product page. initView must run
 * before initData, because initData uses the recyclerView and header that initView sets up.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.sharemall.databinding.GrouponMemberItemBinding;
import com.welvenor.sharemall.databinding.GrouponProductBindingBase;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.good.ShareImgEntity;
import com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.welvenor.sharemall.widget.countdown.CountdownBinder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class ExtensionGrouponDetailedActivity extends BaseSkinXRecyclerActivity<ActivityXrecyclerviewBinding, GrouponGoodsListEntity> {

  private ExtensionGroupEntity groupEntity;
  private BaseRecyclerAdapter<GrouponMemberEntity.UserListBean, BaseViewHolder> memberAdapter;
  private GrouponProductBindingBase topBinding;

  @Override
  protected int getLayoutId() {
    return R.layout.sharemall_activity_xrecyclerview;
  }

  @Override
  public void doClick(View view) {
    super.doClick(view);
    if (view.getId() == R.id.tv_function) {
      // Any status other than 0, 1 or 2 makes the button do nothing.
      switch (groupEntity.getStatus()) {
        case 0:
          showShareDialog();
          break;
        case 1:
        case 2:
          IntentUtils.startActivity(getContext(), GoodDetailPageActivity.class, "item_id", groupEntity.getItem_id());
          break;
      }
    }
  }

  /**
   * Fires when the status-0 countdown reaches zero; the page closes instead of showing an expired
   * team.
   */
  private void onCountdownEnd(CountdownView countdownView) {
    ToastUtils.show(R.string.sharemall_groupon_overtime);
    finish();
  }

  private void showTeamInfo(GrouponMemberEntity teamInfo) {
    // 添加最后的+位置
    if (ListUtils.toInt((Object) teamInfo.getTeam_info().getLeft_number()) > 0
        && groupEntity.getStatus() == 0) {
      teamInfo.getUser_list().add(new GrouponMemberEntity.UserListBean());
    }
    GrouponTeamEntity team_info = teamInfo.getTeam_info();
    topBinding.setClickListener(this::doClick);
    topBinding.setGroupEntity(groupEntity);
    // The column count includes the placeholder. For example, one member plus the placeholder
    // gives 2 items and 2 columns, while two members plus the placeholder gives 3 items and 3
    // columns.
    topBinding.memberList.setLayoutManager(new GridLayoutManager(getContext(),
        teamInfo.getUser_list().size() > 2 ? 3 : 2));
    memberAdapter.setItems(teamInfo.getUser_list());
    switch (groupEntity.getStatus()) {
      case 0:
        topBinding.countdownView.setOnCountdownEndListener(ExtensionGrouponDetailedActivity.this::onCountdownEnd);
        CountdownBinder.getInstance().bind(topBinding.countdownView, teamInfo.getTeam_info());
        // The duration comes from the server's end and now times, not the device clock. For
        // example, an end time 30 minutes after now_time gives 1,800,000 ms.
        topBinding.countdownView.start(DateUtils.toTimeMillis(team_info.getEnd_time()) - DateUtils.toTimeMillis(team_info.getNow_time()));
        // The first placeholder receives the current member count and the second the remaining
        // places.
        topBinding.joinMemberText.setText(String.format(getString(R.string.sharemall_format_groupon_ing_tips),
            team_info.getNow_number(), team_info.getLeft_number()));
        break;
      case 1:
        topBinding.priceTag.setText(getString(R.string.sharemall_group_success_time_tips) + team_info.getSuccess_time());
        topBinding.joinMemberText.setText(String.format(getString(R.string.sharemall_format_groupon_success_tips), team_info.getNow_number()));
        break;
      case 2:
        topBinding.priceTag.setText(getString(R.string.sharemall_end_time_tips) + team_info.getEnd_time());
        topBinding.joinMemberText.setText(getString(R.string.sharemall_groupon_fail_tips));
        break;
    }
  }

  private void initTopView() {
    // attachToRoot is false because the header view is added later through addHeaderView in
    // initView.
    topBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        R.layout.sharemall_layout_extension_group_top, binding.layoutRoot, false);
    topBinding.memberList.setAdapter(memberAdapter = new BaseRecyclerAdapter<GrouponMemberEntity.UserListBean, BaseViewHolder>(getContext()) {
      @Override
      public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_groupon_member;
      }

      @Override
      public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new BaseViewHolder<GrouponMemberEntity.UserListBean>(binding) {

          @Override
          public ViewDataBinding getBinding() {
            return getMemberBinding();
          }

          // Casts the generic binding to the member item layout's binding, so the avatar view can
          // be reached.
          public GrouponMemberItemBinding getMemberBinding() {
            return (GrouponMemberItemBinding) super.getBinding();
          }

          @Override
          public void doClick(View v) {
            super.doClick(v);
            // Only a tap on the image of the placeholder slot, whose group_team_id is empty, opens
            // sharing; taps on real members do nothing here.
            if (TextUtils.isEmpty(getItem(position).getGroup_team_id())
                && v.getId() == R.id.iv_image) {
              showShareDialog();
            }
          }

          @Override
          public void bind(GrouponMemberEntity.UserListBean item) {
            super.bind(item);
            // After the normal data binding, the placeholder's avatar is replaced by the add icon.
            if (TextUtils.isEmpty(item.getGroup_team_id())) {
              getMemberBinding().avatarView.setImageResource(R.mipmap.sharemall_ic_add);
            }
          }
        };
      }
    });
  }

  private void loadTeamMembers() {
    // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no callback
    // touches views that are gone.
    ApiClient.create(GrouponApi.class).getTeamMembers(groupEntity.getGroup_team_id())
        .compose(RxSchedulers.applySchedulers())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ApiObserver<BaseData<GrouponMemberEntity>>() {

          @Override
          public void onComplete() {

          }

          @Override
          protected void onFail(ApiException e) {
            showError(e.getErrorMessage());
          }

          @Override
          public void onNext(BaseData<GrouponMemberEntity> baseData) {
            // A success code with null data leaves the header unchanged; a non-zero code shows the
            // server message.
            if (baseData.getErrcode() == 0) {
              if (baseData.getData() != null) {
                showTeamInfo(baseData.getData());
              }
            } else {
              showError(baseData.getErrmsg());
            }
          }
        });
  }

  @Override
  protected void initView() {
    getTitleView().setText(R.string.sharemall_order_details);
    initTopView();

    // recyclerView and adapter are base-class fields; the base class works with them after they
    // are set here.
    recyclerView = binding.recyclerView;
    adapter = new BaseRecyclerAdapter<GrouponGoodsListEntity, BaseViewHolder>(getContext()) {
      @Override
      public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_groupon_goods;
      }

      @Override
      public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new BaseViewHolder(binding) {
          @Override
          public void doClick(View v) {
            super.doClick(v);
            // Any click inside a goods item opens that item's product detail page, using the
            // holder's current position.
            IntentUtils.startActivity(context, GoodDetailPageActivity.class,
                "item_id", getItem(position).getItem_id());
          }
        };
      }
    };
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.setAdapter(adapter);
    // The team header sits above the goods grid as a header row, so it scrolls with the list.
    recyclerView.addHeaderView(topBinding.getRoot());
    // With this activity as the loading listener, pull-to-refresh reaches onRefresh and reloads
    // the team members as well.
    recyclerView.setLoadingListener(this);
    recyclerView.setLoadingMoreEnabled(false);
  }

  @Override
  protected void loadData() {
    // The start index is derived from pageIndex with a page size of 10; load-more is disabled, so
    // scrolling never asks for further pages.
    ApiClient.create(GrouponApi.class)
        .listGrouponGoods(PageUtils.getStartIndex(pageIndex), 10, "0",
            null, null)
        .compose(RxSchedulers.applySchedulers())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ApiObserver<BaseData<PageEntity<GrouponGoodsListEntity>>>() {

          @Override
          public void onComplete() {
            hideProgress();
          }

          @Override
          protected void onFail(ApiException e) {
            showError(e.getErrorMessage());
            // onFail calls onComplete itself so the progress indicator is hidden on failure as
            // well.
            onComplete();
          }

          @Override
          public void onNext(BaseData<PageEntity<GrouponGoodsListEntity>> baseData) {
            if (baseData.getErrcode() == 0) {
              showPage(baseData.getData());
            } else {
              showError(baseData.getErrmsg());
            }
          }
        });
  }

  @Override
  protected void initData() {
    // A missing or empty extra leads to finishing the activity; the early return keeps refresh,
    // and every later use of groupEntity, from running.
    groupEntity = (ExtensionGroupEntity) getIntent().getSerializableExtra("groupDetailed");
    if (groupEntity == null) {
      ToastUtils.show(R.string.sharemall_no_data);
      finish();
      return;
    }

    // Starts the first load through the same refresh path the user triggers, so goods and team
    // members load together.
    recyclerView.refresh();
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    // The header data is fetched separately from the goods list, so each refresh re-runs
    // showTeamInfo with fresh team data.
    loadTeamMembers();
  }

  final void showShareDialog() {
    // The progress indicator shown here is hidden in onComplete, or in onFail through its call to
    // onComplete.
    showProgress("");
    ApiClient.create(MallApi.class)
        .getMergedShareImgs(null,
            groupEntity.getGroup_team_id(), "2")
        .compose(RxSchedulers.applySchedulers())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ApiObserver<BaseData<List<ShareImgEntity>>>() {

          @Override
          public void onComplete() {
            hideProgress();
          }

          @Override
          protected void onFail(ApiException e) {
            showError(e.getErrorMessage());
            onComplete();
          }

          @Override
          public void onNext(BaseData<List<ShareImgEntity>> baseData) {
            if (baseData.getErrcode() == 0) {
              // Only the first returned image is shared; an empty list just hides the progress
              // with no dialog.
              if (!ListUtils.isEmpty(baseData.getData())) {
                new ShareImageDialog(getContext(), baseData.getData().get(0).getShare_img())
                    .setActivity(getActivity()).show();
              }
            } else {
              showError(baseData.getErrmsg());
            }
          }
        });
  }
}
