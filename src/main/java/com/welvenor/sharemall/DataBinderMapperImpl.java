/*
 * Turns views inflated from 283 data-binding layouts into their generated ViewDataBinding classes,
 * and turns a root view's tag string back into its layout resource id. A resource id first goes
 * through layoutIds, which gives a dense index from 1 to 283. That index picks one case in the
 * switch of getDataBinder. The case accepts the view only if its tag equals the layout's tag
 * string exactly, and only then constructs the binding. getLayoutId runs the other way, through
 * the map in InnerLayoutIdLookup, and collectDependencies supplies two more mappers for layouts
 * compiled elsewhere. Both tables are filled once in static initializers and are only read after
 * that.
 */
package com.welvenor.sharemall;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.sharemall.databinding.AboutBinding;
import com.welvenor.sharemall.databinding.ActivityGoodDetailPagerBinding;
import com.welvenor.sharemall.databinding.AddressEditBindingImpl;
import com.welvenor.sharemall.databinding.RefundDetailBinding;
import com.welvenor.sharemall.databinding.RefundDetailBinding2;
import com.welvenor.sharemall.databinding.LoginBinding;
import com.welvenor.sharemall.databinding.RecyclerViewWithTitleBinding;
import com.welvenor.sharemall.databinding.FragmentGoodsBinding;
import com.welvenor.sharemall.databinding.SaveTitleBarBinding;
import com.welvenor.sharemall.databinding.ResetPasswordBinding;
import com.welvenor.sharemall.databinding.ActivityChangePhoneBinding;
import com.welvenor.sharemall.databinding.ActivityChangePhoneAuthBinding;
import com.welvenor.sharemall.databinding.ActivityContactsBinding;
import com.welvenor.sharemall.databinding.InvitationCodeBinding;
import com.welvenor.sharemall.databinding.ModifyPasswordBindingImpl;
import com.welvenor.sharemall.databinding.FragmentContainerBindingImpl;
import com.welvenor.sharemall.databinding.CertificationBindingImpl;
import com.welvenor.sharemall.databinding.ActivityLayoutAboutUsBinding;
import com.welvenor.sharemall.databinding.ActivityLevelDetailBinding;
import com.welvenor.sharemall.databinding.ActivityLoginHomeBinding2;
import com.welvenor.sharemall.databinding.ActivityLoginPhoneBinding2;
import com.welvenor.sharemall.databinding.ActivityLogisticTrackBinding;
import com.welvenor.sharemall.databinding.ActivityMainBinding;
import com.welvenor.sharemall.databinding.ActivityMallCategoryBinding;
import com.welvenor.sharemall.databinding.ActivityMallSearchBinding;
import com.welvenor.sharemall.databinding.ActivityManageAddressBinding;
import com.welvenor.sharemall.databinding.ActivityMessageBinding2;
import com.welvenor.sharemall.databinding.ActivityMineCommentBinding;
import com.welvenor.sharemall.databinding.ActivityMineCouponBinding;
import com.welvenor.sharemall.databinding.ActivityMineGrowthBinding;
import com.welvenor.sharemall.databinding.ActivityMineIntegralBinding;
import com.welvenor.sharemall.databinding.ActivityMineInvitedShopBinding;
import com.welvenor.sharemall.databinding.OrderDetailedBinding;
import com.welvenor.sharemall.databinding.ShopCartPaymentBinding;
import com.welvenor.sharemall.databinding.OrderPayBinding;
import com.welvenor.sharemall.databinding.ListBinding;
import com.welvenor.sharemall.databinding.ActivityPasswordManagerBinding;
import com.welvenor.sharemall.databinding.ActivityPayErrorBinding;
import com.welvenor.sharemall.databinding.ActivityPayResultBinding;
import com.welvenor.sharemall.databinding.ActivityPropertyTakeOutBinding;
import com.welvenor.sharemall.databinding.ActivityPropertyTakeOutResultBinding;
import com.welvenor.sharemall.databinding.ActivityPubNoticeDetailBinding;
import com.welvenor.sharemall.databinding.ActivityQrcodeScanBinding;
import com.welvenor.sharemall.databinding.ActivityRecentContactsBinding;
import com.welvenor.sharemall.databinding.CopyPhoneBinding;
import com.welvenor.sharemall.databinding.ChooseLogisticBinding;
import com.welvenor.sharemall.databinding.RemindStatusBinding;
import com.welvenor.sharemall.databinding.RefundDetailsBinding;
import com.welvenor.sharemall.databinding.InputConfirmBinding;
import com.welvenor.sharemall.databinding.SettingBinding;
import com.welvenor.sharemall.databinding.SignInBinding;
import com.welvenor.sharemall.databinding.RootRelativeBinding;
import com.welvenor.sharemall.databinding.AllGoodsBinding;
import com.welvenor.sharemall.databinding.StoreBinding;
import com.welvenor.sharemall.databinding.FragmentGoodsCategoryBindingImpl;
import com.welvenor.sharemall.databinding.ActivityFeedbackBindingImpl;
import com.welvenor.sharemall.databinding.ActivityTabPagerBindingImpl;
import com.welvenor.sharemall.databinding.ActivityCoinBindingImpl;
import com.welvenor.sharemall.databinding.FragmentRecyclerBindingImpl;
import com.welvenor.sharemall.databinding.ActivityPublishBindingImpl;
import com.welvenor.sharemall.databinding.PersonalInfoBinding;
import com.welvenor.sharemall.databinding.TeamLevelBindingImpl;
import com.welvenor.sharemall.databinding.VipMemberBindingImpl;
import com.welvenor.sharemall.databinding.FeedbackBindingImpl;
import com.welvenor.sharemall.databinding.GoodsSearchBindingImpl;
import com.welvenor.sharemall.databinding.GoodsSearchBindingImpl2;
import com.welvenor.sharemall.databinding.CartEditBindingImpl;
import com.welvenor.sharemall.databinding.VipInfoBindingImpl;
import com.welvenor.sharemall.databinding.MineGrowthBindingImpl;
import com.welvenor.sharemall.databinding.RecyclerListBindingImpl;
import com.welvenor.sharemall.databinding.TabPagerBindingImpl;
import com.welvenor.sharemall.databinding.ShareGoodsBottomBinding;
import com.welvenor.sharemall.databinding.BannerClassListBinding;
import com.welvenor.sharemall.databinding.RebateOrderListBinding;
import com.welvenor.sharemall.databinding.OrderRebateDetailBinding;
import com.welvenor.sharemall.databinding.NoticeDetailBinding;
import com.welvenor.sharemall.databinding.InviteCodeBinding;
import com.welvenor.sharemall.databinding.WithdrawBindingImpl;
import com.welvenor.sharemall.databinding.FundDetailsBindingImpl;
import com.welvenor.sharemall.databinding.WebViewBindingImpl;
import com.welvenor.sharemall.databinding.UserInfoBindingImpl;
import com.welvenor.sharemall.databinding.TitleTextBindingImpl;
import com.welvenor.sharemall.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.sharemall.databinding.DialogAddressBinding;
import com.welvenor.sharemall.databinding.DialogApplyRefundStatusBinding;
import com.welvenor.sharemall.databinding.DialogChangeHeadSexBinding;
import com.welvenor.sharemall.databinding.DialogCoinBinding;
import com.welvenor.sharemall.databinding.DialogConfirmTipsBinding;
import com.welvenor.sharemall.databinding.DialogFragmentCouponBinding;
import com.welvenor.sharemall.databinding.DialogFragmentGetCouponBinding;
import com.welvenor.sharemall.databinding.GoodsDetailedBindingImpl;
import com.welvenor.sharemall.databinding.ParamDialogBindingImpl;
import com.welvenor.sharemall.databinding.GoodsImageBindingImpl;
import com.welvenor.sharemall.databinding.PasswordInputBindingImpl;
import com.welvenor.sharemall.databinding.AddressBindingImpl;
import com.welvenor.sharemall.databinding.RecyclerDialogBindingImpl;
import com.welvenor.sharemall.databinding.DialogPropertyTakeOutConfirmBinding;
import com.welvenor.sharemall.databinding.DialogShareGoodsBinding;
import com.welvenor.sharemall.databinding.DialogShareImageBinding;
import com.welvenor.sharemall.databinding.DialogShareMomentBinding;
import com.welvenor.sharemall.databinding.DialogShareSaveImageFinishBinding;
import com.welvenor.sharemall.databinding.DialogVipUpgradeBinding;
import com.welvenor.sharemall.databinding.DialogWebviewBinding;
import com.welvenor.sharemall.databinding.GoodsSortBinding;
import com.welvenor.sharemall.databinding.RadioGroupBinding;
import com.welvenor.sharemall.databinding.GoodsFooterBinding;
import com.welvenor.sharemall.databinding.FragmentGoodMaterialBinding;
import com.welvenor.sharemall.databinding.FragmentGoodMaterialParentBinding;
import com.welvenor.sharemall.databinding.FragmentHomeBinding;
import com.welvenor.sharemall.databinding.FragmentHomeTangramBinding2;
import com.welvenor.sharemall.databinding.FragmentMallHomeBinding;
import com.welvenor.sharemall.databinding.MineFragmentBinding;
import com.welvenor.sharemall.databinding.ListContentBinding;
import com.welvenor.sharemall.databinding.MyContentBinding;
import com.welvenor.sharemall.databinding.SeckillListBinding;
import com.welvenor.sharemall.databinding.ContentBinding;
import com.welvenor.sharemall.databinding.CartBinding;
import com.welvenor.sharemall.databinding.FansFragmentBinding;
import com.welvenor.sharemall.databinding.VipCenterBinding;
import com.welvenor.sharemall.databinding.RecyclerOnlyBinding;
import com.welvenor.sharemall.databinding.TabTitleBinding;
import com.welvenor.sharemall.databinding.StatusTitleBarBinding;
import com.welvenor.sharemall.databinding.TitleBarBinding;
import com.welvenor.sharemall.databinding.AddressItemBinding;
import com.welvenor.sharemall.databinding.ShopCartItemBinding;
import com.welvenor.sharemall.databinding.BrandItemBinding;
import com.welvenor.sharemall.databinding.BrandListBinding;
import com.welvenor.sharemall.databinding.VipGiftBinding;
import com.welvenor.sharemall.databinding.BannerBinding;
import com.welvenor.sharemall.databinding.CateOneBinding;
import com.welvenor.sharemall.databinding.CateTwoBinding;
import com.welvenor.sharemall.databinding.MineCouponItemBinding;
import com.welvenor.sharemall.databinding.CommentItemBinding;
import com.welvenor.sharemall.databinding.ContactItemBinding;
import com.welvenor.sharemall.databinding.ImageClickBinding;
import com.welvenor.sharemall.databinding.CouponItemBinding;
import com.welvenor.sharemall.databinding.CouponListBinding;
import com.welvenor.sharemall.databinding.SkinTextBinding;
import com.welvenor.sharemall.databinding.IdCardFormBinding;
import com.welvenor.sharemall.databinding.GoodsDetailBinding;
import com.welvenor.sharemall.databinding.BannerBinding2;
import com.welvenor.sharemall.databinding.CouponTagsBinding;
import com.welvenor.sharemall.databinding.CouponNameBindingImpl;
import com.welvenor.sharemall.databinding.FloorListBindingImpl;
import com.welvenor.sharemall.databinding.FloorTabsBindingImpl;
import com.welvenor.sharemall.databinding.GrouponGoodsBindingImpl;
import com.welvenor.sharemall.databinding.GrouponGoodsSimpleBindingImpl;
import com.welvenor.sharemall.databinding.FloorSectionBindingImpl;
import com.welvenor.sharemall.databinding.FlexboxBindingImpl;
import com.welvenor.sharemall.databinding.RecyclerBindingImpl;
import com.welvenor.sharemall.databinding.BannerBindingImpl;
import com.welvenor.sharemall.databinding.FloorTabsBindingImpl2;
import com.welvenor.sharemall.databinding.SeckillItemBindingImpl;
import com.welvenor.sharemall.databinding.FloorTabBindingImpl;
import com.welvenor.sharemall.databinding.TitleTabsBindingImpl;
import com.welvenor.sharemall.databinding.TitleTabBinding;
import com.welvenor.sharemall.databinding.ChildViewPagerBinding;
import com.welvenor.sharemall.databinding.ViewPagerBinding;
import com.welvenor.sharemall.databinding.LinearLayoutBinding;
import com.welvenor.sharemall.databinding.WebViewBinding2;
import com.welvenor.sharemall.databinding.MaterialItemBinding;
import com.welvenor.sharemall.databinding.BannerBinding3;
import com.welvenor.sharemall.databinding.CommentItemBinding2;
import com.welvenor.sharemall.databinding.GoodsDetailedBinding2;
import com.welvenor.sharemall.databinding.MaterialItemBinding2;
import com.welvenor.sharemall.databinding.CheckableItemBinding;
import com.welvenor.sharemall.databinding.WebViewBinding3;
import com.welvenor.sharemall.databinding.CouponNameBinding;
import com.welvenor.sharemall.databinding.GroupBuyBinding;
import com.welvenor.sharemall.databinding.StoreBinding2;
import com.welvenor.sharemall.databinding.SeckillItemBinding;
import com.welvenor.sharemall.databinding.SkinTextBinding2;
import com.welvenor.sharemall.databinding.GoodsListItemBinding;
import com.welvenor.sharemall.databinding.SpecsItemBinding;
import com.welvenor.sharemall.databinding.VipGiftItemBinding;
import com.welvenor.sharemall.databinding.GrouponGoodsItemBindingImpl;
import com.welvenor.sharemall.databinding.GrouponGoodsCardBindingImpl;
import com.welvenor.sharemall.databinding.GrouponMemberItemBindingImpl;
import com.welvenor.sharemall.databinding.GrouponTeamItemBinding2;
import com.welvenor.sharemall.databinding.HelperServiceItemBinding;
import com.welvenor.sharemall.databinding.CouponItemBinding2;
import com.welvenor.sharemall.databinding.CouponImageItemBinding;
import com.welvenor.sharemall.databinding.FloorItemBinding;
import com.welvenor.sharemall.databinding.StoreItemBinding;
import com.welvenor.sharemall.databinding.OrderSkusItemBindingImpl;
import com.welvenor.sharemall.databinding.LogisticItemBindingImpl;
import com.welvenor.sharemall.databinding.GoodsItemBindingImpl;
import com.welvenor.sharemall.databinding.NoticeItemBindingImpl;
import com.welvenor.sharemall.databinding.ReviewItemBindingImpl;
import com.welvenor.sharemall.databinding.MineCouponBinding;
import com.welvenor.sharemall.databinding.MineIntegralDetailsBinding;
import com.welvenor.sharemall.databinding.MineIntegralGetBinding;
import com.welvenor.sharemall.databinding.MineGrowthDetailsBinding;
import com.welvenor.sharemall.databinding.ClickItemBinding;
import com.welvenor.sharemall.databinding.RoundImageItemBinding;
import com.welvenor.sharemall.databinding.VipMemberBindingImpl2;
import com.welvenor.sharemall.databinding.RecentContactBindingImpl;
import com.welvenor.sharemall.databinding.OrderSummaryBindingImpl;
import com.welvenor.sharemall.databinding.ShopCartSummaryBindingImpl;
import com.welvenor.sharemall.databinding.AddressItemBindingImpl;
import com.welvenor.sharemall.databinding.GoodsActionsBindingImpl;
import com.welvenor.sharemall.databinding.RecyclerBindingImpl2;
import com.welvenor.sharemall.databinding.GroupOrderBindingImpl;
import com.welvenor.sharemall.databinding.GoodsDetailBindingImpl;
import com.welvenor.sharemall.databinding.OrderSkuItemBindingImpl;
import com.welvenor.sharemall.databinding.PayErrorGoodsItemBindingImpl;
import com.welvenor.sharemall.databinding.CommendGoodItemBindingImpl;
import com.welvenor.sharemall.databinding.StringValueBindingImpl;
import com.welvenor.sharemall.databinding.RefundListFragmentBinding;
import com.welvenor.sharemall.databinding.SelectItemBinding;
import com.welvenor.sharemall.databinding.GoodsNatureItemBinding;
import com.welvenor.sharemall.databinding.RoundedImageItemBinding;
import com.welvenor.sharemall.databinding.ShareMomentItemBinding;
import com.welvenor.sharemall.databinding.ImageTextItemBinding;
import com.welvenor.sharemall.databinding.ShopCartListBinding;
import com.welvenor.sharemall.databinding.DeleteItemBinding;
import com.welvenor.sharemall.databinding.ShopCartArticleBinding;
import com.welvenor.sharemall.databinding.GoodsDetailItemBinding;
import com.welvenor.sharemall.databinding.StoreCheckBinding;
import com.welvenor.sharemall.databinding.ImageStateBinding;
import com.welvenor.sharemall.databinding.SignInfoItemBinding;
import com.welvenor.sharemall.databinding.CategoryTwoItemBinding;
import com.welvenor.sharemall.databinding.CollectionStoreItemBinding;
import com.welvenor.sharemall.databinding.GoodsListItemBinding2;
import com.welvenor.sharemall.databinding.TopBottomTextBinding;
import com.welvenor.sharemall.databinding.WalletDetailItemBinding;
import com.welvenor.sharemall.databinding.VipGiftItemBinding2;
import com.welvenor.sharemall.databinding.ImageTextItemBinding2;
import com.welvenor.sharemall.databinding.MyVipMemberBinding2;
import com.welvenor.sharemall.databinding.VipMemberBinding2;
import com.welvenor.sharemall.databinding.VipRuleItemBinding;
import com.welvenor.sharemall.databinding.ProgressItemBinding;
import com.welvenor.sharemall.databinding.ArticleItemBinding;
import com.welvenor.sharemall.databinding.VipMemberItemBinding;
import com.welvenor.sharemall.databinding.VipBrowseRecordItemBinding;
import com.welvenor.sharemall.databinding.TextIndexItemBinding;
import com.welvenor.sharemall.databinding.BannerBinding4;
import com.welvenor.sharemall.databinding.GoodsDetailInfoBinding;
import com.welvenor.sharemall.databinding.ArticleClassItemBinding;
import com.welvenor.sharemall.databinding.VipIncomeOrderBinding;
import com.welvenor.sharemall.databinding.VipIncomeGoodBinding;
import com.welvenor.sharemall.databinding.PrizeListItemBinding;
import com.welvenor.sharemall.databinding.NoticeDetailsBinding;
import com.welvenor.sharemall.databinding.VipHeaderBindingImpl;
import com.welvenor.sharemall.databinding.IncomeListItemBindingImpl;
import com.welvenor.sharemall.databinding.ArticleClassBindingImpl;
import com.welvenor.sharemall.databinding.ImageFrameBindingImpl;
import com.welvenor.sharemall.databinding.StoreRemarkBindingImpl;
import com.welvenor.sharemall.databinding.GoodsEarnBinding;
import com.welvenor.sharemall.databinding.GoodsListItemBinding3;
import com.welvenor.sharemall.databinding.GoodsSelectBinding;
import com.welvenor.sharemall.databinding.VipStoreBannerBinding;
import com.welvenor.sharemall.databinding.MineOrderEmptyBinding;
import com.welvenor.sharemall.databinding.ActionBarBinding;
import com.welvenor.sharemall.databinding.SingleLinearBinding;
import com.welvenor.sharemall.databinding.GrouponProductBinding;
import com.welvenor.sharemall.databinding.PlatformBinding;
import com.welvenor.sharemall.databinding.ImageCodeBinding;
import com.welvenor.sharemall.databinding.ImageCodeBinding2;
import com.welvenor.sharemall.databinding.TaskContentBinding;
import com.welvenor.sharemall.databinding.AddressBinding2;
import com.welvenor.sharemall.databinding.OrderDetailBinding;
import com.welvenor.sharemall.databinding.GrouponTeamItemBinding3;
import com.welvenor.sharemall.databinding.InvoiceItemBinding;
import com.welvenor.sharemall.databinding.TextItemBinding;
import com.welvenor.sharemall.databinding.OrderSuccessBinding;
import com.welvenor.sharemall.databinding.GrouponMemberItemBinding2;
import com.welvenor.sharemall.databinding.RefundSuccessBinding;
import com.welvenor.sharemall.databinding.RefundInputNoBinding;
import com.welvenor.sharemall.databinding.RefundRefuseBinding;
import com.welvenor.sharemall.databinding.LayoutRefundDetailsSuccessBinding;
import com.welvenor.sharemall.databinding.LayoutRefundDetailsWaitDealBinding;
import com.welvenor.sharemall.databinding.LayoutTitleShadowBinding;
import com.welvenor.sharemall.databinding.LayoutUpgradeVipTitleBinding;
import com.welvenor.sharemall.databinding.LayoutVipMemberGuideBinding;
import com.welvenor.sharemall.databinding.LayoutVipMemberGuideWithdrawBinding;
import com.welvenor.sharemall.databinding.LayoutVipStoreGuideBinding;
import com.welvenor.sharemall.databinding.LayoutVipStoreGuideGoodsBinding;
import com.welvenor.sharemall.databinding.PopFilterTimeIncomeBinding;
import com.welvenor.sharemall.databinding.StatusBarBinding;
import com.welvenor.sharemall.databinding.VipInterestsBinding;
import com.welvenor.sharemall.databinding.TopVipLevelDetailBinding;
import com.welvenor.sharemall.databinding.ViewEmptyBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding runtime calls these overrides. Three parallel tables must stay in step: the
 * index constants, layoutIds and the tag map in InnerLayoutIdLookup. A layout added to only some
 * of them is either never reached by the switch or never resolved from its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not one of this mapper's layouts" and returns null, so a real layout
   * numbered 0 could never be told apart from an unknown id. The values serve only as switch
   * labels, so each must be unique and positive; their order carries no meaning.
   */
  private static final int LAYOUT_SHAREMALLACTICITYGOODDETAILPAGER = 1;
  private static final int LAYOUT_SHAREMALLACTIVITYABOUTUS = 2;
  private static final int LAYOUT_SHAREMALLACTIVITYADDRESSADD = 3;
  private static final int LAYOUT_SHAREMALLACTIVITYAPPLYREFUND = 4;
  private static final int LAYOUT_SHAREMALLACTIVITYAPPLYREFUNDTYPE = 5;
  private static final int LAYOUT_SHAREMALLACTIVITYBINDPHONE = 6;
  private static final int LAYOUT_SHAREMALLACTIVITYBUYANDVIP = 7;
  private static final int LAYOUT_SHAREMALLACTIVITYCATEGORYGOODS = 8;
  /**
   * Index 9 is the one case placed first in the switch, ahead of index 1. A switch on int
   * constants dispatches by value, so this placement does not change which branch runs.
   */
  private static final int LAYOUT_SHAREMALLACTIVITYCHANGENICKNAME = 9;
  private static final int LAYOUT_SHAREMALLACTIVITYCHANGEPASSWORD = 10;
  private static final int LAYOUT_SHAREMALLACTIVITYCHANGEPHONE = 11;
  private static final int LAYOUT_SHAREMALLACTIVITYCHANGEPHONEAUTH = 12;
  private static final int LAYOUT_SHAREMALLACTIVITYCONTACTS = 13;
  private static final int LAYOUT_SHAREMALLACTIVITYFILLINVITATIONCODE = 14;
  private static final int LAYOUT_SHAREMALLACTIVITYFORGETPASSWORD = 15;
  private static final int LAYOUT_SHAREMALLACTIVITYFRAGMENT = 16;
  private static final int LAYOUT_SHAREMALLACTIVITYINVOICE = 17;
  private static final int LAYOUT_SHAREMALLACTIVITYLAYOUTABOUTUS = 18;
  private static final int LAYOUT_SHAREMALLACTIVITYLEVELDETAIL = 19;
  private static final int LAYOUT_SHAREMALLACTIVITYLOGINHOME = 20;
  private static final int LAYOUT_SHAREMALLACTIVITYLOGINPHONE = 21;
  private static final int LAYOUT_SHAREMALLACTIVITYLOGISTICTRACK = 22;
  private static final int LAYOUT_SHAREMALLACTIVITYMAIN = 23;
  private static final int LAYOUT_SHAREMALLACTIVITYMALLCATEGORY = 24;
  private static final int LAYOUT_SHAREMALLACTIVITYMALLSEARCH = 25;
  private static final int LAYOUT_SHAREMALLACTIVITYMANAGEADDRESS = 26;
  private static final int LAYOUT_SHAREMALLACTIVITYMESSAGE = 27;
  private static final int LAYOUT_SHAREMALLACTIVITYMINECOMMENT = 28;
  private static final int LAYOUT_SHAREMALLACTIVITYMINECOUPON = 29;
  private static final int LAYOUT_SHAREMALLACTIVITYMINEGROWTH = 30;
  private static final int LAYOUT_SHAREMALLACTIVITYMINEINTEGRAL = 31;
  private static final int LAYOUT_SHAREMALLACTIVITYMINEINVITEDSHOP = 32;
  private static final int LAYOUT_SHAREMALLACTIVITYMINEORDERDETAILS = 33;
  private static final int LAYOUT_SHAREMALLACTIVITYORDER = 34;
  private static final int LAYOUT_SHAREMALLACTIVITYORDERPAYONLINE = 35;
  private static final int LAYOUT_SHAREMALLACTIVITYORDERREFUNDLIST = 36;
  private static final int LAYOUT_SHAREMALLACTIVITYPASSWORDMANAGER = 37;
  private static final int LAYOUT_SHAREMALLACTIVITYPAYERROR = 38;
  private static final int LAYOUT_SHAREMALLACTIVITYPAYRESULT = 39;
  private static final int LAYOUT_SHAREMALLACTIVITYPROPERTYTAKEOUT = 40;
  private static final int LAYOUT_SHAREMALLACTIVITYPROPERTYTAKEOUTRESULT = 41;
  private static final int LAYOUT_SHAREMALLACTIVITYPUBNOTICEDETAIL = 42;
  private static final int LAYOUT_SHAREMALLACTIVITYQRCODESCAN = 43;
  private static final int LAYOUT_SHAREMALLACTIVITYRECENTCONTACTS = 44;
  /**
   * Index 45 is the recharge activity. Its case binds a class whose name does not follow the
   * layout name, which is common in this table, so trace a layout to its binding through the
   * switch rather than by guessing the class name.
   */
  private static final int LAYOUT_SHAREMALLACTIVITYRECHARGE = 45;
  private static final int LAYOUT_SHAREMALLACTIVITYREFUNDAPPLYLOGISTIC = 46;
  private static final int LAYOUT_SHAREMALLACTIVITYREFUNDAPPLYSUCCESS = 47;
  private static final int LAYOUT_SHAREMALLACTIVITYREFUNDDETAILED = 48;
  private static final int LAYOUT_SHAREMALLACTIVITYSETPAYPASSWORD = 49;
  private static final int LAYOUT_SHAREMALLACTIVITYSETTING = 50;
  private static final int LAYOUT_SHAREMALLACTIVITYSIGNIN = 51;
  private static final int LAYOUT_SHAREMALLACTIVITYSPLASH = 52;
  private static final int LAYOUT_SHAREMALLACTIVITYSTORECATEGORY = 53;
  private static final int LAYOUT_SHAREMALLACTIVITYSTOREDETAIL = 54;
  private static final int LAYOUT_SHAREMALLACTIVITYSTORESEARCH = 55;
  private static final int LAYOUT_SHAREMALLACTIVITYSUGGESTIONFEEDBACK = 56;
  private static final int LAYOUT_SHAREMALLACTIVITYTABVIEWPAGER = 57;
  private static final int LAYOUT_SHAREMALLACTIVITYTRADEPROPERTY = 58;
  private static final int LAYOUT_SHAREMALLACTIVITYTRADEPROPERTYDETAILS = 59;
  private static final int LAYOUT_SHAREMALLACTIVITYUPLOADMATERIAL = 60;
  private static final int LAYOUT_SHAREMALLACTIVITYUSERINFO = 61;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPCOMMUNITYFANS = 62;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPFANSDETAILS = 63;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPSENDNOTICE = 64;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPSTOREGOODSADD = 65;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPSTOREGOODSCATEGORY = 66;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPSTOREGOODSMANAGER = 67;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPTASK = 68;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPUPGRADEGIFT = 69;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPDYNAMIC = 70;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPFOLLOWER = 71;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPGIFTDETAIL = 72;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPGUIDE = 73;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPINCOME = 74;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPINCOMEDETAIL = 75;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPNOTICEDETAIL = 76;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPSHARE = 77;
  private static final int LAYOUT_SHAREMALLACTIVITYVIPWITHDRAW = 78;
  private static final int LAYOUT_SHAREMALLACTIVITYWALLETDETAILS = 79;
  private static final int LAYOUT_SHAREMALLACTIVITYWEBVIEW = 80;
  private static final int LAYOUT_SHAREMALLACTIVITYWECHATCARD = 81;
  private static final int LAYOUT_SHAREMALLACTIVITYWITHDRAWPROGRESS = 82;
  /**
   * Index 83 is the last activity layout. The activity group spans 1 to 83, but nothing depends on
   * these ranges; only the exact value matters to the switch.
   */
  private static final int LAYOUT_SHAREMALLACTIVITYXRECYCLERVIEW = 83;
  /**
   * Indices 84 to 103 cover the dialog layouts. Grouping them is a convention for readers.
   * getDataBinder never tests ranges, only single case labels.
   */
  private static final int LAYOUT_SHAREMALLDIALOGADDRESS = 84;
  private static final int LAYOUT_SHAREMALLDIALOGAPPLYREFUNDSTATUS = 85;
  private static final int LAYOUT_SHAREMALLDIALOGCHANGEHEADSEX = 86;
  private static final int LAYOUT_SHAREMALLDIALOGCOIN = 87;
  private static final int LAYOUT_SHAREMALLDIALOGCONFIRMTIPS = 88;
  private static final int LAYOUT_SHAREMALLDIALOGFRAGMENTCOUPON = 89;
  private static final int LAYOUT_SHAREMALLDIALOGFRAGMENTGETCOUPON = 90;
  private static final int LAYOUT_SHAREMALLDIALOGFRAGMENTGOODSBUY = 91;
  private static final int LAYOUT_SHAREMALLDIALOGGOODDETAILPARAM = 92;
  private static final int LAYOUT_SHAREMALLDIALOGGROUPONEXTENSION = 93;
  private static final int LAYOUT_SHAREMALLDIALOGINPUTPASSWORDTAKEOUT = 94;
  private static final int LAYOUT_SHAREMALLDIALOGINSERTADDRESSCONFIRM = 95;
  private static final int LAYOUT_SHAREMALLDIALOGLEVELALTITUDELIST = 96;
  private static final int LAYOUT_SHAREMALLDIALOGPROPERTYTAKEOUTCONFIRM = 97;
  private static final int LAYOUT_SHAREMALLDIALOGSHAREGOODS = 98;
  private static final int LAYOUT_SHAREMALLDIALOGSHAREIMAGE = 99;
  private static final int LAYOUT_SHAREMALLDIALOGSHAREMOMENT = 100;
  private static final int LAYOUT_SHAREMALLDIALOGSHARESAVEIMAGEFINISH = 101;
  private static final int LAYOUT_SHAREMALLDIALOGVIPUPGRADE = 102;
  private static final int LAYOUT_SHAREMALLDIALOGWEBVIEW = 103;
  /**
   * Indices 104 to 120 cover the fragment layouts whose names start with fragment_. Index 121 is a
   * fragment named the other way round.
   */
  private static final int LAYOUT_SHAREMALLFRAGMENTFILTERGOODS = 104;
  private static final int LAYOUT_SHAREMALLFRAGMENTGOODCOMMET = 105;
  private static final int LAYOUT_SHAREMALLFRAGMENTGOODDETAIL = 106;
  private static final int LAYOUT_SHAREMALLFRAGMENTGOODMATERIAL = 107;
  private static final int LAYOUT_SHAREMALLFRAGMENTGOODMATERIALPARENT = 108;
  private static final int LAYOUT_SHAREMALLFRAGMENTHOME = 109;
  private static final int LAYOUT_SHAREMALLFRAGMENTHOMETANGRAM = 110;
  private static final int LAYOUT_SHAREMALLFRAGMENTMALLHOME = 111;
  private static final int LAYOUT_SHAREMALLFRAGMENTMINE = 112;
  private static final int LAYOUT_SHAREMALLFRAGMENTMINECOUPON = 113;
  private static final int LAYOUT_SHAREMALLFRAGMENTMINEINTEGRALGET = 114;
  private static final int LAYOUT_SHAREMALLFRAGMENTSECKILLITEMLIST = 115;
  private static final int LAYOUT_SHAREMALLFRAGMENTSHAREMOMENTCONTENT = 116;
  private static final int LAYOUT_SHAREMALLFRAGMENTSHOPCART = 117;
  private static final int LAYOUT_SHAREMALLFRAGMENTVIPFANS = 118;
  private static final int LAYOUT_SHAREMALLFRAGMENTVIPMEMBER = 119;
  private static final int LAYOUT_SHAREMALLFRAGMENTXRECYCLERVIEW = 120;
  /**
   * Index 121 sits between the fragment and include groups because the layout name begins with
   * hairring rather than fragment. The value fits the alphabetical numbering of the resource
   * names.
   */
  private static final int LAYOUT_SHAREMALLHAIRRINGFRAGMENT = 121;
  /**
   * Indices 122 and 123 are the two title-bar include layouts. The second one's tag begins with
   * the first one's full tag, and only whole-string equality keeps them apart.
   */
  private static final int LAYOUT_SHAREMALLINCLUDETITLEBAR = 122;
  private static final int LAYOUT_SHAREMALLINCLUDETITLEBARWHITE = 123;
  /**
   * Indices 124 to 252 are the item layouts, the largest block with 129 entries. Most of them are
   * list rows or sections that a caller binds one view at a time.
   */
  private static final int LAYOUT_SHAREMALLITEMADDRESS = 124;
  private static final int LAYOUT_SHAREMALLITEMASSETMSG = 125;
  private static final int LAYOUT_SHAREMALLITEMBRAND = 126;
  private static final int LAYOUT_SHAREMALLITEMBRANDALLLIST = 127;
  private static final int LAYOUT_SHAREMALLITEMBUYANDVIPGOODS = 128;
  private static final int LAYOUT_SHAREMALLITEMBUYANDVIPHEAD = 129;
  private static final int LAYOUT_SHAREMALLITEMCATEGORYONE = 130;
  private static final int LAYOUT_SHAREMALLITEMCATEGORYTWO = 131;
  private static final int LAYOUT_SHAREMALLITEMCOIN = 132;
  private static final int LAYOUT_SHAREMALLITEMCOMMENT = 133;
  private static final int LAYOUT_SHAREMALLITEMCONTACT = 134;
  private static final int LAYOUT_SHAREMALLITEMCOUPONCENTERTOP = 135;
  private static final int LAYOUT_SHAREMALLITEMDIALOGCOUPON = 136;
  private static final int LAYOUT_SHAREMALLITEMDIALOGCOUPONTOP = 137;
  private static final int LAYOUT_SHAREMALLITEMDIALOGGOODSBUYSKU = 138;
  private static final int LAYOUT_SHAREMALLITEMFILLORDERAUTH = 139;
  private static final int LAYOUT_SHAREMALLITEMFILLORDERGOODS = 140;
  private static final int LAYOUT_SHAREMALLITEMFLOORBANNER = 141;
  private static final int LAYOUT_SHAREMALLITEMFLOORCOUPON = 142;
  private static final int LAYOUT_SHAREMALLITEMFLOORCOUPONITEM = 143;
  private static final int LAYOUT_SHAREMALLITEMFLOORGOODS = 144;
  private static final int LAYOUT_SHAREMALLITEMFLOORGROUPON = 145;
  private static final int LAYOUT_SHAREMALLITEMFLOORGROUPONGOODS = 146;
  private static final int LAYOUT_SHAREMALLITEMFLOORGROUPONHORGOODS = 147;
  private static final int LAYOUT_SHAREMALLITEMFLOORGROUPONHORIZONTAL = 148;
  private static final int LAYOUT_SHAREMALLITEMFLOORMULTIPIC = 149;
  private static final int LAYOUT_SHAREMALLITEMFLOORNAVIGATION = 150;
  private static final int LAYOUT_SHAREMALLITEMFLOORNOTICE = 151;
  private static final int LAYOUT_SHAREMALLITEMFLOORSECKILL = 152;
  private static final int LAYOUT_SHAREMALLITEMFLOORSECKILLHORGOODS = 153;
  private static final int LAYOUT_SHAREMALLITEMFLOORSECKILLHORIZONTAL = 154;
  private static final int LAYOUT_SHAREMALLITEMFLOORTAB = 155;
  private static final int LAYOUT_SHAREMALLITEMFLOORTABHORIZONTAL = 156;
  private static final int LAYOUT_SHAREMALLITEMFLOORVIEWPAGER = 157;
  private static final int LAYOUT_SHAREMALLITEMFLOORVIEWPAGERHORIZONTAL = 158;
  private static final int LAYOUT_SHAREMALLITEMGOODDETAILWEB = 159;
  private static final int LAYOUT_SHAREMALLITEMGOODDETAILWEBVIEW = 160;
  private static final int LAYOUT_SHAREMALLITEMGOODMATERIAL = 161;
  private static final int LAYOUT_SHAREMALLITEMGOODSDETAILBANNER = 162;
  private static final int LAYOUT_SHAREMALLITEMGOODSDETAILCOMMENT = 163;
  private static final int LAYOUT_SHAREMALLITEMGOODSDETAILINFO = 164;
  private static final int LAYOUT_SHAREMALLITEMGOODSDETAILMATERIAL = 165;
  private static final int LAYOUT_SHAREMALLITEMGOODSDETAILWEB = 166;
  private static final int LAYOUT_SHAREMALLITEMGOODSDETAILWEBVIEW = 167;
  private static final int LAYOUT_SHAREMALLITEMGOODSDETAILEDCOUPON = 168;
  private static final int LAYOUT_SHAREMALLITEMGOODSDETAILEDGROUP = 169;
  private static final int LAYOUT_SHAREMALLITEMGOODSDETAILEDSTORE = 170;
  private static final int LAYOUT_SHAREMALLITEMGOODSHOME = 171;
  private static final int LAYOUT_SHAREMALLITEMGOODSLABEL = 172;
  private static final int LAYOUT_SHAREMALLITEMGOODSOTHER = 173;
  private static final int LAYOUT_SHAREMALLITEMGOODSSPECS = 174;
  private static final int LAYOUT_SHAREMALLITEMGOODSVIP = 175;
  private static final int LAYOUT_SHAREMALLITEMGROUPONGOODS = 176;
  private static final int LAYOUT_SHAREMALLITEMGROUPONLIST = 177;
  private static final int LAYOUT_SHAREMALLITEMGROUPONMEMBER = 178;
  private static final int LAYOUT_SHAREMALLITEMGROUPONTEAM = 179;
  private static final int LAYOUT_SHAREMALLITEMHELPERSERVICE = 180;
  private static final int LAYOUT_SHAREMALLITEMHOMEDIALOGCOUPON = 181;
  private static final int LAYOUT_SHAREMALLITEMHOMEDIALOGCOUPONTOP = 182;
  private static final int LAYOUT_SHAREMALLITEMHOMENAV = 183;
  private static final int LAYOUT_SHAREMALLITEMHOMESTORE = 184;
  private static final int LAYOUT_SHAREMALLITEMINCOMEDETAILGOOD = 185;
  private static final int LAYOUT_SHAREMALLITEMLOGISTICTRACK = 186;
  private static final int LAYOUT_SHAREMALLITEMMALLGOOD = 187;
  private static final int LAYOUT_SHAREMALLITEMMESSAGE = 188;
  private static final int LAYOUT_SHAREMALLITEMMINECOMMENT = 189;
  private static final int LAYOUT_SHAREMALLITEMMINECOUPON = 190;
  private static final int LAYOUT_SHAREMALLITEMMINEINTEGRALDETAILS = 191;
  private static final int LAYOUT_SHAREMALLITEMMINEINTEGRALGET = 192;
  private static final int LAYOUT_SHAREMALLITEMMINEYUBIDETAILS = 193;
  private static final int LAYOUT_SHAREMALLITEMMULTIPIC = 194;
  private static final int LAYOUT_SHAREMALLITEMMULTIPICSHOW = 195;
  private static final int LAYOUT_SHAREMALLITEMMYVIPMEMBER = 196;
  private static final int LAYOUT_SHAREMALLITEMNOTICECONTACT = 197;
  private static final int LAYOUT_SHAREMALLITEMORDER = 198;
  private static final int LAYOUT_SHAREMALLITEMORDERDETAILS = 199;
  private static final int LAYOUT_SHAREMALLITEMORDERDETAILSADDRESS = 200;
  private static final int LAYOUT_SHAREMALLITEMORDEREMPTY = 201;
  private static final int LAYOUT_SHAREMALLITEMORDEREMPTYFOOTER = 202;
  private static final int LAYOUT_SHAREMALLITEMORDEREXTENSIONGROUP = 203;
  private static final int LAYOUT_SHAREMALLITEMORDERGOODS = 204;
  private static final int LAYOUT_SHAREMALLITEMORDERSKUSGOODS = 205;
  private static final int LAYOUT_SHAREMALLITEMPAYERRORGOODS = 206;
  private static final int LAYOUT_SHAREMALLITEMRECOMMENDGOOD = 207;
  private static final int LAYOUT_SHAREMALLITEMREFUNDHINT = 208;
  private static final int LAYOUT_SHAREMALLITEMREFUNDORDER = 209;
  /**
   * Index 210 ends in a digit, select2. The tag for it is that name plus the _0 suffix, so the
   * layout tag reads select2_0 with no separator between 2 and _0.
   */
  private static final int LAYOUT_SHAREMALLITEMSELECT2 = 210;
  private static final int LAYOUT_SHAREMALLITEMSERVICE = 211;
  private static final int LAYOUT_SHAREMALLITEMSHAREGOODSIMAGE = 212;
  private static final int LAYOUT_SHAREMALLITEMSHAREMOMENT = 213;
  private static final int LAYOUT_SHAREMALLITEMSHOPCAREMPTY = 214;
  private static final int LAYOUT_SHAREMALLITEMSHOPCARTOP = 215;
  private static final int LAYOUT_SHAREMALLITEMSHOPCARTDELETE = 216;
  private static final int LAYOUT_SHAREMALLITEMSHOPCARTDYNAMIC = 217;
  private static final int LAYOUT_SHAREMALLITEMSHOPCARTGOOD = 218;
  private static final int LAYOUT_SHAREMALLITEMSHOPCARTSTORE = 219;
  private static final int LAYOUT_SHAREMALLITEMSIGNRECORD = 220;
  private static final int LAYOUT_SHAREMALLITEMSIGNTASK = 221;
  private static final int LAYOUT_SHAREMALLITEMSTORECATEGORY = 222;
  private static final int LAYOUT_SHAREMALLITEMSTOREFOLLOW = 223;
  private static final int LAYOUT_SHAREMALLITEMSTOREGOODS = 224;
  private static final int LAYOUT_SHAREMALLITEMTAB = 225;
  private static final int LAYOUT_SHAREMALLITEMTRADEPROPERTYDETAILS = 226;
  private static final int LAYOUT_SHAREMALLITEMUPGRADEVIPGOODS = 227;
  private static final int LAYOUT_SHAREMALLITEMVIPBECOMEMEMBER = 228;
  private static final int LAYOUT_SHAREMALLITEMVIPCOMMUNITYFANS = 229;
  private static final int LAYOUT_SHAREMALLITEMVIPDETAILLEVEL = 230;
  private static final int LAYOUT_SHAREMALLITEMVIPDETAILTASK = 231;
  private static final int LAYOUT_SHAREMALLITEMVIPDETAILTASKPROGRESS = 232;
  private static final int LAYOUT_SHAREMALLITEMVIPDYNAMIC = 233;
  private static final int LAYOUT_SHAREMALLITEMVIPFANS = 234;
  private static final int LAYOUT_SHAREMALLITEMVIPFANSBROWSE = 235;
  private static final int LAYOUT_SHAREMALLITEMVIPFANSBROWSEDATE = 236;
  private static final int LAYOUT_SHAREMALLITEMVIPGIFTDETAILBANNER = 237;
  private static final int LAYOUT_SHAREMALLITEMVIPGIFTDETAILINFO = 238;
  private static final int LAYOUT_SHAREMALLITEMVIPGUIDECLASS = 239;
  private static final int LAYOUT_SHAREMALLITEMVIPINCOME = 240;
  private static final int LAYOUT_SHAREMALLITEMVIPINCOMEGOOD = 241;
  private static final int LAYOUT_SHAREMALLITEMVIPLEVELDETAIL = 242;
  private static final int LAYOUT_SHAREMALLITEMVIPNOTICE = 243;
  private static final int LAYOUT_SHAREMALLITEMVIPPAGETOP = 244;
  private static final int LAYOUT_SHAREMALLITEMVIPREBATE = 245;
  private static final int LAYOUT_SHAREMALLITEMVIPSCHOOLCLASS = 246;
  private static final int LAYOUT_SHAREMALLITEMVIPSTOREADDGOODS = 247;
  private static final int LAYOUT_SHAREMALLITEMVIPSTOREDECORATIONTOP = 248;
  private static final int LAYOUT_SHAREMALLITEMVIPSTOREGOODS = 249;
  private static final int LAYOUT_SHAREMALLITEMVIPSTOREGOODSADD = 250;
  private static final int LAYOUT_SHAREMALLITEMVIPSTOREGOODSMANAGER = 251;
  private static final int LAYOUT_SHAREMALLITEMVIPSTOREMULTIPIC = 252;
  /**
   * Indices 253 to 278 are the layout_ sections: empty states, refund detail states, guide
   * overlays and order-detail parts.
   */
  private static final int LAYOUT_SHAREMALLLAYOUTADDRESSEMPTY = 253;
  private static final int LAYOUT_SHAREMALLLAYOUTDATECHOICE = 254;
  private static final int LAYOUT_SHAREMALLLAYOUTEMPTY = 255;
  private static final int LAYOUT_SHAREMALLLAYOUTEXTENSIONGROUPTOP = 256;
  private static final int LAYOUT_SHAREMALLLAYOUTHELPERPLATFORM = 257;
  private static final int LAYOUT_SHAREMALLLAYOUTIMAGECODE = 258;
  private static final int LAYOUT_SHAREMALLLAYOUTIMAGECODETWO = 259;
  private static final int LAYOUT_SHAREMALLLAYOUTMINEGROWTHTASK = 260;
  private static final int LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSADDRESS = 261;
  private static final int LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSCARRIAGE = 262;
  private static final int LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSGROUPON = 263;
  private static final int LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSINVOICE = 264;
  private static final int LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSLOGISTICS = 265;
  private static final int LAYOUT_SHAREMALLLAYOUTPAYRESULTTOP = 266;
  private static final int LAYOUT_SHAREMALLLAYOUTPAYRESULTTOPGROUPON = 267;
  private static final int LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSFAILED = 268;
  private static final int LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSINPUTNO = 269;
  private static final int LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSREFUSE = 270;
  private static final int LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSSUCCESS = 271;
  private static final int LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSWAITDEAL = 272;
  private static final int LAYOUT_SHAREMALLLAYOUTTITLESHADOW = 273;
  private static final int LAYOUT_SHAREMALLLAYOUTUPGRADEVIPTITLE = 274;
  private static final int LAYOUT_SHAREMALLLAYOUTVIPMEMBERGUIDE = 275;
  private static final int LAYOUT_SHAREMALLLAYOUTVIPMEMBERGUIDEWITHDRAW = 276;
  private static final int LAYOUT_SHAREMALLLAYOUTVIPSTOREGUIDE = 277;
  private static final int LAYOUT_SHAREMALLLAYOUTVIPSTOREGUIDEGOODS = 278;
  /**
   * Indices 279 to 281 are the last three layouts with the shared prefix: a filter popup, a status
   * bar and an interests section.
   */
  private static final int LAYOUT_SHAREMALLPOPFILTERTIMEINCOME = 279;
  /**
   * Index 280, the status bar layout. Its tag check works like every other case, so an untagged
   * included status bar would still throw RuntimeException.
   */
  private static final int LAYOUT_SHAREMALLSTATUSBAR = 280;
  private static final int LAYOUT_SHAREMALLVIPINTERESTS = 281;
  /**
   * Indices 282 and 283 are the only two layouts without the shared prefix. They are still owned
   * by this mapper, because layoutIds registers them like all the others.
   */
  private static final int LAYOUT_TOPVIPLEVELDETAIL = 282;
  /**
   * 283 is the highest index and matches the initial capacity given to layoutIds and sKeys. A new
   * layout needs a constant 284, one put in each table and one new case. If the capacity hints are
   * not raised, the tables simply grow.
   */
  private static final int LAYOUT_VIEWEMPTY = 283;

  // Maps layout resource ids to the internal indices used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(283);
  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // The key is the resource id the runtime passes in and the value is the dense index. For the
    // good detail pager layout the value is 1, so a lookup with its resource id returns 1 and
    // selects case 1.
    layoutIds.put(R.layout.sharemall_acticity_good_detail_pager, LAYOUT_SHAREMALLACTICITYGOODDETAILPAGER);
    layoutIds.put(R.layout.sharemall_activity_about_us, LAYOUT_SHAREMALLACTIVITYABOUTUS);
    layoutIds.put(R.layout.sharemall_activity_address_add, LAYOUT_SHAREMALLACTIVITYADDRESSADD);
    layoutIds.put(R.layout.sharemall_activity_apply_refund, LAYOUT_SHAREMALLACTIVITYAPPLYREFUND);
    layoutIds.put(R.layout.sharemall_activity_apply_refund_type, LAYOUT_SHAREMALLACTIVITYAPPLYREFUNDTYPE);
    layoutIds.put(R.layout.sharemall_activity_bind_phone, LAYOUT_SHAREMALLACTIVITYBINDPHONE);
    layoutIds.put(R.layout.sharemall_activity_buyandvip, LAYOUT_SHAREMALLACTIVITYBUYANDVIP);
    layoutIds.put(R.layout.sharemall_activity_category_goods, LAYOUT_SHAREMALLACTIVITYCATEGORYGOODS);
    layoutIds.put(R.layout.sharemall_activity_change_nick_name, LAYOUT_SHAREMALLACTIVITYCHANGENICKNAME);
    layoutIds.put(R.layout.sharemall_activity_change_password, LAYOUT_SHAREMALLACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.sharemall_activity_change_phone, LAYOUT_SHAREMALLACTIVITYCHANGEPHONE);
    layoutIds.put(R.layout.sharemall_activity_change_phone_auth, LAYOUT_SHAREMALLACTIVITYCHANGEPHONEAUTH);
    layoutIds.put(R.layout.sharemall_activity_contacts, LAYOUT_SHAREMALLACTIVITYCONTACTS);
    layoutIds.put(R.layout.sharemall_activity_fill_invitation_code, LAYOUT_SHAREMALLACTIVITYFILLINVITATIONCODE);
    layoutIds.put(R.layout.sharemall_activity_forget_password, LAYOUT_SHAREMALLACTIVITYFORGETPASSWORD);
    layoutIds.put(R.layout.sharemall_activity_fragment, LAYOUT_SHAREMALLACTIVITYFRAGMENT);
    layoutIds.put(R.layout.sharemall_activity_invoice, LAYOUT_SHAREMALLACTIVITYINVOICE);
    layoutIds.put(R.layout.sharemall_activity_layout_about_us, LAYOUT_SHAREMALLACTIVITYLAYOUTABOUTUS);
    layoutIds.put(R.layout.sharemall_activity_level_detail, LAYOUT_SHAREMALLACTIVITYLEVELDETAIL);
    layoutIds.put(R.layout.sharemall_activity_login_home, LAYOUT_SHAREMALLACTIVITYLOGINHOME);
    layoutIds.put(R.layout.sharemall_activity_login_phone, LAYOUT_SHAREMALLACTIVITYLOGINPHONE);
    // Maps the logistic_track activity to 22. A different resource id, item_logistic_track, maps
    // to 186 further down, so similar names never share an index.
    layoutIds.put(R.layout.sharemall_activity_logistic_track, LAYOUT_SHAREMALLACTIVITYLOGISTICTRACK);
    layoutIds.put(R.layout.sharemall_activity_main, LAYOUT_SHAREMALLACTIVITYMAIN);
    layoutIds.put(R.layout.sharemall_activity_mall_category, LAYOUT_SHAREMALLACTIVITYMALLCATEGORY);
    layoutIds.put(R.layout.sharemall_activity_mall_search, LAYOUT_SHAREMALLACTIVITYMALLSEARCH);
    layoutIds.put(R.layout.sharemall_activity_manage_address, LAYOUT_SHAREMALLACTIVITYMANAGEADDRESS);
    layoutIds.put(R.layout.sharemall_activity_message, LAYOUT_SHAREMALLACTIVITYMESSAGE);
    layoutIds.put(R.layout.sharemall_activity_mine_comment, LAYOUT_SHAREMALLACTIVITYMINECOMMENT);
    layoutIds.put(R.layout.sharemall_activity_mine_coupon, LAYOUT_SHAREMALLACTIVITYMINECOUPON);
    layoutIds.put(R.layout.sharemall_activity_mine_growth, LAYOUT_SHAREMALLACTIVITYMINEGROWTH);
    layoutIds.put(R.layout.sharemall_activity_mine_integral, LAYOUT_SHAREMALLACTIVITYMINEINTEGRAL);
    layoutIds.put(R.layout.sharemall_activity_mine_invited_shop, LAYOUT_SHAREMALLACTIVITYMINEINVITEDSHOP);
    layoutIds.put(R.layout.sharemall_activity_mine_order_details, LAYOUT_SHAREMALLACTIVITYMINEORDERDETAILS);
    layoutIds.put(R.layout.sharemall_activity_order, LAYOUT_SHAREMALLACTIVITYORDER);
    layoutIds.put(R.layout.sharemall_activity_order_pay_online, LAYOUT_SHAREMALLACTIVITYORDERPAYONLINE);
    layoutIds.put(R.layout.sharemall_activity_order_refund_list, LAYOUT_SHAREMALLACTIVITYORDERREFUNDLIST);
    layoutIds.put(R.layout.sharemall_activity_password_manager, LAYOUT_SHAREMALLACTIVITYPASSWORDMANAGER);
    layoutIds.put(R.layout.sharemall_activity_pay_error, LAYOUT_SHAREMALLACTIVITYPAYERROR);
    layoutIds.put(R.layout.sharemall_activity_pay_result, LAYOUT_SHAREMALLACTIVITYPAYRESULT);
    layoutIds.put(R.layout.sharemall_activity_property_take_out, LAYOUT_SHAREMALLACTIVITYPROPERTYTAKEOUT);
    layoutIds.put(R.layout.sharemall_activity_property_take_out_result, LAYOUT_SHAREMALLACTIVITYPROPERTYTAKEOUTRESULT);
    layoutIds.put(R.layout.sharemall_activity_pub_notice_detail, LAYOUT_SHAREMALLACTIVITYPUBNOTICEDETAIL);
    layoutIds.put(R.layout.sharemall_activity_qrcode_scan, LAYOUT_SHAREMALLACTIVITYQRCODESCAN);
    layoutIds.put(R.layout.sharemall_activity_recent_contacts, LAYOUT_SHAREMALLACTIVITYRECENTCONTACTS);
    layoutIds.put(R.layout.sharemall_activity_recharge, LAYOUT_SHAREMALLACTIVITYRECHARGE);
    layoutIds.put(R.layout.sharemall_activity_refund_apply_logistic, LAYOUT_SHAREMALLACTIVITYREFUNDAPPLYLOGISTIC);
    layoutIds.put(R.layout.sharemall_activity_refund_apply_success, LAYOUT_SHAREMALLACTIVITYREFUNDAPPLYSUCCESS);
    layoutIds.put(R.layout.sharemall_activity_refund_detailed, LAYOUT_SHAREMALLACTIVITYREFUNDDETAILED);
    layoutIds.put(R.layout.sharemall_activity_set_pay_password, LAYOUT_SHAREMALLACTIVITYSETPAYPASSWORD);
    layoutIds.put(R.layout.sharemall_activity_setting, LAYOUT_SHAREMALLACTIVITYSETTING);
    layoutIds.put(R.layout.sharemall_activity_sign_in, LAYOUT_SHAREMALLACTIVITYSIGNIN);
    layoutIds.put(R.layout.sharemall_activity_splash, LAYOUT_SHAREMALLACTIVITYSPLASH);
    layoutIds.put(R.layout.sharemall_activity_store_category, LAYOUT_SHAREMALLACTIVITYSTORECATEGORY);
    layoutIds.put(R.layout.sharemall_activity_store_detail, LAYOUT_SHAREMALLACTIVITYSTOREDETAIL);
    layoutIds.put(R.layout.sharemall_activity_store_search, LAYOUT_SHAREMALLACTIVITYSTORESEARCH);
    layoutIds.put(R.layout.sharemall_activity_suggestion_feedback, LAYOUT_SHAREMALLACTIVITYSUGGESTIONFEEDBACK);
    layoutIds.put(R.layout.sharemall_activity_tab_viewpager, LAYOUT_SHAREMALLACTIVITYTABVIEWPAGER);
    layoutIds.put(R.layout.sharemall_activity_trade_property, LAYOUT_SHAREMALLACTIVITYTRADEPROPERTY);
    layoutIds.put(R.layout.sharemall_activity_trade_property_details, LAYOUT_SHAREMALLACTIVITYTRADEPROPERTYDETAILS);
    layoutIds.put(R.layout.sharemall_activity_upload_material, LAYOUT_SHAREMALLACTIVITYUPLOADMATERIAL);
    layoutIds.put(R.layout.sharemall_activity_user_info, LAYOUT_SHAREMALLACTIVITYUSERINFO);
    layoutIds.put(R.layout.sharemall_activity_vip_community_fans, LAYOUT_SHAREMALLACTIVITYVIPCOMMUNITYFANS);
    layoutIds.put(R.layout.sharemall_activity_vip_fans_details, LAYOUT_SHAREMALLACTIVITYVIPFANSDETAILS);
    layoutIds.put(R.layout.sharemall_activity_vip_send_notice, LAYOUT_SHAREMALLACTIVITYVIPSENDNOTICE);
    layoutIds.put(R.layout.sharemall_activity_vip_store_goods_add, LAYOUT_SHAREMALLACTIVITYVIPSTOREGOODSADD);
    layoutIds.put(R.layout.sharemall_activity_vip_store_goods_category, LAYOUT_SHAREMALLACTIVITYVIPSTOREGOODSCATEGORY);
    layoutIds.put(R.layout.sharemall_activity_vip_store_goods_manager, LAYOUT_SHAREMALLACTIVITYVIPSTOREGOODSMANAGER);
    layoutIds.put(R.layout.sharemall_activity_vip_task, LAYOUT_SHAREMALLACTIVITYVIPTASK);
    layoutIds.put(R.layout.sharemall_activity_vip_upgrade_gift, LAYOUT_SHAREMALLACTIVITYVIPUPGRADEGIFT);
    layoutIds.put(R.layout.sharemall_activity_vipdynamic, LAYOUT_SHAREMALLACTIVITYVIPDYNAMIC);
    layoutIds.put(R.layout.sharemall_activity_vipfollower, LAYOUT_SHAREMALLACTIVITYVIPFOLLOWER);
    layoutIds.put(R.layout.sharemall_activity_vipgift_detail, LAYOUT_SHAREMALLACTIVITYVIPGIFTDETAIL);
    layoutIds.put(R.layout.sharemall_activity_vipguide, LAYOUT_SHAREMALLACTIVITYVIPGUIDE);
    layoutIds.put(R.layout.sharemall_activity_vipincome, LAYOUT_SHAREMALLACTIVITYVIPINCOME);
    layoutIds.put(R.layout.sharemall_activity_vipincome_detail, LAYOUT_SHAREMALLACTIVITYVIPINCOMEDETAIL);
    layoutIds.put(R.layout.sharemall_activity_vipnotice_detail, LAYOUT_SHAREMALLACTIVITYVIPNOTICEDETAIL);
    layoutIds.put(R.layout.sharemall_activity_vipshare, LAYOUT_SHAREMALLACTIVITYVIPSHARE);
    layoutIds.put(R.layout.sharemall_activity_vipwithdraw, LAYOUT_SHAREMALLACTIVITYVIPWITHDRAW);
    layoutIds.put(R.layout.sharemall_activity_wallet_details, LAYOUT_SHAREMALLACTIVITYWALLETDETAILS);
    layoutIds.put(R.layout.sharemall_activity_webview, LAYOUT_SHAREMALLACTIVITYWEBVIEW);
    layoutIds.put(R.layout.sharemall_activity_wechat_card, LAYOUT_SHAREMALLACTIVITYWECHATCARD);
    layoutIds.put(R.layout.sharemall_activity_withdraw_progress, LAYOUT_SHAREMALLACTIVITYWITHDRAWPROGRESS);
    layoutIds.put(R.layout.sharemall_activity_xrecyclerview, LAYOUT_SHAREMALLACTIVITYXRECYCLERVIEW);
    // The dialog entries start here with 84. SparseIntArray keeps keys sorted, so the order of
    // these put calls only affects insertion cost, not lookup results.
    layoutIds.put(R.layout.sharemall_dialog_address, LAYOUT_SHAREMALLDIALOGADDRESS);
    layoutIds.put(R.layout.sharemall_dialog_apply_refund_status, LAYOUT_SHAREMALLDIALOGAPPLYREFUNDSTATUS);
    layoutIds.put(R.layout.sharemall_dialog_change_head_sex, LAYOUT_SHAREMALLDIALOGCHANGEHEADSEX);
    layoutIds.put(R.layout.sharemall_dialog_coin, LAYOUT_SHAREMALLDIALOGCOIN);
    layoutIds.put(R.layout.sharemall_dialog_confirm_tips, LAYOUT_SHAREMALLDIALOGCONFIRMTIPS);
    layoutIds.put(R.layout.sharemall_dialog_fragment_coupon, LAYOUT_SHAREMALLDIALOGFRAGMENTCOUPON);
    layoutIds.put(R.layout.sharemall_dialog_fragment_get_coupon, LAYOUT_SHAREMALLDIALOGFRAGMENTGETCOUPON);
    layoutIds.put(R.layout.sharemall_dialog_fragment_goods_buy, LAYOUT_SHAREMALLDIALOGFRAGMENTGOODSBUY);
    layoutIds.put(R.layout.sharemall_dialog_good_detail_param, LAYOUT_SHAREMALLDIALOGGOODDETAILPARAM);
    layoutIds.put(R.layout.sharemall_dialog_groupon_extension, LAYOUT_SHAREMALLDIALOGGROUPONEXTENSION);
    layoutIds.put(R.layout.sharemall_dialog_input_password_take_out, LAYOUT_SHAREMALLDIALOGINPUTPASSWORDTAKEOUT);
    layoutIds.put(R.layout.sharemall_dialog_insert_address_confirm, LAYOUT_SHAREMALLDIALOGINSERTADDRESSCONFIRM);
    layoutIds.put(R.layout.sharemall_dialog_level_altitude_list, LAYOUT_SHAREMALLDIALOGLEVELALTITUDELIST);
    layoutIds.put(R.layout.sharemall_dialog_property_take_out_confirm, LAYOUT_SHAREMALLDIALOGPROPERTYTAKEOUTCONFIRM);
    layoutIds.put(R.layout.sharemall_dialog_share_goods, LAYOUT_SHAREMALLDIALOGSHAREGOODS);
    layoutIds.put(R.layout.sharemall_dialog_share_image, LAYOUT_SHAREMALLDIALOGSHAREIMAGE);
    layoutIds.put(R.layout.sharemall_dialog_share_moment, LAYOUT_SHAREMALLDIALOGSHAREMOMENT);
    layoutIds.put(R.layout.sharemall_dialog_share_save_image_finish, LAYOUT_SHAREMALLDIALOGSHARESAVEIMAGEFINISH);
    layoutIds.put(R.layout.sharemall_dialog_vip_upgrade, LAYOUT_SHAREMALLDIALOGVIPUPGRADE);
    layoutIds.put(R.layout.sharemall_dialog_webview, LAYOUT_SHAREMALLDIALOGWEBVIEW);
    // Fragment entries from 104. A duplicated key here would let the later put silently replace
    // the earlier index, so each resource id must appear once.
    layoutIds.put(R.layout.sharemall_fragment_filter_goods, LAYOUT_SHAREMALLFRAGMENTFILTERGOODS);
    layoutIds.put(R.layout.sharemall_fragment_good_commet, LAYOUT_SHAREMALLFRAGMENTGOODCOMMET);
    layoutIds.put(R.layout.sharemall_fragment_good_detail, LAYOUT_SHAREMALLFRAGMENTGOODDETAIL);
    layoutIds.put(R.layout.sharemall_fragment_good_material, LAYOUT_SHAREMALLFRAGMENTGOODMATERIAL);
    layoutIds.put(R.layout.sharemall_fragment_good_material_parent, LAYOUT_SHAREMALLFRAGMENTGOODMATERIALPARENT);
    layoutIds.put(R.layout.sharemall_fragment_home, LAYOUT_SHAREMALLFRAGMENTHOME);
    layoutIds.put(R.layout.sharemall_fragment_home_tangram, LAYOUT_SHAREMALLFRAGMENTHOMETANGRAM);
    layoutIds.put(R.layout.sharemall_fragment_mall_home, LAYOUT_SHAREMALLFRAGMENTMALLHOME);
    layoutIds.put(R.layout.sharemall_fragment_mine, LAYOUT_SHAREMALLFRAGMENTMINE);
    layoutIds.put(R.layout.sharemall_fragment_mine_coupon, LAYOUT_SHAREMALLFRAGMENTMINECOUPON);
    layoutIds.put(R.layout.sharemall_fragment_mine_integral_get, LAYOUT_SHAREMALLFRAGMENTMINEINTEGRALGET);
    layoutIds.put(R.layout.sharemall_fragment_seckill_item_list, LAYOUT_SHAREMALLFRAGMENTSECKILLITEMLIST);
    layoutIds.put(R.layout.sharemall_fragment_share_moment_content, LAYOUT_SHAREMALLFRAGMENTSHAREMOMENTCONTENT);
    layoutIds.put(R.layout.sharemall_fragment_shop_cart, LAYOUT_SHAREMALLFRAGMENTSHOPCART);
    layoutIds.put(R.layout.sharemall_fragment_vip_fans, LAYOUT_SHAREMALLFRAGMENTVIPFANS);
    layoutIds.put(R.layout.sharemall_fragment_vipmember, LAYOUT_SHAREMALLFRAGMENTVIPMEMBER);
    layoutIds.put(R.layout.sharemall_fragment_xrecyclerview, LAYOUT_SHAREMALLFRAGMENTXRECYCLERVIEW);
    // Registers index 121. Without this line, getDataBinder would return null for that layout even
    // though its case exists, because the lookup would give 0.
    layoutIds.put(R.layout.sharemall_hairring_fragment, LAYOUT_SHAREMALLHAIRRINGFRAGMENT);
    // The two title-bar includes, 122 and 123. Included layouts carry their own root tags, so they
    // resolve here independently of the screen that includes them.
    layoutIds.put(R.layout.sharemall_include_title_bar, LAYOUT_SHAREMALLINCLUDETITLEBAR);
    layoutIds.put(R.layout.sharemall_include_title_bar_white, LAYOUT_SHAREMALLINCLUDETITLEBARWHITE);
    // Item entries from 124 to 252. Every one of them must pair with an equal tag string in sKeys
    // for getLayoutId to find it.
    layoutIds.put(R.layout.sharemall_item_address, LAYOUT_SHAREMALLITEMADDRESS);
    layoutIds.put(R.layout.sharemall_item_asset_msg, LAYOUT_SHAREMALLITEMASSETMSG);
    layoutIds.put(R.layout.sharemall_item_brand, LAYOUT_SHAREMALLITEMBRAND);
    layoutIds.put(R.layout.sharemall_item_brand_all_list, LAYOUT_SHAREMALLITEMBRANDALLLIST);
    layoutIds.put(R.layout.sharemall_item_buy_and_vip_goods, LAYOUT_SHAREMALLITEMBUYANDVIPGOODS);
    layoutIds.put(R.layout.sharemall_item_buy_and_vip_head, LAYOUT_SHAREMALLITEMBUYANDVIPHEAD);
    layoutIds.put(R.layout.sharemall_item_category_one, LAYOUT_SHAREMALLITEMCATEGORYONE);
    layoutIds.put(R.layout.sharemall_item_category_two, LAYOUT_SHAREMALLITEMCATEGORYTWO);
    layoutIds.put(R.layout.sharemall_item_coin, LAYOUT_SHAREMALLITEMCOIN);
    layoutIds.put(R.layout.sharemall_item_comment, LAYOUT_SHAREMALLITEMCOMMENT);
    layoutIds.put(R.layout.sharemall_item_contact, LAYOUT_SHAREMALLITEMCONTACT);
    layoutIds.put(R.layout.sharemall_item_coupon_center_top, LAYOUT_SHAREMALLITEMCOUPONCENTERTOP);
    layoutIds.put(R.layout.sharemall_item_dialog_coupon, LAYOUT_SHAREMALLITEMDIALOGCOUPON);
    layoutIds.put(R.layout.sharemall_item_dialog_coupon_top, LAYOUT_SHAREMALLITEMDIALOGCOUPONTOP);
    layoutIds.put(R.layout.sharemall_item_dialog_goods_buy_sku, LAYOUT_SHAREMALLITEMDIALOGGOODSBUYSKU);
    layoutIds.put(R.layout.sharemall_item_fill_order_auth, LAYOUT_SHAREMALLITEMFILLORDERAUTH);
    layoutIds.put(R.layout.sharemall_item_fill_order_goods, LAYOUT_SHAREMALLITEMFILLORDERGOODS);
    layoutIds.put(R.layout.sharemall_item_floor_banner, LAYOUT_SHAREMALLITEMFLOORBANNER);
    layoutIds.put(R.layout.sharemall_item_floor_coupon, LAYOUT_SHAREMALLITEMFLOORCOUPON);
    layoutIds.put(R.layout.sharemall_item_floor_coupon_item, LAYOUT_SHAREMALLITEMFLOORCOUPONITEM);
    layoutIds.put(R.layout.sharemall_item_floor_goods, LAYOUT_SHAREMALLITEMFLOORGOODS);
    layoutIds.put(R.layout.sharemall_item_floor_groupon, LAYOUT_SHAREMALLITEMFLOORGROUPON);
    layoutIds.put(R.layout.sharemall_item_floor_groupon_goods, LAYOUT_SHAREMALLITEMFLOORGROUPONGOODS);
    layoutIds.put(R.layout.sharemall_item_floor_groupon_hor_goods, LAYOUT_SHAREMALLITEMFLOORGROUPONHORGOODS);
    layoutIds.put(R.layout.sharemall_item_floor_groupon_horizontal, LAYOUT_SHAREMALLITEMFLOORGROUPONHORIZONTAL);
    layoutIds.put(R.layout.sharemall_item_floor_multi_pic, LAYOUT_SHAREMALLITEMFLOORMULTIPIC);
    layoutIds.put(R.layout.sharemall_item_floor_navigation, LAYOUT_SHAREMALLITEMFLOORNAVIGATION);
    layoutIds.put(R.layout.sharemall_item_floor_notice, LAYOUT_SHAREMALLITEMFLOORNOTICE);
    layoutIds.put(R.layout.sharemall_item_floor_seckill, LAYOUT_SHAREMALLITEMFLOORSECKILL);
    layoutIds.put(R.layout.sharemall_item_floor_seckill_hor_goods, LAYOUT_SHAREMALLITEMFLOORSECKILLHORGOODS);
    layoutIds.put(R.layout.sharemall_item_floor_seckill_horizontal, LAYOUT_SHAREMALLITEMFLOORSECKILLHORIZONTAL);
    layoutIds.put(R.layout.sharemall_item_floor_tab, LAYOUT_SHAREMALLITEMFLOORTAB);
    layoutIds.put(R.layout.sharemall_item_floor_tab_horizontal, LAYOUT_SHAREMALLITEMFLOORTABHORIZONTAL);
    layoutIds.put(R.layout.sharemall_item_floor_viewpager, LAYOUT_SHAREMALLITEMFLOORVIEWPAGER);
    layoutIds.put(R.layout.sharemall_item_floor_viewpager_horizontal, LAYOUT_SHAREMALLITEMFLOORVIEWPAGERHORIZONTAL);
    layoutIds.put(R.layout.sharemall_item_good_detail_web, LAYOUT_SHAREMALLITEMGOODDETAILWEB);
    layoutIds.put(R.layout.sharemall_item_good_detail_webview, LAYOUT_SHAREMALLITEMGOODDETAILWEBVIEW);
    layoutIds.put(R.layout.sharemall_item_good_material, LAYOUT_SHAREMALLITEMGOODMATERIAL);
    layoutIds.put(R.layout.sharemall_item_goods_detail_banner, LAYOUT_SHAREMALLITEMGOODSDETAILBANNER);
    layoutIds.put(R.layout.sharemall_item_goods_detail_comment, LAYOUT_SHAREMALLITEMGOODSDETAILCOMMENT);
    layoutIds.put(R.layout.sharemall_item_goods_detail_info, LAYOUT_SHAREMALLITEMGOODSDETAILINFO);
    layoutIds.put(R.layout.sharemall_item_goods_detail_material, LAYOUT_SHAREMALLITEMGOODSDETAILMATERIAL);
    layoutIds.put(R.layout.sharemall_item_goods_detail_web, LAYOUT_SHAREMALLITEMGOODSDETAILWEB);
    layoutIds.put(R.layout.sharemall_item_goods_detail_webview, LAYOUT_SHAREMALLITEMGOODSDETAILWEBVIEW);
    layoutIds.put(R.layout.sharemall_item_goods_detailed_coupon, LAYOUT_SHAREMALLITEMGOODSDETAILEDCOUPON);
    layoutIds.put(R.layout.sharemall_item_goods_detailed_group, LAYOUT_SHAREMALLITEMGOODSDETAILEDGROUP);
    layoutIds.put(R.layout.sharemall_item_goods_detailed_store, LAYOUT_SHAREMALLITEMGOODSDETAILEDSTORE);
    layoutIds.put(R.layout.sharemall_item_goods_home, LAYOUT_SHAREMALLITEMGOODSHOME);
    layoutIds.put(R.layout.sharemall_item_goods_label, LAYOUT_SHAREMALLITEMGOODSLABEL);
    layoutIds.put(R.layout.sharemall_item_goods_other, LAYOUT_SHAREMALLITEMGOODSOTHER);
    layoutIds.put(R.layout.sharemall_item_goods_specs, LAYOUT_SHAREMALLITEMGOODSSPECS);
    layoutIds.put(R.layout.sharemall_item_goods_vip, LAYOUT_SHAREMALLITEMGOODSVIP);
    layoutIds.put(R.layout.sharemall_item_groupon_goods, LAYOUT_SHAREMALLITEMGROUPONGOODS);
    layoutIds.put(R.layout.sharemall_item_groupon_list, LAYOUT_SHAREMALLITEMGROUPONLIST);
    layoutIds.put(R.layout.sharemall_item_groupon_member, LAYOUT_SHAREMALLITEMGROUPONMEMBER);
    layoutIds.put(R.layout.sharemall_item_groupon_team, LAYOUT_SHAREMALLITEMGROUPONTEAM);
    layoutIds.put(R.layout.sharemall_item_helper_service, LAYOUT_SHAREMALLITEMHELPERSERVICE);
    layoutIds.put(R.layout.sharemall_item_home_dialog_coupon, LAYOUT_SHAREMALLITEMHOMEDIALOGCOUPON);
    layoutIds.put(R.layout.sharemall_item_home_dialog_coupon_top, LAYOUT_SHAREMALLITEMHOMEDIALOGCOUPONTOP);
    layoutIds.put(R.layout.sharemall_item_home_nav, LAYOUT_SHAREMALLITEMHOMENAV);
    layoutIds.put(R.layout.sharemall_item_home_store, LAYOUT_SHAREMALLITEMHOMESTORE);
    layoutIds.put(R.layout.sharemall_item_income_detail_good, LAYOUT_SHAREMALLITEMINCOMEDETAILGOOD);
    layoutIds.put(R.layout.sharemall_item_logistic_track, LAYOUT_SHAREMALLITEMLOGISTICTRACK);
    layoutIds.put(R.layout.sharemall_item_mall_good, LAYOUT_SHAREMALLITEMMALLGOOD);
    layoutIds.put(R.layout.sharemall_item_message, LAYOUT_SHAREMALLITEMMESSAGE);
    layoutIds.put(R.layout.sharemall_item_mine_comment, LAYOUT_SHAREMALLITEMMINECOMMENT);
    layoutIds.put(R.layout.sharemall_item_mine_coupon, LAYOUT_SHAREMALLITEMMINECOUPON);
    layoutIds.put(R.layout.sharemall_item_mine_integral_details, LAYOUT_SHAREMALLITEMMINEINTEGRALDETAILS);
    layoutIds.put(R.layout.sharemall_item_mine_integral_get, LAYOUT_SHAREMALLITEMMINEINTEGRALGET);
    layoutIds.put(R.layout.sharemall_item_mine_yubi_details, LAYOUT_SHAREMALLITEMMINEYUBIDETAILS);
    layoutIds.put(R.layout.sharemall_item_multi_pic, LAYOUT_SHAREMALLITEMMULTIPIC);
    layoutIds.put(R.layout.sharemall_item_multi_pic_show, LAYOUT_SHAREMALLITEMMULTIPICSHOW);
    layoutIds.put(R.layout.sharemall_item_my_vip_member, LAYOUT_SHAREMALLITEMMYVIPMEMBER);
    layoutIds.put(R.layout.sharemall_item_notice_contact, LAYOUT_SHAREMALLITEMNOTICECONTACT);
    layoutIds.put(R.layout.sharemall_item_order, LAYOUT_SHAREMALLITEMORDER);
    layoutIds.put(R.layout.sharemall_item_order_details, LAYOUT_SHAREMALLITEMORDERDETAILS);
    layoutIds.put(R.layout.sharemall_item_order_details_address, LAYOUT_SHAREMALLITEMORDERDETAILSADDRESS);
    layoutIds.put(R.layout.sharemall_item_order_empty, LAYOUT_SHAREMALLITEMORDEREMPTY);
    layoutIds.put(R.layout.sharemall_item_order_empty_footer, LAYOUT_SHAREMALLITEMORDEREMPTYFOOTER);
    layoutIds.put(R.layout.sharemall_item_order_extension_group, LAYOUT_SHAREMALLITEMORDEREXTENSIONGROUP);
    layoutIds.put(R.layout.sharemall_item_order_goods, LAYOUT_SHAREMALLITEMORDERGOODS);
    layoutIds.put(R.layout.sharemall_item_order_skus_goods, LAYOUT_SHAREMALLITEMORDERSKUSGOODS);
    layoutIds.put(R.layout.sharemall_item_pay_error_goods, LAYOUT_SHAREMALLITEMPAYERRORGOODS);
    layoutIds.put(R.layout.sharemall_item_recommend_good, LAYOUT_SHAREMALLITEMRECOMMENDGOOD);
    layoutIds.put(R.layout.sharemall_item_refund_hint, LAYOUT_SHAREMALLITEMREFUNDHINT);
    layoutIds.put(R.layout.sharemall_item_refund_order, LAYOUT_SHAREMALLITEMREFUNDORDER);
    layoutIds.put(R.layout.sharemall_item_select2, LAYOUT_SHAREMALLITEMSELECT2);
    layoutIds.put(R.layout.sharemall_item_service, LAYOUT_SHAREMALLITEMSERVICE);
    layoutIds.put(R.layout.sharemall_item_share_goods_image, LAYOUT_SHAREMALLITEMSHAREGOODSIMAGE);
    layoutIds.put(R.layout.sharemall_item_share_moment, LAYOUT_SHAREMALLITEMSHAREMOMENT);
    layoutIds.put(R.layout.sharemall_item_shop_car_empty, LAYOUT_SHAREMALLITEMSHOPCAREMPTY);
    layoutIds.put(R.layout.sharemall_item_shop_car_top, LAYOUT_SHAREMALLITEMSHOPCARTOP);
    layoutIds.put(R.layout.sharemall_item_shop_cart_delete, LAYOUT_SHAREMALLITEMSHOPCARTDELETE);
    layoutIds.put(R.layout.sharemall_item_shop_cart_dynamic, LAYOUT_SHAREMALLITEMSHOPCARTDYNAMIC);
    layoutIds.put(R.layout.sharemall_item_shop_cart_good, LAYOUT_SHAREMALLITEMSHOPCARTGOOD);
    layoutIds.put(R.layout.sharemall_item_shop_cart_store, LAYOUT_SHAREMALLITEMSHOPCARTSTORE);
    layoutIds.put(R.layout.sharemall_item_sign_record, LAYOUT_SHAREMALLITEMSIGNRECORD);
    layoutIds.put(R.layout.sharemall_item_sign_task, LAYOUT_SHAREMALLITEMSIGNTASK);
    layoutIds.put(R.layout.sharemall_item_store_category, LAYOUT_SHAREMALLITEMSTORECATEGORY);
    layoutIds.put(R.layout.sharemall_item_store_follow, LAYOUT_SHAREMALLITEMSTOREFOLLOW);
    layoutIds.put(R.layout.sharemall_item_store_goods, LAYOUT_SHAREMALLITEMSTOREGOODS);
    layoutIds.put(R.layout.sharemall_item_tab, LAYOUT_SHAREMALLITEMTAB);
    layoutIds.put(R.layout.sharemall_item_trade_property_details, LAYOUT_SHAREMALLITEMTRADEPROPERTYDETAILS);
    layoutIds.put(R.layout.sharemall_item_upgrade_vip_goods, LAYOUT_SHAREMALLITEMUPGRADEVIPGOODS);
    layoutIds.put(R.layout.sharemall_item_vip_become_member, LAYOUT_SHAREMALLITEMVIPBECOMEMEMBER);
    layoutIds.put(R.layout.sharemall_item_vip_community_fans, LAYOUT_SHAREMALLITEMVIPCOMMUNITYFANS);
    layoutIds.put(R.layout.sharemall_item_vip_detail_level, LAYOUT_SHAREMALLITEMVIPDETAILLEVEL);
    layoutIds.put(R.layout.sharemall_item_vip_detail_task, LAYOUT_SHAREMALLITEMVIPDETAILTASK);
    layoutIds.put(R.layout.sharemall_item_vip_detail_task_progress, LAYOUT_SHAREMALLITEMVIPDETAILTASKPROGRESS);
    layoutIds.put(R.layout.sharemall_item_vip_dynamic, LAYOUT_SHAREMALLITEMVIPDYNAMIC);
    layoutIds.put(R.layout.sharemall_item_vip_fans, LAYOUT_SHAREMALLITEMVIPFANS);
    layoutIds.put(R.layout.sharemall_item_vip_fans_browse, LAYOUT_SHAREMALLITEMVIPFANSBROWSE);
    layoutIds.put(R.layout.sharemall_item_vip_fans_browse_date, LAYOUT_SHAREMALLITEMVIPFANSBROWSEDATE);
    layoutIds.put(R.layout.sharemall_item_vip_gift_detail_banner, LAYOUT_SHAREMALLITEMVIPGIFTDETAILBANNER);
    layoutIds.put(R.layout.sharemall_item_vip_gift_detail_info, LAYOUT_SHAREMALLITEMVIPGIFTDETAILINFO);
    layoutIds.put(R.layout.sharemall_item_vip_guide_class, LAYOUT_SHAREMALLITEMVIPGUIDECLASS);
    layoutIds.put(R.layout.sharemall_item_vip_income, LAYOUT_SHAREMALLITEMVIPINCOME);
    layoutIds.put(R.layout.sharemall_item_vip_income_good, LAYOUT_SHAREMALLITEMVIPINCOMEGOOD);
    layoutIds.put(R.layout.sharemall_item_vip_level_detail, LAYOUT_SHAREMALLITEMVIPLEVELDETAIL);
    layoutIds.put(R.layout.sharemall_item_vip_notice, LAYOUT_SHAREMALLITEMVIPNOTICE);
    layoutIds.put(R.layout.sharemall_item_vip_page_top, LAYOUT_SHAREMALLITEMVIPPAGETOP);
    layoutIds.put(R.layout.sharemall_item_vip_rebate, LAYOUT_SHAREMALLITEMVIPREBATE);
    layoutIds.put(R.layout.sharemall_item_vip_school_class, LAYOUT_SHAREMALLITEMVIPSCHOOLCLASS);
    layoutIds.put(R.layout.sharemall_item_vip_store_add_goods, LAYOUT_SHAREMALLITEMVIPSTOREADDGOODS);
    layoutIds.put(R.layout.sharemall_item_vip_store_decoration_top, LAYOUT_SHAREMALLITEMVIPSTOREDECORATIONTOP);
    layoutIds.put(R.layout.sharemall_item_vip_store_goods, LAYOUT_SHAREMALLITEMVIPSTOREGOODS);
    layoutIds.put(R.layout.sharemall_item_vip_store_goods_add, LAYOUT_SHAREMALLITEMVIPSTOREGOODSADD);
    layoutIds.put(R.layout.sharemall_item_vip_store_goods_manager, LAYOUT_SHAREMALLITEMVIPSTOREGOODSMANAGER);
    layoutIds.put(R.layout.sharemall_item_vip_store_multi_pic, LAYOUT_SHAREMALLITEMVIPSTOREMULTIPIC);
    // Section layouts from 253 to 278. For example, the refund wait_deal layout registered below
    // gives 272.
    layoutIds.put(R.layout.sharemall_layout_address_empty, LAYOUT_SHAREMALLLAYOUTADDRESSEMPTY);
    layoutIds.put(R.layout.sharemall_layout_date_choice, LAYOUT_SHAREMALLLAYOUTDATECHOICE);
    layoutIds.put(R.layout.sharemall_layout_empty, LAYOUT_SHAREMALLLAYOUTEMPTY);
    layoutIds.put(R.layout.sharemall_layout_extension_group_top, LAYOUT_SHAREMALLLAYOUTEXTENSIONGROUPTOP);
    layoutIds.put(R.layout.sharemall_layout_helper_platform, LAYOUT_SHAREMALLLAYOUTHELPERPLATFORM);
    layoutIds.put(R.layout.sharemall_layout_image_code, LAYOUT_SHAREMALLLAYOUTIMAGECODE);
    layoutIds.put(R.layout.sharemall_layout_image_code_two, LAYOUT_SHAREMALLLAYOUTIMAGECODETWO);
    layoutIds.put(R.layout.sharemall_layout_mine_growth_task, LAYOUT_SHAREMALLLAYOUTMINEGROWTHTASK);
    layoutIds.put(R.layout.sharemall_layout_mine_order_details_address, LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSADDRESS);
    layoutIds.put(R.layout.sharemall_layout_mine_order_details_carriage, LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSCARRIAGE);
    layoutIds.put(R.layout.sharemall_layout_mine_order_details_groupon, LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSGROUPON);
    layoutIds.put(R.layout.sharemall_layout_mine_order_details_invoice, LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSINVOICE);
    layoutIds.put(R.layout.sharemall_layout_mine_order_details_logistics, LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSLOGISTICS);
    layoutIds.put(R.layout.sharemall_layout_pay_result_top, LAYOUT_SHAREMALLLAYOUTPAYRESULTTOP);
    layoutIds.put(R.layout.sharemall_layout_pay_result_top_groupon, LAYOUT_SHAREMALLLAYOUTPAYRESULTTOPGROUPON);
    layoutIds.put(R.layout.sharemall_layout_refund_details_failed, LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSFAILED);
    layoutIds.put(R.layout.sharemall_layout_refund_details_input_no, LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSINPUTNO);
    layoutIds.put(R.layout.sharemall_layout_refund_details_refuse, LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSREFUSE);
    layoutIds.put(R.layout.sharemall_layout_refund_details_success, LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSSUCCESS);
    layoutIds.put(R.layout.sharemall_layout_refund_details_wait_deal, LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSWAITDEAL);
    layoutIds.put(R.layout.sharemall_layout_title_shadow, LAYOUT_SHAREMALLLAYOUTTITLESHADOW);
    layoutIds.put(R.layout.sharemall_layout_upgrade_vip_title, LAYOUT_SHAREMALLLAYOUTUPGRADEVIPTITLE);
    layoutIds.put(R.layout.sharemall_layout_vip_member_guide, LAYOUT_SHAREMALLLAYOUTVIPMEMBERGUIDE);
    layoutIds.put(R.layout.sharemall_layout_vip_member_guide_withdraw, LAYOUT_SHAREMALLLAYOUTVIPMEMBERGUIDEWITHDRAW);
    layoutIds.put(R.layout.sharemall_layout_vip_store_guide, LAYOUT_SHAREMALLLAYOUTVIPSTOREGUIDE);
    layoutIds.put(R.layout.sharemall_layout_vip_store_guide_goods, LAYOUT_SHAREMALLLAYOUTVIPSTOREGUIDEGOODS);
    // The popup, status bar and interests layouts, 279 to 281.
    layoutIds.put(R.layout.sharemall_pop_filter_time_income, LAYOUT_SHAREMALLPOPFILTERTIMEINCOME);
    layoutIds.put(R.layout.sharemall_status_bar, LAYOUT_SHAREMALLSTATUSBAR);
    layoutIds.put(R.layout.sharemall_vip_interests, LAYOUT_SHAREMALLVIPINTERESTS);
    // Registers index 282, whose resource name lacks the shared prefix. The prefix plays no part
    // in lookup.
    layoutIds.put(R.layout.top_vip_level_detail, LAYOUT_TOPVIPLEVELDETAIL);
    // Last entry, index 283. After this block the table holds 283 keys and is never written again.
    layoutIds.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
  }

  /**
   * Builds the binding for a single root view. The path runs from resource id to layoutIds index,
   * then to one switch case, then to an exact tag check and a new binding object. There are three
   * outcomes: a binding, null when the id is not registered here, or an exception when the view's
   * tag is missing or names a different layout variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a resource id not registered above, get returns the default 0. For example, a layout
    // from the baselibrary module gives 0 here and falls straight through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive values enter the switch. Every registered value lies between 1 and 283, so
    // this check means "registered here".
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so views from layouts
      // handled by other mappers are never inspected or rejected here.
      Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to any variant. Throwing
      // RuntimeException here keeps that case apart from a null result, which means "not my
      // layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one literal and then either returns a new binding or
      // throws. No case breaks or falls through, so for indices 1 to 283 control never leaves the
      // switch normally.
      switch(localizedLayoutId) {
        // Index 9, the change_nick_name activity. Its root must carry that layout's _0 tag to
        // become SaveTitleBarBinding.
        case  LAYOUT_SHAREMALLACTIVITYCHANGENICKNAME: {
          // The literal comes first, so equals never throws. A tag object that is not a String
          // fails the match and reaches the IllegalArgumentException below instead of a
          // ClassCastException.
          if("layout/sharemall_activity_change_nick_name_0".equals(tag)) {
            return new SaveTitleBarBinding(bindingComponent, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation. A mismatch, such as a tag ending _1 or another layout's tag, shows up
          // in the exception text.
          throw new IllegalArgumentException("The tag for sharemall_activity_change_nick_name is invalid. Received: " + tag);
        }
        // Index 1, the lowest value: the good_detail_pager layout, whose tag keeps the acticity
        // spelling. The string must match that spelling exactly or the case throws.
        case  LAYOUT_SHAREMALLACTICITYGOODDETAILPAGER: {
          if("layout/sharemall_acticity_good_detail_pager_0".equals(tag)) {
            return new ActivityGoodDetailPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_acticity_good_detail_pager is invalid. Received: " + tag);
        }
        // Index 2: an about_us root with its _0 tag becomes AboutBinding. Index 18 is a separate
        // layout_about_us layout with its own binding class.
        case  LAYOUT_SHAREMALLACTIVITYABOUTUS: {
          if("layout/sharemall_activity_about_us_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_about_us is invalid. Received: " + tag);
        }
        // Index 3: the address_add layout maps to AddressEditBindingImpl. The class name does not
        // echo the layout name, so search by layout when tracing it.
        case  LAYOUT_SHAREMALLACTIVITYADDRESSADD: {
          if("layout/sharemall_activity_address_add_0".equals(tag)) {
            return new AddressEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_address_add is invalid. Received: " + tag);
        }
        // Indices 4 and 5 are sibling refund layouts. This one builds RefundDetailBinding; the
        // _type variant builds the separate RefundDetailBinding2.
        case  LAYOUT_SHAREMALLACTIVITYAPPLYREFUND: {
          if("layout/sharemall_activity_apply_refund_0".equals(tag)) {
            return new RefundDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_apply_refund is invalid. Received: " + tag);
        }
        // Index 5: only the apply_refund_type tag passes. A view with index 4's apply_refund tag,
        // looked up under this id, throws here.
        case  LAYOUT_SHAREMALLACTIVITYAPPLYREFUNDTYPE: {
          if("layout/sharemall_activity_apply_refund_type_0".equals(tag)) {
            return new RefundDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_apply_refund_type is invalid. Received: " + tag);
        }
        // Index 6: a bind_phone root yields LoginBinding. The same view looked up under any other
        // layout id fails that case's tag check.
        case  LAYOUT_SHAREMALLACTIVITYBINDPHONE: {
          if("layout/sharemall_activity_bind_phone_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_bind_phone is invalid. Received: " + tag);
        }
        // Index 7: the buyandvip layout, written without separators in both its constant and its
        // tag. The tag must match that form to produce RecyclerViewWithTitleBinding.
        case  LAYOUT_SHAREMALLACTIVITYBUYANDVIP: {
          if("layout/sharemall_activity_buyandvip_0".equals(tag)) {
            return new RecyclerViewWithTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_buyandvip is invalid. Received: " + tag);
        }
        // Index 8: category_goods gives FragmentGoodsBinding even though its name marks it as an
        // activity layout. The class is chosen by this case, not by the layout's prefix.
        case  LAYOUT_SHAREMALLACTIVITYCATEGORYGOODS: {
          if("layout/sharemall_activity_category_goods_0".equals(tag)) {
            return new FragmentGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_category_goods is invalid. Received: " + tag);
        }
        // Index 10 is the first case back in plain ascending order after the nine above. A
        // change_password root becomes ResetPasswordBinding.
        case  LAYOUT_SHAREMALLACTIVITYCHANGEPASSWORD: {
          if("layout/sharemall_activity_change_password_0".equals(tag)) {
            return new ResetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_change_password is invalid. Received: " + tag);
        }
        // Index 11: change_phone. Its tag is a prefix of index 12's tag, but equals compares whole
        // strings, so the _auth tag cannot match here.
        case  LAYOUT_SHAREMALLACTIVITYCHANGEPHONE: {
          if("layout/sharemall_activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_change_phone is invalid. Received: " + tag);
        }
        // Index 12: change_phone_auth. A view tagged for index 11 but requested with this id
        // fails, because the _auth part is missing from its tag.
        case  LAYOUT_SHAREMALLACTIVITYCHANGEPHONEAUTH: {
          if("layout/sharemall_activity_change_phone_auth_0".equals(tag)) {
            return new ActivityChangePhoneAuthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_change_phone_auth is invalid. Received: " + tag);
        }
        // Index 13: the contacts activity, bound by ActivityContactsBinding. Index 44,
        // recent_contacts, is a different layout with a different case.
        case  LAYOUT_SHAREMALLACTIVITYCONTACTS: {
          if("layout/sharemall_activity_contacts_0".equals(tag)) {
            return new ActivityContactsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_contacts is invalid. Received: " + tag);
        }
        // Index 14: fill_invitation_code yields InvitationCodeBinding. Index 77's vipshare layout
        // gets the distinct InviteCodeBinding.
        case  LAYOUT_SHAREMALLACTIVITYFILLINVITATIONCODE: {
          if("layout/sharemall_activity_fill_invitation_code_0".equals(tag)) {
            return new InvitationCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_fill_invitation_code is invalid. Received: " + tag);
        }
        // Index 15: forget_password yields ModifyPasswordBindingImpl, while index 10's
        // change_password uses ResetPasswordBinding. The two classes are not interchangeable.
        case  LAYOUT_SHAREMALLACTIVITYFORGETPASSWORD: {
          if("layout/sharemall_activity_forget_password_0".equals(tag)) {
            return new ModifyPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_forget_password is invalid. Received: " + tag);
        }
        // Index 16: the activity_fragment layout becomes FragmentContainerBindingImpl only when
        // its tag ends in _0. Any other suffix throws.
        case  LAYOUT_SHAREMALLACTIVITYFRAGMENT: {
          if("layout/sharemall_activity_fragment_0".equals(tag)) {
            return new FragmentContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_fragment is invalid. Received: " + tag);
        }
        // Index 17: the invoice layout is bound by CertificationBindingImpl. Look here, not for an
        // invoice-named class, when changing it.
        case  LAYOUT_SHAREMALLACTIVITYINVOICE: {
          if("layout/sharemall_activity_invoice_0".equals(tag)) {
            return new CertificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_invoice is invalid. Received: " + tag);
        }
        // Index 18: layout_about_us, distinct from index 2's about_us. The tags differ by the
        // layout_ segment, so each view matches only its own case.
        case  LAYOUT_SHAREMALLACTIVITYLAYOUTABOUTUS: {
          if("layout/sharemall_activity_layout_about_us_0".equals(tag)) {
            return new ActivityLayoutAboutUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_layout_about_us is invalid. Received: " + tag);
        }
        // Index 19: the level_detail activity. Index 282, top_vip_level_detail, is unrelated and
        // has its own case and binding.
        case  LAYOUT_SHAREMALLACTIVITYLEVELDETAIL: {
          if("layout/sharemall_activity_level_detail_0".equals(tag)) {
            return new ActivityLevelDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_level_detail is invalid. Received: " + tag);
        }
        // Index 20: login_home builds ActivityLoginHomeBinding2, the class with the 2 suffix. That
        // is the one this mapper creates for this layout.
        case  LAYOUT_SHAREMALLACTIVITYLOGINHOME: {
          if("layout/sharemall_activity_login_home_0".equals(tag)) {
            return new ActivityLoginHomeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_login_home is invalid. Received: " + tag);
        }
        // Index 21: login_phone builds ActivityLoginPhoneBinding2 under the same rule: the tag
        // must be the _0 form exactly.
        case  LAYOUT_SHAREMALLACTIVITYLOGINPHONE: {
          if("layout/sharemall_activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_login_phone is invalid. Received: " + tag);
        }
        // Index 22: the logistic_track activity. Index 186 is the item_logistic_track row layout
        // and yields a different binding.
        case  LAYOUT_SHAREMALLACTIVITYLOGISTICTRACK: {
          if("layout/sharemall_activity_logistic_track_0".equals(tag)) {
            return new ActivityLogisticTrackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_logistic_track is invalid. Received: " + tag);
        }
        // Index 23, the main activity layout. Worked trace: R.layout id, then layoutIds gives 23,
        // then the tag check passes, then ActivityMainBinding is returned.
        case  LAYOUT_SHAREMALLACTIVITYMAIN: {
          if("layout/sharemall_activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_main is invalid. Received: " + tag);
        }
        // Index 24: mall_category becomes ActivityMallCategoryBinding after the tag check. A wrong
        // tag throws with the mall_category name in the message.
        case  LAYOUT_SHAREMALLACTIVITYMALLCATEGORY: {
          if("layout/sharemall_activity_mall_category_0".equals(tag)) {
            return new ActivityMallCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_mall_category is invalid. Received: " + tag);
        }
        // Index 25: mall_search. A root with no tag never reaches this case; the null-tag check
        // above has already thrown RuntimeException.
        case  LAYOUT_SHAREMALLACTIVITYMALLSEARCH: {
          if("layout/sharemall_activity_mall_search_0".equals(tag)) {
            return new ActivityMallSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_mall_search is invalid. Received: " + tag);
        }
        // Index 26: the manage_address activity. Its single address rows use index 124's separate
        // item layout.
        case  LAYOUT_SHAREMALLACTIVITYMANAGEADDRESS: {
          if("layout/sharemall_activity_manage_address_0".equals(tag)) {
            return new ActivityManageAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_manage_address is invalid. Received: " + tag);
        }
        // Index 27: the message activity uses ActivityMessageBinding2. Index 188 is the
        // item_message row with its own binding.
        case  LAYOUT_SHAREMALLACTIVITYMESSAGE: {
          if("layout/sharemall_activity_message_0".equals(tag)) {
            return new ActivityMessageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_message is invalid. Received: " + tag);
        }
        // Index 28: the mine_comment activity. The row layout item_mine_comment is index 189, so
        // the two share words but not a case.
        case  LAYOUT_SHAREMALLACTIVITYMINECOMMENT: {
          if("layout/sharemall_activity_mine_comment_0".equals(tag)) {
            return new ActivityMineCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_mine_comment is invalid. Received: " + tag);
        }
        // Index 29: the mine_coupon activity. The same words appear at index 113 (fragment) and
        // 190 (item), each a separate case.
        case  LAYOUT_SHAREMALLACTIVITYMINECOUPON: {
          if("layout/sharemall_activity_mine_coupon_0".equals(tag)) {
            return new ActivityMineCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_mine_coupon is invalid. Received: " + tag);
        }
        // Index 30: the mine_growth activity yields ActivityMineGrowthBinding, not
        // MineGrowthBindingImpl, which index 69 uses.
        case  LAYOUT_SHAREMALLACTIVITYMINEGROWTH: {
          if("layout/sharemall_activity_mine_growth_0".equals(tag)) {
            return new ActivityMineGrowthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_mine_growth is invalid. Received: " + tag);
        }
        // Index 31: the mine_integral activity. The related item layouts sit at 191 and 192 and
        // produce other bindings.
        case  LAYOUT_SHAREMALLACTIVITYMINEINTEGRAL: {
          if("layout/sharemall_activity_mine_integral_0".equals(tag)) {
            return new ActivityMineIntegralBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_mine_integral is invalid. Received: " + tag);
        }
        // Index 32: mine_invited_shop becomes ActivityMineInvitedShopBinding when its root tag
        // ends in _0.
        case  LAYOUT_SHAREMALLACTIVITYMINEINVITEDSHOP: {
          if("layout/sharemall_activity_mine_invited_shop_0".equals(tag)) {
            return new ActivityMineInvitedShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_mine_invited_shop is invalid. Received: " + tag);
        }
        // Index 33: the mine_order_details activity is bound by OrderDetailedBinding. Index 262's
        // carriage layout uses the similarly named OrderDetailBinding.
        case  LAYOUT_SHAREMALLACTIVITYMINEORDERDETAILS: {
          if("layout/sharemall_activity_mine_order_details_0".equals(tag)) {
            return new OrderDetailedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_mine_order_details is invalid. Received: " + tag);
        }
        // Index 34: the order activity yields ShopCartPaymentBinding. Index 198 is the separate
        // item_order row.
        case  LAYOUT_SHAREMALLACTIVITYORDER: {
          if("layout/sharemall_activity_order_0".equals(tag)) {
            return new ShopCartPaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_order is invalid. Received: " + tag);
        }
        // Index 35: order_pay_online becomes OrderPayBinding. A view from index 34's order layout
        // cannot pass this check, since its tag lacks _pay_online.
        case  LAYOUT_SHAREMALLACTIVITYORDERPAYONLINE: {
          if("layout/sharemall_activity_order_pay_online_0".equals(tag)) {
            return new OrderPayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_order_pay_online is invalid. Received: " + tag);
        }
        // Index 36: order_refund_list is bound by the generically named ListBinding. Only that
        // layout's tag yields it.
        case  LAYOUT_SHAREMALLACTIVITYORDERREFUNDLIST: {
          if("layout/sharemall_activity_order_refund_list_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_order_refund_list is invalid. Received: " + tag);
        }
        // Index 37: the password_manager activity. Tag mismatches throw IllegalArgumentException
        // naming password_manager.
        case  LAYOUT_SHAREMALLACTIVITYPASSWORDMANAGER: {
          if("layout/sharemall_activity_password_manager_0".equals(tag)) {
            return new ActivityPasswordManagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_password_manager is invalid. Received: " + tag);
        }
        // Index 38: the pay_error activity. Goods rows for it use index 206's layout and a
        // separate case.
        case  LAYOUT_SHAREMALLACTIVITYPAYERROR: {
          if("layout/sharemall_activity_pay_error_0".equals(tag)) {
            return new ActivityPayErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_pay_error is invalid. Received: " + tag);
        }
        // Index 39: the pay_result activity. Its top sections are separate layouts at 266 and 267,
        // each checked by its own tag.
        case  LAYOUT_SHAREMALLACTIVITYPAYRESULT: {
          if("layout/sharemall_activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_pay_result is invalid. Received: " + tag);
        }
        // Index 40: property_take_out. Its tag is a prefix of index 41's tag, so only whole-string
        // equality keeps the two apart.
        case  LAYOUT_SHAREMALLACTIVITYPROPERTYTAKEOUT: {
          if("layout/sharemall_activity_property_take_out_0".equals(tag)) {
            return new ActivityPropertyTakeOutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_property_take_out is invalid. Received: " + tag);
        }
        // Index 41: property_take_out_result. The _result part must be present in the tag for this
        // case to build its binding.
        case  LAYOUT_SHAREMALLACTIVITYPROPERTYTAKEOUTRESULT: {
          if("layout/sharemall_activity_property_take_out_result_0".equals(tag)) {
            return new ActivityPropertyTakeOutResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_property_take_out_result is invalid. Received: " + tag);
        }
        // Index 42: the pub_notice_detail activity. Index 76's vipnotice_detail is a different
        // layout with a different class.
        case  LAYOUT_SHAREMALLACTIVITYPUBNOTICEDETAIL: {
          if("layout/sharemall_activity_pub_notice_detail_0".equals(tag)) {
            return new ActivityPubNoticeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_pub_notice_detail is invalid. Received: " + tag);
        }
        // Index 43: the qrcode_scan activity. Like every case, it constructs a fresh binding
        // object on each call.
        case  LAYOUT_SHAREMALLACTIVITYQRCODESCAN: {
          if("layout/sharemall_activity_qrcode_scan_0".equals(tag)) {
            return new ActivityQrcodeScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_qrcode_scan is invalid. Received: " + tag);
        }
        // Index 44: the recent_contacts activity. The row layout for contacts is index 134.
        case  LAYOUT_SHAREMALLACTIVITYRECENTCONTACTS: {
          if("layout/sharemall_activity_recent_contacts_0".equals(tag)) {
            return new ActivityRecentContactsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_recent_contacts is invalid. Received: " + tag);
        }
        // Index 45: the recharge layout is bound by CopyPhoneBinding. Only the recharge tag
        // selects it.
        case  LAYOUT_SHAREMALLACTIVITYRECHARGE: {
          if("layout/sharemall_activity_recharge_0".equals(tag)) {
            return new CopyPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_recharge is invalid. Received: " + tag);
        }
        // Index 46: refund_apply_logistic becomes ChooseLogisticBinding. Its neighbour index 47
        // shares the refund_apply_ prefix but not the tag.
        case  LAYOUT_SHAREMALLACTIVITYREFUNDAPPLYLOGISTIC: {
          if("layout/sharemall_activity_refund_apply_logistic_0".equals(tag)) {
            return new ChooseLogisticBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_refund_apply_logistic is invalid. Received: " + tag);
        }
        // Index 47: refund_apply_success becomes RemindStatusBinding when the tag matches.
        case  LAYOUT_SHAREMALLACTIVITYREFUNDAPPLYSUCCESS: {
          if("layout/sharemall_activity_refund_apply_success_0".equals(tag)) {
            return new RemindStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_refund_apply_success is invalid. Received: " + tag);
        }
        // Index 48: refund_detailed uses RefundDetailsBinding (plural), which is distinct from
        // index 4's RefundDetailBinding.
        case  LAYOUT_SHAREMALLACTIVITYREFUNDDETAILED: {
          if("layout/sharemall_activity_refund_detailed_0".equals(tag)) {
            return new RefundDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_refund_detailed is invalid. Received: " + tag);
        }
        // Index 49: set_pay_password becomes InputConfirmBinding. Index 94's password dialog is a
        // separate layout.
        case  LAYOUT_SHAREMALLACTIVITYSETPAYPASSWORD: {
          if("layout/sharemall_activity_set_pay_password_0".equals(tag)) {
            return new InputConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_set_pay_password is invalid. Received: " + tag);
        }
        // Index 50: the setting activity. A view from another layout passed in with this id is
        // rejected by the tag comparison.
        case  LAYOUT_SHAREMALLACTIVITYSETTING: {
          if("layout/sharemall_activity_setting_0".equals(tag)) {
            return new SettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_setting is invalid. Received: " + tag);
        }
        // Index 51: the sign_in activity. The sign record and task rows are indices 220 and 221.
        case  LAYOUT_SHAREMALLACTIVITYSIGNIN: {
          if("layout/sharemall_activity_sign_in_0".equals(tag)) {
            return new SignInBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_sign_in is invalid. Received: " + tag);
        }
        // Index 52: the splash activity yields RootRelativeBinding, which is created only when the
        // splash tag matches.
        case  LAYOUT_SHAREMALLACTIVITYSPLASH: {
          if("layout/sharemall_activity_splash_0".equals(tag)) {
            return new RootRelativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_splash is invalid. Received: " + tag);
        }
        // Index 53: the store_category activity becomes AllGoodsBinding. Index 222 is the
        // store_category item row.
        case  LAYOUT_SHAREMALLACTIVITYSTORECATEGORY: {
          if("layout/sharemall_activity_store_category_0".equals(tag)) {
            return new AllGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_store_category is invalid. Received: " + tag);
        }
        // Index 54: store_detail uses StoreBinding, while index 170 uses the separate
        // StoreBinding2.
        case  LAYOUT_SHAREMALLACTIVITYSTOREDETAIL: {
          if("layout/sharemall_activity_store_detail_0".equals(tag)) {
            return new StoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_store_detail is invalid. Received: " + tag);
        }
        // Index 55: store_search is bound by FragmentGoodsCategoryBindingImpl, despite being an
        // activity layout.
        case  LAYOUT_SHAREMALLACTIVITYSTORESEARCH: {
          if("layout/sharemall_activity_store_search_0".equals(tag)) {
            return new FragmentGoodsCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_store_search is invalid. Received: " + tag);
        }
        // Index 56: suggestion_feedback uses ActivityFeedbackBindingImpl. Index 64 uses the
        // distinct FeedbackBindingImpl.
        case  LAYOUT_SHAREMALLACTIVITYSUGGESTIONFEEDBACK: {
          if("layout/sharemall_activity_suggestion_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_suggestion_feedback is invalid. Received: " + tag);
        }
        // Index 57: the tab_viewpager activity uses ActivityTabPagerBindingImpl, not index 71's
        // TabPagerBindingImpl.
        case  LAYOUT_SHAREMALLACTIVITYTABVIEWPAGER: {
          if("layout/sharemall_activity_tab_viewpager_0".equals(tag)) {
            return new ActivityTabPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_tab_viewpager is invalid. Received: " + tag);
        }
        // Index 58: trade_property becomes ActivityCoinBindingImpl. Its tag is a prefix of index
        // 59's tag.
        case  LAYOUT_SHAREMALLACTIVITYTRADEPROPERTY: {
          if("layout/sharemall_activity_trade_property_0".equals(tag)) {
            return new ActivityCoinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_trade_property is invalid. Received: " + tag);
        }
        // Index 59: trade_property_details becomes FragmentRecyclerBindingImpl. Its rows are index
        // 226.
        case  LAYOUT_SHAREMALLACTIVITYTRADEPROPERTYDETAILS: {
          if("layout/sharemall_activity_trade_property_details_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_trade_property_details is invalid. Received: " + tag);
        }
        // Index 60: upload_material becomes ActivityPublishBindingImpl when its root carries the
        // _0 tag.
        case  LAYOUT_SHAREMALLACTIVITYUPLOADMATERIAL: {
          if("layout/sharemall_activity_upload_material_0".equals(tag)) {
            return new ActivityPublishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_upload_material is invalid. Received: " + tag);
        }
        // Index 61: user_info becomes PersonalInfoBinding. Index 81's card layout uses
        // UserInfoBindingImpl instead.
        case  LAYOUT_SHAREMALLACTIVITYUSERINFO: {
          if("layout/sharemall_activity_user_info_0".equals(tag)) {
            return new PersonalInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_user_info is invalid. Received: " + tag);
        }
        // Index 62: the vip_community_fans activity uses TeamLevelBindingImpl. Index 229 is its
        // item counterpart.
        case  LAYOUT_SHAREMALLACTIVITYVIPCOMMUNITYFANS: {
          if("layout/sharemall_activity_vip_community_fans_0".equals(tag)) {
            return new TeamLevelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vip_community_fans is invalid. Received: " + tag);
        }
        // Index 63: vip_fans_details uses VipMemberBindingImpl, one of three similarly named
        // classes (see 196 and 230).
        case  LAYOUT_SHAREMALLACTIVITYVIPFANSDETAILS: {
          if("layout/sharemall_activity_vip_fans_details_0".equals(tag)) {
            return new VipMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vip_fans_details is invalid. Received: " + tag);
        }
        // Index 64: vip_send_notice becomes FeedbackBindingImpl. Only that tag selects it.
        case  LAYOUT_SHAREMALLACTIVITYVIPSENDNOTICE: {
          if("layout/sharemall_activity_vip_send_notice_0".equals(tag)) {
            return new FeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vip_send_notice is invalid. Received: " + tag);
        }
        // Index 65: the vip_store_goods_add activity uses GoodsSearchBindingImpl. Index 250 is an
        // item layout with the same words.
        case  LAYOUT_SHAREMALLACTIVITYVIPSTOREGOODSADD: {
          if("layout/sharemall_activity_vip_store_goods_add_0".equals(tag)) {
            return new GoodsSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vip_store_goods_add is invalid. Received: " + tag);
        }
        // Index 66: vip_store_goods_category uses GoodsSearchBindingImpl2, a separate class from
        // index 65's.
        case  LAYOUT_SHAREMALLACTIVITYVIPSTOREGOODSCATEGORY: {
          if("layout/sharemall_activity_vip_store_goods_category_0".equals(tag)) {
            return new GoodsSearchBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vip_store_goods_category is invalid. Received: " + tag);
        }
        // Index 67: vip_store_goods_manager becomes CartEditBindingImpl. Index 251 is the matching
        // item layout.
        case  LAYOUT_SHAREMALLACTIVITYVIPSTOREGOODSMANAGER: {
          if("layout/sharemall_activity_vip_store_goods_manager_0".equals(tag)) {
            return new CartEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vip_store_goods_manager is invalid. Received: " + tag);
        }
        // Index 68: vip_task becomes VipInfoBindingImpl when the tag check passes.
        case  LAYOUT_SHAREMALLACTIVITYVIPTASK: {
          if("layout/sharemall_activity_vip_task_0".equals(tag)) {
            return new VipInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vip_task is invalid. Received: " + tag);
        }
        // Index 69: vip_upgrade_gift becomes MineGrowthBindingImpl. Index 30 uses a different
        // growth binding.
        case  LAYOUT_SHAREMALLACTIVITYVIPUPGRADEGIFT: {
          if("layout/sharemall_activity_vip_upgrade_gift_0".equals(tag)) {
            return new MineGrowthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vip_upgrade_gift is invalid. Received: " + tag);
        }
        // Index 70: the vipdynamic activity (no separator) uses RecyclerListBindingImpl. Index 233
        // is the vip_dynamic item.
        case  LAYOUT_SHAREMALLACTIVITYVIPDYNAMIC: {
          if("layout/sharemall_activity_vipdynamic_0".equals(tag)) {
            return new RecyclerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vipdynamic is invalid. Received: " + tag);
        }
        // Index 71: vipfollower becomes TabPagerBindingImpl. A mistyped tag such as vip_follower
        // would fail here.
        case  LAYOUT_SHAREMALLACTIVITYVIPFOLLOWER: {
          if("layout/sharemall_activity_vipfollower_0".equals(tag)) {
            return new TabPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vipfollower is invalid. Received: " + tag);
        }
        // Index 72: vipgift_detail becomes ShareGoodsBottomBinding. Its banner and info rows are
        // 237 and 238.
        case  LAYOUT_SHAREMALLACTIVITYVIPGIFTDETAIL: {
          if("layout/sharemall_activity_vipgift_detail_0".equals(tag)) {
            return new ShareGoodsBottomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vipgift_detail is invalid. Received: " + tag);
        }
        // Index 73: vipguide becomes BannerClassListBinding. Its class rows are index 239.
        case  LAYOUT_SHAREMALLACTIVITYVIPGUIDE: {
          if("layout/sharemall_activity_vipguide_0".equals(tag)) {
            return new BannerClassListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vipguide is invalid. Received: " + tag);
        }
        // Index 74: vipincome becomes RebateOrderListBinding. Index 75's tag extends this one with
        // _detail.
        case  LAYOUT_SHAREMALLACTIVITYVIPINCOME: {
          if("layout/sharemall_activity_vipincome_0".equals(tag)) {
            return new RebateOrderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vipincome is invalid. Received: " + tag);
        }
        // Index 75: vipincome_detail becomes OrderRebateDetailBinding when that longer tag
        // matches.
        case  LAYOUT_SHAREMALLACTIVITYVIPINCOMEDETAIL: {
          if("layout/sharemall_activity_vipincome_detail_0".equals(tag)) {
            return new OrderRebateDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vipincome_detail is invalid. Received: " + tag);
        }
        // Index 76: vipnotice_detail uses NoticeDetailBinding, not index 243's
        // NoticeDetailsBinding.
        case  LAYOUT_SHAREMALLACTIVITYVIPNOTICEDETAIL: {
          if("layout/sharemall_activity_vipnotice_detail_0".equals(tag)) {
            return new NoticeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vipnotice_detail is invalid. Received: " + tag);
        }
        // Index 77: vipshare becomes InviteCodeBinding, distinct from index 14's
        // InvitationCodeBinding.
        case  LAYOUT_SHAREMALLACTIVITYVIPSHARE: {
          if("layout/sharemall_activity_vipshare_0".equals(tag)) {
            return new InviteCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vipshare is invalid. Received: " + tag);
        }
        // Index 78: vipwithdraw becomes WithdrawBindingImpl. Withdraw progress is index 82.
        case  LAYOUT_SHAREMALLACTIVITYVIPWITHDRAW: {
          if("layout/sharemall_activity_vipwithdraw_0".equals(tag)) {
            return new WithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_vipwithdraw is invalid. Received: " + tag);
        }
        // Index 79: wallet_details becomes FundDetailsBindingImpl when the root tag matches.
        case  LAYOUT_SHAREMALLACTIVITYWALLETDETAILS: {
          if("layout/sharemall_activity_wallet_details_0".equals(tag)) {
            return new FundDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_wallet_details is invalid. Received: " + tag);
        }
        // Index 80: the webview activity uses WebViewBindingImpl. Indices 103, 160 and 167 are
        // other web-view layouts with their own classes.
        case  LAYOUT_SHAREMALLACTIVITYWEBVIEW: {
          if("layout/sharemall_activity_webview_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_webview is invalid. Received: " + tag);
        }
        // Index 81: the card activity layout becomes UserInfoBindingImpl.
        case  LAYOUT_SHAREMALLACTIVITYWECHATCARD: {
          if("layout/sharemall_activity_wechat_card_0".equals(tag)) {
            return new UserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_wechat_card is invalid. Received: " + tag);
        }
        // Index 82: withdraw_progress becomes TitleTextBindingImpl when the tag matches.
        case  LAYOUT_SHAREMALLACTIVITYWITHDRAWPROGRESS: {
          if("layout/sharemall_activity_withdraw_progress_0".equals(tag)) {
            return new TitleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_withdraw_progress is invalid. Received: " + tag);
        }
        // Index 83, the last activity index: the xrecyclerview activity. Index 120 is the fragment
        // form.
        case  LAYOUT_SHAREMALLACTIVITYXRECYCLERVIEW: {
          if("layout/sharemall_activity_xrecyclerview_0".equals(tag)) {
            return new ActivityXrecyclerviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_activity_xrecyclerview is invalid. Received: " + tag);
        }
        // Index 84 starts the dialog cases: dialog_address becomes DialogAddressBinding. Dialog
        // roots are tagged and checked exactly like activity roots.
        case  LAYOUT_SHAREMALLDIALOGADDRESS: {
          if("layout/sharemall_dialog_address_0".equals(tag)) {
            return new DialogAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_address is invalid. Received: " + tag);
        }
        // Index 85: dialog_apply_refund_status. A mismatch throws IllegalArgumentException naming
        // that dialog layout.
        case  LAYOUT_SHAREMALLDIALOGAPPLYREFUNDSTATUS: {
          if("layout/sharemall_dialog_apply_refund_status_0".equals(tag)) {
            return new DialogApplyRefundStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_apply_refund_status is invalid. Received: " + tag);
        }
        // Index 86: dialog_change_head_sex becomes DialogChangeHeadSexBinding when its root tag
        // ends in _0.
        case  LAYOUT_SHAREMALLDIALOGCHANGEHEADSEX: {
          if("layout/sharemall_dialog_change_head_sex_0".equals(tag)) {
            return new DialogChangeHeadSexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_change_head_sex is invalid. Received: " + tag);
        }
        // Index 87: dialog_coin. Index 132 is the item_coin row, with another binding.
        case  LAYOUT_SHAREMALLDIALOGCOIN: {
          if("layout/sharemall_dialog_coin_0".equals(tag)) {
            return new DialogCoinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_coin is invalid. Received: " + tag);
        }
        // Index 88: dialog_confirm_tips becomes DialogConfirmTipsBinding.
        case  LAYOUT_SHAREMALLDIALOGCONFIRMTIPS: {
          if("layout/sharemall_dialog_confirm_tips_0".equals(tag)) {
            return new DialogConfirmTipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_confirm_tips is invalid. Received: " + tag);
        }
        // Index 89: dialog_fragment_coupon. Index 90's tag inserts _get before coupon, so the two
        // strings never match each other.
        case  LAYOUT_SHAREMALLDIALOGFRAGMENTCOUPON: {
          if("layout/sharemall_dialog_fragment_coupon_0".equals(tag)) {
            return new DialogFragmentCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_fragment_coupon is invalid. Received: " + tag);
        }
        // Index 90: dialog_fragment_get_coupon becomes DialogFragmentGetCouponBinding.
        case  LAYOUT_SHAREMALLDIALOGFRAGMENTGETCOUPON: {
          if("layout/sharemall_dialog_fragment_get_coupon_0".equals(tag)) {
            return new DialogFragmentGetCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_fragment_get_coupon is invalid. Received: " + tag);
        }
        // Index 91: dialog_fragment_goods_buy is bound by GoodsDetailedBindingImpl. Its sku rows
        // are index 138.
        case  LAYOUT_SHAREMALLDIALOGFRAGMENTGOODSBUY: {
          if("layout/sharemall_dialog_fragment_goods_buy_0".equals(tag)) {
            return new GoodsDetailedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_fragment_goods_buy is invalid. Received: " + tag);
        }
        // Index 92: dialog_good_detail_param becomes ParamDialogBindingImpl.
        case  LAYOUT_SHAREMALLDIALOGGOODDETAILPARAM: {
          if("layout/sharemall_dialog_good_detail_param_0".equals(tag)) {
            return new ParamDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_good_detail_param is invalid. Received: " + tag);
        }
        // Index 93: the extension dialog becomes GoodsImageBindingImpl when its tag matches.
        case  LAYOUT_SHAREMALLDIALOGGROUPONEXTENSION: {
          if("layout/sharemall_dialog_groupon_extension_0".equals(tag)) {
            return new GoodsImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_groupon_extension is invalid. Received: " + tag);
        }
        // Index 94: dialog_input_password_take_out becomes PasswordInputBindingImpl.
        case  LAYOUT_SHAREMALLDIALOGINPUTPASSWORDTAKEOUT: {
          if("layout/sharemall_dialog_input_password_take_out_0".equals(tag)) {
            return new PasswordInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_input_password_take_out is invalid. Received: " + tag);
        }
        // Index 95: dialog_insert_address_confirm becomes AddressBindingImpl, which differs from
        // AddressItemBindingImpl at 200.
        case  LAYOUT_SHAREMALLDIALOGINSERTADDRESSCONFIRM: {
          if("layout/sharemall_dialog_insert_address_confirm_0".equals(tag)) {
            return new AddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_insert_address_confirm is invalid. Received: " + tag);
        }
        // Index 96: dialog_level_altitude_list becomes RecyclerDialogBindingImpl.
        case  LAYOUT_SHAREMALLDIALOGLEVELALTITUDELIST: {
          if("layout/sharemall_dialog_level_altitude_list_0".equals(tag)) {
            return new RecyclerDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_level_altitude_list is invalid. Received: " + tag);
        }
        // Index 97: dialog_property_take_out_confirm. It pairs with the take-out screens at 40 and
        // 41, but each has its own case.
        case  LAYOUT_SHAREMALLDIALOGPROPERTYTAKEOUTCONFIRM: {
          if("layout/sharemall_dialog_property_take_out_confirm_0".equals(tag)) {
            return new DialogPropertyTakeOutConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_property_take_out_confirm is invalid. Received: " + tag);
        }
        // Index 98: dialog_share_goods. Indices 99 to 101 are further share dialogs.
        case  LAYOUT_SHAREMALLDIALOGSHAREGOODS: {
          if("layout/sharemall_dialog_share_goods_0".equals(tag)) {
            return new DialogShareGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_share_goods is invalid. Received: " + tag);
        }
        // Index 99: dialog_share_image; only its exact tag builds DialogShareImageBinding.
        case  LAYOUT_SHAREMALLDIALOGSHAREIMAGE: {
          if("layout/sharemall_dialog_share_image_0".equals(tag)) {
            return new DialogShareImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_share_image is invalid. Received: " + tag);
        }
        // Index 100: dialog_share_moment. The item_share_moment row is index 213.
        case  LAYOUT_SHAREMALLDIALOGSHAREMOMENT: {
          if("layout/sharemall_dialog_share_moment_0".equals(tag)) {
            return new DialogShareMomentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_share_moment is invalid. Received: " + tag);
        }
        // Index 101: dialog_share_save_image_finish. The longest dialog tag, matched in full.
        case  LAYOUT_SHAREMALLDIALOGSHARESAVEIMAGEFINISH: {
          if("layout/sharemall_dialog_share_save_image_finish_0".equals(tag)) {
            return new DialogShareSaveImageFinishBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_share_save_image_finish is invalid. Received: " + tag);
        }
        // Index 102: dialog_vip_upgrade becomes DialogVipUpgradeBinding.
        case  LAYOUT_SHAREMALLDIALOGVIPUPGRADE: {
          if("layout/sharemall_dialog_vip_upgrade_0".equals(tag)) {
            return new DialogVipUpgradeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_vip_upgrade is invalid. Received: " + tag);
        }
        // Index 103, the last dialog index: dialog_webview.
        case  LAYOUT_SHAREMALLDIALOGWEBVIEW: {
          if("layout/sharemall_dialog_webview_0".equals(tag)) {
            return new DialogWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_dialog_webview is invalid. Received: " + tag);
        }
        // Index 104 starts the fragment cases: fragment_filter_goods becomes GoodsSortBinding.
        case  LAYOUT_SHAREMALLFRAGMENTFILTERGOODS: {
          if("layout/sharemall_fragment_filter_goods_0".equals(tag)) {
            return new GoodsSortBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_filter_goods is invalid. Received: " + tag);
        }
        // Index 105: the good_commet fragment, spelled that way in its tag, becomes
        // RadioGroupBinding.
        case  LAYOUT_SHAREMALLFRAGMENTGOODCOMMET: {
          if("layout/sharemall_fragment_good_commet_0".equals(tag)) {
            return new RadioGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_good_commet is invalid. Received: " + tag);
        }
        // Index 106: fragment_good_detail becomes GoodsFooterBinding.
        case  LAYOUT_SHAREMALLFRAGMENTGOODDETAIL: {
          if("layout/sharemall_fragment_good_detail_0".equals(tag)) {
            return new GoodsFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_good_detail is invalid. Received: " + tag);
        }
        // Index 107: fragment_good_material. Index 108's tag extends it with _parent.
        case  LAYOUT_SHAREMALLFRAGMENTGOODMATERIAL: {
          if("layout/sharemall_fragment_good_material_0".equals(tag)) {
            return new FragmentGoodMaterialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_good_material is invalid. Received: " + tag);
        }
        // Index 108: fragment_good_material_parent becomes FragmentGoodMaterialParentBinding.
        case  LAYOUT_SHAREMALLFRAGMENTGOODMATERIALPARENT: {
          if("layout/sharemall_fragment_good_material_parent_0".equals(tag)) {
            return new FragmentGoodMaterialParentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_good_material_parent is invalid. Received: " + tag);
        }
        // Index 109: fragment_home. Index 110's tag extends it, and 111 is the mall_home fragment.
        case  LAYOUT_SHAREMALLFRAGMENTHOME: {
          if("layout/sharemall_fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_home is invalid. Received: " + tag);
        }
        // Index 110: the home fragment variant, bound by the class on the next line once its
        // longer tag matches.
        case  LAYOUT_SHAREMALLFRAGMENTHOMETANGRAM: {
          if("layout/sharemall_fragment_home_tangram_0".equals(tag)) {
            return new FragmentHomeTangramBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_home_tangram is invalid. Received: " + tag);
        }
        // Index 111: fragment_mall_home becomes FragmentMallHomeBinding.
        case  LAYOUT_SHAREMALLFRAGMENTMALLHOME: {
          if("layout/sharemall_fragment_mall_home_0".equals(tag)) {
            return new FragmentMallHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_mall_home is invalid. Received: " + tag);
        }
        // Index 112: fragment_mine becomes MineFragmentBinding. Indices 113 and 114 extend its
        // tag.
        case  LAYOUT_SHAREMALLFRAGMENTMINE: {
          if("layout/sharemall_fragment_mine_0".equals(tag)) {
            return new MineFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_mine is invalid. Received: " + tag);
        }
        // Index 113: fragment_mine_coupon becomes ListContentBinding.
        case  LAYOUT_SHAREMALLFRAGMENTMINECOUPON: {
          if("layout/sharemall_fragment_mine_coupon_0".equals(tag)) {
            return new ListContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_mine_coupon is invalid. Received: " + tag);
        }
        // Index 114: fragment_mine_integral_get becomes MyContentBinding. Index 192 is the item of
        // the same name.
        case  LAYOUT_SHAREMALLFRAGMENTMINEINTEGRALGET: {
          if("layout/sharemall_fragment_mine_integral_get_0".equals(tag)) {
            return new MyContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_mine_integral_get is invalid. Received: " + tag);
        }
        // Index 115: fragment_seckill_item_list becomes SeckillListBinding.
        case  LAYOUT_SHAREMALLFRAGMENTSECKILLITEMLIST: {
          if("layout/sharemall_fragment_seckill_item_list_0".equals(tag)) {
            return new SeckillListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_seckill_item_list is invalid. Received: " + tag);
        }
        // Index 116: fragment_share_moment_content becomes ContentBinding.
        case  LAYOUT_SHAREMALLFRAGMENTSHAREMOMENTCONTENT: {
          if("layout/sharemall_fragment_share_moment_content_0".equals(tag)) {
            return new ContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_share_moment_content is invalid. Received: " + tag);
        }
        // Index 117: fragment_shop_cart becomes CartBinding. Its rows are items 214 to 219.
        case  LAYOUT_SHAREMALLFRAGMENTSHOPCART: {
          if("layout/sharemall_fragment_shop_cart_0".equals(tag)) {
            return new CartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_shop_cart is invalid. Received: " + tag);
        }
        // Index 118: fragment_vip_fans becomes FansFragmentBinding. Index 234 is the item_vip_fans
        // row.
        case  LAYOUT_SHAREMALLFRAGMENTVIPFANS: {
          if("layout/sharemall_fragment_vip_fans_0".equals(tag)) {
            return new FansFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_vip_fans is invalid. Received: " + tag);
        }
        // Index 119: fragment_vipmember becomes VipCenterBinding.
        case  LAYOUT_SHAREMALLFRAGMENTVIPMEMBER: {
          if("layout/sharemall_fragment_vipmember_0".equals(tag)) {
            return new VipCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_vipmember is invalid. Received: " + tag);
        }
        // Index 120: fragment_xrecyclerview becomes RecyclerOnlyBinding.
        case  LAYOUT_SHAREMALLFRAGMENTXRECYCLERVIEW: {
          if("layout/sharemall_fragment_xrecyclerview_0".equals(tag)) {
            return new RecyclerOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_fragment_xrecyclerview is invalid. Received: " + tag);
        }
        // Index 121: hairring_fragment, a fragment layout outside the fragment_ naming, becomes
        // TabTitleBinding.
        case  LAYOUT_SHAREMALLHAIRRINGFRAGMENT: {
          if("layout/sharemall_hairring_fragment_0".equals(tag)) {
            return new TabTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_hairring_fragment is invalid. Received: " + tag);
        }
        // Index 122: include_title_bar becomes StatusTitleBarBinding. Its tag is a prefix of index
        // 123's tag.
        case  LAYOUT_SHAREMALLINCLUDETITLEBAR: {
          if("layout/sharemall_include_title_bar_0".equals(tag)) {
            return new StatusTitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_include_title_bar is invalid. Received: " + tag);
        }
        // Index 123: include_title_bar_white becomes TitleBarBinding.
        case  LAYOUT_SHAREMALLINCLUDETITLEBARWHITE: {
          if("layout/sharemall_include_title_bar_white_0".equals(tag)) {
            return new TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_include_title_bar_white is invalid. Received: " + tag);
        }
        // Index 124 starts the item cases: item_address becomes AddressItemBinding, which is
        // distinct from index 200's AddressItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMADDRESS: {
          if("layout/sharemall_item_address_0".equals(tag)) {
            return new AddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_address is invalid. Received: " + tag);
        }
        // Index 125: item_asset_msg becomes ShopCartItemBinding.
        case  LAYOUT_SHAREMALLITEMASSETMSG: {
          if("layout/sharemall_item_asset_msg_0".equals(tag)) {
            return new ShopCartItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_asset_msg is invalid. Received: " + tag);
        }
        // Index 126: item_brand. Its tag is a prefix of index 127's tag.
        case  LAYOUT_SHAREMALLITEMBRAND: {
          if("layout/sharemall_item_brand_0".equals(tag)) {
            return new BrandItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_brand is invalid. Received: " + tag);
        }
        // Index 127: item_brand_all_list becomes BrandListBinding.
        case  LAYOUT_SHAREMALLITEMBRANDALLLIST: {
          if("layout/sharemall_item_brand_all_list_0".equals(tag)) {
            return new BrandListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_brand_all_list is invalid. Received: " + tag);
        }
        // Index 128: item_buy_and_vip_goods becomes VipGiftBinding. Index 129 is the header of the
        // same screen.
        case  LAYOUT_SHAREMALLITEMBUYANDVIPGOODS: {
          if("layout/sharemall_item_buy_and_vip_goods_0".equals(tag)) {
            return new VipGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_buy_and_vip_goods is invalid. Received: " + tag);
        }
        // Index 129: item_buy_and_vip_head becomes BannerBinding, the unsuffixed one of several
        // banner classes.
        case  LAYOUT_SHAREMALLITEMBUYANDVIPHEAD: {
          if("layout/sharemall_item_buy_and_vip_head_0".equals(tag)) {
            return new BannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_buy_and_vip_head is invalid. Received: " + tag);
        }
        // Index 130: item_category_one becomes CateOneBinding.
        case  LAYOUT_SHAREMALLITEMCATEGORYONE: {
          if("layout/sharemall_item_category_one_0".equals(tag)) {
            return new CateOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_category_one is invalid. Received: " + tag);
        }
        // Index 131: item_category_two becomes CateTwoBinding.
        case  LAYOUT_SHAREMALLITEMCATEGORYTWO: {
          if("layout/sharemall_item_category_two_0".equals(tag)) {
            return new CateTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_category_two is invalid. Received: " + tag);
        }
        // Index 132: item_coin becomes MineCouponItemBinding.
        case  LAYOUT_SHAREMALLITEMCOIN: {
          if("layout/sharemall_item_coin_0".equals(tag)) {
            return new MineCouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_coin is invalid. Received: " + tag);
        }
        // Index 133: item_comment becomes CommentItemBinding. Index 163 uses CommentItemBinding2.
        case  LAYOUT_SHAREMALLITEMCOMMENT: {
          if("layout/sharemall_item_comment_0".equals(tag)) {
            return new CommentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_comment is invalid. Received: " + tag);
        }
        // Index 134: item_contact becomes ContactItemBinding.
        case  LAYOUT_SHAREMALLITEMCONTACT: {
          if("layout/sharemall_item_contact_0".equals(tag)) {
            return new ContactItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_contact is invalid. Received: " + tag);
        }
        // Index 135: item_coupon_center_top becomes ImageClickBinding.
        case  LAYOUT_SHAREMALLITEMCOUPONCENTERTOP: {
          if("layout/sharemall_item_coupon_center_top_0".equals(tag)) {
            return new ImageClickBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_coupon_center_top is invalid. Received: " + tag);
        }
        // Index 136: item_dialog_coupon becomes CouponItemBinding. Index 181 uses
        // CouponItemBinding2.
        case  LAYOUT_SHAREMALLITEMDIALOGCOUPON: {
          if("layout/sharemall_item_dialog_coupon_0".equals(tag)) {
            return new CouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_dialog_coupon is invalid. Received: " + tag);
        }
        // Index 137: item_dialog_coupon_top becomes CouponListBinding.
        case  LAYOUT_SHAREMALLITEMDIALOGCOUPONTOP: {
          if("layout/sharemall_item_dialog_coupon_top_0".equals(tag)) {
            return new CouponListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_dialog_coupon_top is invalid. Received: " + tag);
        }
        // Index 138: item_dialog_goods_buy_sku becomes SkinTextBinding.
        case  LAYOUT_SHAREMALLITEMDIALOGGOODSBUYSKU: {
          if("layout/sharemall_item_dialog_goods_buy_sku_0".equals(tag)) {
            return new SkinTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_dialog_goods_buy_sku is invalid. Received: " + tag);
        }
        // Index 139: item_fill_order_auth becomes IdCardFormBinding.
        case  LAYOUT_SHAREMALLITEMFILLORDERAUTH: {
          if("layout/sharemall_item_fill_order_auth_0".equals(tag)) {
            return new IdCardFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_fill_order_auth is invalid. Received: " + tag);
        }
        // Index 140: item_fill_order_goods becomes GoodsDetailBinding. Index 204 uses
        // GoodsDetailBindingImpl.
        case  LAYOUT_SHAREMALLITEMFILLORDERGOODS: {
          if("layout/sharemall_item_fill_order_goods_0".equals(tag)) {
            return new GoodsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_fill_order_goods is invalid. Received: " + tag);
        }
        // Index 141 opens the floor items: item_floor_banner becomes BannerBinding2.
        case  LAYOUT_SHAREMALLITEMFLOORBANNER: {
          if("layout/sharemall_item_floor_banner_0".equals(tag)) {
            return new BannerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_banner is invalid. Received: " + tag);
        }
        // Index 142: item_floor_coupon becomes CouponTagsBinding. Index 143's tag extends it with
        // _item.
        case  LAYOUT_SHAREMALLITEMFLOORCOUPON: {
          if("layout/sharemall_item_floor_coupon_0".equals(tag)) {
            return new CouponTagsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_coupon is invalid. Received: " + tag);
        }
        // Index 143: item_floor_coupon_item becomes CouponNameBindingImpl, which differs from
        // index 168's CouponNameBinding.
        case  LAYOUT_SHAREMALLITEMFLOORCOUPONITEM: {
          if("layout/sharemall_item_floor_coupon_item_0".equals(tag)) {
            return new CouponNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_coupon_item is invalid. Received: " + tag);
        }
        // Index 144: item_floor_goods becomes FloorListBindingImpl.
        case  LAYOUT_SHAREMALLITEMFLOORGOODS: {
          if("layout/sharemall_item_floor_goods_0".equals(tag)) {
            return new FloorListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_goods is invalid. Received: " + tag);
        }
        // Index 145: the floor layout at this index becomes FloorTabsBindingImpl. Index 152 uses
        // FloorTabsBindingImpl2.
        case  LAYOUT_SHAREMALLITEMFLOORGROUPON: {
          if("layout/sharemall_item_floor_groupon_0".equals(tag)) {
            return new FloorTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_groupon is invalid. Received: " + tag);
        }
        // Index 146: a goods variant of index 145's floor. Its longer tag must match in full.
        case  LAYOUT_SHAREMALLITEMFLOORGROUPONGOODS: {
          if("layout/sharemall_item_floor_groupon_goods_0".equals(tag)) {
            return new GrouponGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_groupon_goods is invalid. Received: " + tag);
        }
        // Index 147: the hor_goods floor variant. It is distinct from 146 only by the hor_ segment
        // in the tag.
        case  LAYOUT_SHAREMALLITEMFLOORGROUPONHORGOODS: {
          if("layout/sharemall_item_floor_groupon_hor_goods_0".equals(tag)) {
            return new GrouponGoodsSimpleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_groupon_hor_goods is invalid. Received: " + tag);
        }
        // Index 148: the horizontal floor variant becomes FloorSectionBindingImpl.
        case  LAYOUT_SHAREMALLITEMFLOORGROUPONHORIZONTAL: {
          if("layout/sharemall_item_floor_groupon_horizontal_0".equals(tag)) {
            return new FloorSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_groupon_horizontal is invalid. Received: " + tag);
        }
        // Index 149: item_floor_multi_pic becomes FlexboxBindingImpl. Index 194 is the plain
        // multi_pic item.
        case  LAYOUT_SHAREMALLITEMFLOORMULTIPIC: {
          if("layout/sharemall_item_floor_multi_pic_0".equals(tag)) {
            return new FlexboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_multi_pic is invalid. Received: " + tag);
        }
        // Index 150: item_floor_navigation becomes RecyclerBindingImpl.
        case  LAYOUT_SHAREMALLITEMFLOORNAVIGATION: {
          if("layout/sharemall_item_floor_navigation_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_navigation is invalid. Received: " + tag);
        }
        // Index 151: item_floor_notice becomes BannerBindingImpl.
        case  LAYOUT_SHAREMALLITEMFLOORNOTICE: {
          if("layout/sharemall_item_floor_notice_0".equals(tag)) {
            return new BannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_notice is invalid. Received: " + tag);
        }
        // Index 152: item_floor_seckill becomes FloorTabsBindingImpl2.
        case  LAYOUT_SHAREMALLITEMFLOORSECKILL: {
          if("layout/sharemall_item_floor_seckill_0".equals(tag)) {
            return new FloorTabsBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_seckill is invalid. Received: " + tag);
        }
        // Index 153: item_floor_seckill_hor_goods becomes SeckillItemBindingImpl. Index 171 uses
        // SeckillItemBinding.
        case  LAYOUT_SHAREMALLITEMFLOORSECKILLHORGOODS: {
          if("layout/sharemall_item_floor_seckill_hor_goods_0".equals(tag)) {
            return new SeckillItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_seckill_hor_goods is invalid. Received: " + tag);
        }
        // Index 154: item_floor_seckill_horizontal becomes FloorTabBindingImpl.
        case  LAYOUT_SHAREMALLITEMFLOORSECKILLHORIZONTAL: {
          if("layout/sharemall_item_floor_seckill_horizontal_0".equals(tag)) {
            return new FloorTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_seckill_horizontal is invalid. Received: " + tag);
        }
        // Index 155: item_floor_tab becomes TitleTabsBindingImpl. Its tag is a prefix of index
        // 156's tag.
        case  LAYOUT_SHAREMALLITEMFLOORTAB: {
          if("layout/sharemall_item_floor_tab_0".equals(tag)) {
            return new TitleTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_tab is invalid. Received: " + tag);
        }
        // Index 156: item_floor_tab_horizontal becomes TitleTabBinding.
        case  LAYOUT_SHAREMALLITEMFLOORTABHORIZONTAL: {
          if("layout/sharemall_item_floor_tab_horizontal_0".equals(tag)) {
            return new TitleTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_tab_horizontal is invalid. Received: " + tag);
        }
        // Index 157: item_floor_viewpager becomes ChildViewPagerBinding.
        case  LAYOUT_SHAREMALLITEMFLOORVIEWPAGER: {
          if("layout/sharemall_item_floor_viewpager_0".equals(tag)) {
            return new ChildViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_viewpager is invalid. Received: " + tag);
        }
        // Index 158, the last floor item: item_floor_viewpager_horizontal becomes
        // ViewPagerBinding.
        case  LAYOUT_SHAREMALLITEMFLOORVIEWPAGERHORIZONTAL: {
          if("layout/sharemall_item_floor_viewpager_horizontal_0".equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_floor_viewpager_horizontal is invalid. Received: " + tag);
        }
        // Index 159: item_good_detail_web becomes LinearLayoutBinding. Index 166, spelled goods,
        // is a separate layout.
        case  LAYOUT_SHAREMALLITEMGOODDETAILWEB: {
          if("layout/sharemall_item_good_detail_web_0".equals(tag)) {
            return new LinearLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_good_detail_web is invalid. Received: " + tag);
        }
        // Index 160: item_good_detail_webview becomes WebViewBinding2.
        case  LAYOUT_SHAREMALLITEMGOODDETAILWEBVIEW: {
          if("layout/sharemall_item_good_detail_webview_0".equals(tag)) {
            return new WebViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_good_detail_webview is invalid. Received: " + tag);
        }
        // Index 161: item_good_material becomes MaterialItemBinding. Index 165 uses
        // MaterialItemBinding2.
        case  LAYOUT_SHAREMALLITEMGOODMATERIAL: {
          if("layout/sharemall_item_good_material_0".equals(tag)) {
            return new MaterialItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_good_material is invalid. Received: " + tag);
        }
        // Index 162: item_goods_detail_banner becomes BannerBinding3.
        case  LAYOUT_SHAREMALLITEMGOODSDETAILBANNER: {
          if("layout/sharemall_item_goods_detail_banner_0".equals(tag)) {
            return new BannerBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_detail_banner is invalid. Received: " + tag);
        }
        // Index 163: item_goods_detail_comment becomes CommentItemBinding2.
        case  LAYOUT_SHAREMALLITEMGOODSDETAILCOMMENT: {
          if("layout/sharemall_item_goods_detail_comment_0".equals(tag)) {
            return new CommentItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_detail_comment is invalid. Received: " + tag);
        }
        // Index 164: item_goods_detail_info becomes GoodsDetailedBinding2.
        case  LAYOUT_SHAREMALLITEMGOODSDETAILINFO: {
          if("layout/sharemall_item_goods_detail_info_0".equals(tag)) {
            return new GoodsDetailedBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_detail_info is invalid. Received: " + tag);
        }
        // Index 165: item_goods_detail_material becomes MaterialItemBinding2.
        case  LAYOUT_SHAREMALLITEMGOODSDETAILMATERIAL: {
          if("layout/sharemall_item_goods_detail_material_0".equals(tag)) {
            return new MaterialItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_detail_material is invalid. Received: " + tag);
        }
        // Index 166: item_goods_detail_web becomes CheckableItemBinding. Its tag is a prefix of
        // index 167's tag.
        case  LAYOUT_SHAREMALLITEMGOODSDETAILWEB: {
          if("layout/sharemall_item_goods_detail_web_0".equals(tag)) {
            return new CheckableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_detail_web is invalid. Received: " + tag);
        }
        // Index 167: item_goods_detail_webview becomes WebViewBinding3.
        case  LAYOUT_SHAREMALLITEMGOODSDETAILWEBVIEW: {
          if("layout/sharemall_item_goods_detail_webview_0".equals(tag)) {
            return new WebViewBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_detail_webview is invalid. Received: " + tag);
        }
        // Index 168: item_goods_detailed_coupon becomes CouponNameBinding. Note detailed, not
        // detail, in the tag.
        case  LAYOUT_SHAREMALLITEMGOODSDETAILEDCOUPON: {
          if("layout/sharemall_item_goods_detailed_coupon_0".equals(tag)) {
            return new CouponNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_detailed_coupon is invalid. Received: " + tag);
        }
        // Index 169: item_goods_detailed_group becomes GroupBuyBinding.
        case  LAYOUT_SHAREMALLITEMGOODSDETAILEDGROUP: {
          if("layout/sharemall_item_goods_detailed_group_0".equals(tag)) {
            return new GroupBuyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_detailed_group is invalid. Received: " + tag);
        }
        // Index 170: item_goods_detailed_store becomes StoreBinding2.
        case  LAYOUT_SHAREMALLITEMGOODSDETAILEDSTORE: {
          if("layout/sharemall_item_goods_detailed_store_0".equals(tag)) {
            return new StoreBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_detailed_store is invalid. Received: " + tag);
        }
        // Index 171: item_goods_home becomes SeckillItemBinding.
        case  LAYOUT_SHAREMALLITEMGOODSHOME: {
          if("layout/sharemall_item_goods_home_0".equals(tag)) {
            return new SeckillItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_home is invalid. Received: " + tag);
        }
        // Index 172: item_goods_label becomes SkinTextBinding2.
        case  LAYOUT_SHAREMALLITEMGOODSLABEL: {
          if("layout/sharemall_item_goods_label_0".equals(tag)) {
            return new SkinTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_label is invalid. Received: " + tag);
        }
        // Index 173: item_goods_other becomes GoodsListItemBinding. Indices 224 and 250 use the 2
        // and 3 variants.
        case  LAYOUT_SHAREMALLITEMGOODSOTHER: {
          if("layout/sharemall_item_goods_other_0".equals(tag)) {
            return new GoodsListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_other is invalid. Received: " + tag);
        }
        // Index 174: item_goods_specs becomes SpecsItemBinding.
        case  LAYOUT_SHAREMALLITEMGOODSSPECS: {
          if("layout/sharemall_item_goods_specs_0".equals(tag)) {
            return new SpecsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_specs is invalid. Received: " + tag);
        }
        // Index 175: item_goods_vip becomes VipGiftItemBinding. Index 227 uses
        // VipGiftItemBinding2.
        case  LAYOUT_SHAREMALLITEMGOODSVIP: {
          if("layout/sharemall_item_goods_vip_0".equals(tag)) {
            return new VipGiftItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_goods_vip is invalid. Received: " + tag);
        }
        // Index 176: a goods row layout bound by the class on the next line. It is unrelated to
        // index 146 despite similar words.
        case  LAYOUT_SHAREMALLITEMGROUPONGOODS: {
          if("layout/sharemall_item_groupon_goods_0".equals(tag)) {
            return new GrouponGoodsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_groupon_goods is invalid. Received: " + tag);
        }
        // Index 177: a list row layout, bound by the card class on the next line.
        case  LAYOUT_SHAREMALLITEMGROUPONLIST: {
          if("layout/sharemall_item_groupon_list_0".equals(tag)) {
            return new GrouponGoodsCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_groupon_list is invalid. Received: " + tag);
        }
        // Index 178: a member row. Index 267 uses a different member binding.
        case  LAYOUT_SHAREMALLITEMGROUPONMEMBER: {
          if("layout/sharemall_item_groupon_member_0".equals(tag)) {
            return new GrouponMemberItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_groupon_member is invalid. Received: " + tag);
        }
        // Index 179: a team row bound by the 2-suffixed class. Index 263 uses the 3-suffixed one.
        case  LAYOUT_SHAREMALLITEMGROUPONTEAM: {
          if("layout/sharemall_item_groupon_team_0".equals(tag)) {
            return new GrouponTeamItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_groupon_team is invalid. Received: " + tag);
        }
        // Index 180: item_helper_service becomes HelperServiceItemBinding.
        case  LAYOUT_SHAREMALLITEMHELPERSERVICE: {
          if("layout/sharemall_item_helper_service_0".equals(tag)) {
            return new HelperServiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_helper_service is invalid. Received: " + tag);
        }
        // Index 181: item_home_dialog_coupon becomes CouponItemBinding2.
        case  LAYOUT_SHAREMALLITEMHOMEDIALOGCOUPON: {
          if("layout/sharemall_item_home_dialog_coupon_0".equals(tag)) {
            return new CouponItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_home_dialog_coupon is invalid. Received: " + tag);
        }
        // Index 182: item_home_dialog_coupon_top becomes CouponImageItemBinding.
        case  LAYOUT_SHAREMALLITEMHOMEDIALOGCOUPONTOP: {
          if("layout/sharemall_item_home_dialog_coupon_top_0".equals(tag)) {
            return new CouponImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_home_dialog_coupon_top is invalid. Received: " + tag);
        }
        // Index 183: item_home_nav becomes FloorItemBinding.
        case  LAYOUT_SHAREMALLITEMHOMENAV: {
          if("layout/sharemall_item_home_nav_0".equals(tag)) {
            return new FloorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_home_nav is invalid. Received: " + tag);
        }
        // Index 184: item_home_store becomes StoreItemBinding.
        case  LAYOUT_SHAREMALLITEMHOMESTORE: {
          if("layout/sharemall_item_home_store_0".equals(tag)) {
            return new StoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_home_store is invalid. Received: " + tag);
        }
        // Index 185: item_income_detail_good becomes OrderSkusItemBindingImpl. Index 205 uses
        // OrderSkuItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMINCOMEDETAILGOOD: {
          if("layout/sharemall_item_income_detail_good_0".equals(tag)) {
            return new OrderSkusItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_income_detail_good is invalid. Received: " + tag);
        }
        // Index 186: item_logistic_track becomes LogisticItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMLOGISTICTRACK: {
          if("layout/sharemall_item_logistic_track_0".equals(tag)) {
            return new LogisticItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_logistic_track is invalid. Received: " + tag);
        }
        // Index 187: item_mall_good becomes GoodsItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMMALLGOOD: {
          if("layout/sharemall_item_mall_good_0".equals(tag)) {
            return new GoodsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_mall_good is invalid. Received: " + tag);
        }
        // Index 188: item_message becomes NoticeItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMMESSAGE: {
          if("layout/sharemall_item_message_0".equals(tag)) {
            return new NoticeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_message is invalid. Received: " + tag);
        }
        // Index 189: item_mine_comment becomes ReviewItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMMINECOMMENT: {
          if("layout/sharemall_item_mine_comment_0".equals(tag)) {
            return new ReviewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_mine_comment is invalid. Received: " + tag);
        }
        // Index 190: item_mine_coupon becomes MineCouponBinding.
        case  LAYOUT_SHAREMALLITEMMINECOUPON: {
          if("layout/sharemall_item_mine_coupon_0".equals(tag)) {
            return new MineCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_mine_coupon is invalid. Received: " + tag);
        }
        // Index 191: item_mine_integral_details becomes MineIntegralDetailsBinding.
        case  LAYOUT_SHAREMALLITEMMINEINTEGRALDETAILS: {
          if("layout/sharemall_item_mine_integral_details_0".equals(tag)) {
            return new MineIntegralDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_mine_integral_details is invalid. Received: " + tag);
        }
        // Index 192: item_mine_integral_get becomes MineIntegralGetBinding.
        case  LAYOUT_SHAREMALLITEMMINEINTEGRALGET: {
          if("layout/sharemall_item_mine_integral_get_0".equals(tag)) {
            return new MineIntegralGetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_mine_integral_get is invalid. Received: " + tag);
        }
        // Index 193: item_mine_yubi_details becomes MineGrowthDetailsBinding.
        case  LAYOUT_SHAREMALLITEMMINEYUBIDETAILS: {
          if("layout/sharemall_item_mine_yubi_details_0".equals(tag)) {
            return new MineGrowthDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_mine_yubi_details is invalid. Received: " + tag);
        }
        // Index 194: item_multi_pic becomes ClickItemBinding. Its tag is a prefix of index 195's
        // tag.
        case  LAYOUT_SHAREMALLITEMMULTIPIC: {
          if("layout/sharemall_item_multi_pic_0".equals(tag)) {
            return new ClickItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_multi_pic is invalid. Received: " + tag);
        }
        // Index 195: item_multi_pic_show becomes RoundImageItemBinding.
        case  LAYOUT_SHAREMALLITEMMULTIPICSHOW: {
          if("layout/sharemall_item_multi_pic_show_0".equals(tag)) {
            return new RoundImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_multi_pic_show is invalid. Received: " + tag);
        }
        // Index 196: item_my_vip_member becomes VipMemberBindingImpl2.
        case  LAYOUT_SHAREMALLITEMMYVIPMEMBER: {
          if("layout/sharemall_item_my_vip_member_0".equals(tag)) {
            return new VipMemberBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_my_vip_member is invalid. Received: " + tag);
        }
        // Index 197: item_notice_contact becomes RecentContactBindingImpl.
        case  LAYOUT_SHAREMALLITEMNOTICECONTACT: {
          if("layout/sharemall_item_notice_contact_0".equals(tag)) {
            return new RecentContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_notice_contact is invalid. Received: " + tag);
        }
        // Index 198: item_order becomes OrderSummaryBindingImpl. Indices 199 to 205 all extend
        // this tag.
        case  LAYOUT_SHAREMALLITEMORDER: {
          if("layout/sharemall_item_order_0".equals(tag)) {
            return new OrderSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_order is invalid. Received: " + tag);
        }
        // Index 199: item_order_details becomes ShopCartSummaryBindingImpl.
        case  LAYOUT_SHAREMALLITEMORDERDETAILS: {
          if("layout/sharemall_item_order_details_0".equals(tag)) {
            return new ShopCartSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_order_details is invalid. Received: " + tag);
        }
        // Index 200: item_order_details_address becomes AddressItemBindingImpl. Index 261's
        // layout_ version uses AddressBinding2.
        case  LAYOUT_SHAREMALLITEMORDERDETAILSADDRESS: {
          if("layout/sharemall_item_order_details_address_0".equals(tag)) {
            return new AddressItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_order_details_address is invalid. Received: " + tag);
        }
        // Index 201: item_order_empty becomes GoodsActionsBindingImpl. Its tag is a prefix of
        // index 202's tag.
        case  LAYOUT_SHAREMALLITEMORDEREMPTY: {
          if("layout/sharemall_item_order_empty_0".equals(tag)) {
            return new GoodsActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_order_empty is invalid. Received: " + tag);
        }
        // Index 202: item_order_empty_footer becomes RecyclerBindingImpl2.
        case  LAYOUT_SHAREMALLITEMORDEREMPTYFOOTER: {
          if("layout/sharemall_item_order_empty_footer_0".equals(tag)) {
            return new RecyclerBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_order_empty_footer is invalid. Received: " + tag);
        }
        // Index 203: item_order_extension_group becomes GroupOrderBindingImpl.
        case  LAYOUT_SHAREMALLITEMORDEREXTENSIONGROUP: {
          if("layout/sharemall_item_order_extension_group_0".equals(tag)) {
            return new GroupOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_order_extension_group is invalid. Received: " + tag);
        }
        // Index 204: item_order_goods becomes GoodsDetailBindingImpl.
        case  LAYOUT_SHAREMALLITEMORDERGOODS: {
          if("layout/sharemall_item_order_goods_0".equals(tag)) {
            return new GoodsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_order_goods is invalid. Received: " + tag);
        }
        // Index 205: item_order_skus_goods becomes OrderSkuItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMORDERSKUSGOODS: {
          if("layout/sharemall_item_order_skus_goods_0".equals(tag)) {
            return new OrderSkuItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_order_skus_goods is invalid. Received: " + tag);
        }
        // Index 206: item_pay_error_goods becomes PayErrorGoodsItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMPAYERRORGOODS: {
          if("layout/sharemall_item_pay_error_goods_0".equals(tag)) {
            return new PayErrorGoodsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_pay_error_goods is invalid. Received: " + tag);
        }
        // Index 207: item_recommend_good becomes CommendGoodItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMRECOMMENDGOOD: {
          if("layout/sharemall_item_recommend_good_0".equals(tag)) {
            return new CommendGoodItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_recommend_good is invalid. Received: " + tag);
        }
        // Index 208: item_refund_hint becomes StringValueBindingImpl.
        case  LAYOUT_SHAREMALLITEMREFUNDHINT: {
          if("layout/sharemall_item_refund_hint_0".equals(tag)) {
            return new StringValueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_refund_hint is invalid. Received: " + tag);
        }
        // Index 209: item_refund_order becomes RefundListFragmentBinding.
        case  LAYOUT_SHAREMALLITEMREFUNDORDER: {
          if("layout/sharemall_item_refund_order_0".equals(tag)) {
            return new RefundListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_refund_order is invalid. Received: " + tag);
        }
        // Index 210: item_select2. Its tag is that name followed directly by _0.
        case  LAYOUT_SHAREMALLITEMSELECT2: {
          if("layout/sharemall_item_select2_0".equals(tag)) {
            return new SelectItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_select2 is invalid. Received: " + tag);
        }
        // Index 211: item_service becomes GoodsNatureItemBinding.
        case  LAYOUT_SHAREMALLITEMSERVICE: {
          if("layout/sharemall_item_service_0".equals(tag)) {
            return new GoodsNatureItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_service is invalid. Received: " + tag);
        }
        // Index 212: item_share_goods_image becomes RoundedImageItemBinding.
        case  LAYOUT_SHAREMALLITEMSHAREGOODSIMAGE: {
          if("layout/sharemall_item_share_goods_image_0".equals(tag)) {
            return new RoundedImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_share_goods_image is invalid. Received: " + tag);
        }
        // Index 213: item_share_moment becomes ShareMomentItemBinding.
        case  LAYOUT_SHAREMALLITEMSHAREMOMENT: {
          if("layout/sharemall_item_share_moment_0".equals(tag)) {
            return new ShareMomentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_share_moment is invalid. Received: " + tag);
        }
        // Index 214: item_shop_car_empty, spelled car, not cart, in its tag, becomes
        // ImageTextItemBinding.
        case  LAYOUT_SHAREMALLITEMSHOPCAREMPTY: {
          if("layout/sharemall_item_shop_car_empty_0".equals(tag)) {
            return new ImageTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_shop_car_empty is invalid. Received: " + tag);
        }
        // Index 215: item_shop_car_top becomes ShopCartListBinding. The tag again uses car.
        case  LAYOUT_SHAREMALLITEMSHOPCARTOP: {
          if("layout/sharemall_item_shop_car_top_0".equals(tag)) {
            return new ShopCartListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_shop_car_top is invalid. Received: " + tag);
        }
        // Index 216: item_shop_cart_delete, spelled cart, becomes DeleteItemBinding.
        case  LAYOUT_SHAREMALLITEMSHOPCARTDELETE: {
          if("layout/sharemall_item_shop_cart_delete_0".equals(tag)) {
            return new DeleteItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_shop_cart_delete is invalid. Received: " + tag);
        }
        // Index 217: item_shop_cart_dynamic becomes ShopCartArticleBinding.
        case  LAYOUT_SHAREMALLITEMSHOPCARTDYNAMIC: {
          if("layout/sharemall_item_shop_cart_dynamic_0".equals(tag)) {
            return new ShopCartArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_shop_cart_dynamic is invalid. Received: " + tag);
        }
        // Index 218: item_shop_cart_good becomes GoodsDetailItemBinding.
        case  LAYOUT_SHAREMALLITEMSHOPCARTGOOD: {
          if("layout/sharemall_item_shop_cart_good_0".equals(tag)) {
            return new GoodsDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_shop_cart_good is invalid. Received: " + tag);
        }
        // Index 219: item_shop_cart_store becomes StoreCheckBinding.
        case  LAYOUT_SHAREMALLITEMSHOPCARTSTORE: {
          if("layout/sharemall_item_shop_cart_store_0".equals(tag)) {
            return new StoreCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_shop_cart_store is invalid. Received: " + tag);
        }
        // Index 220: item_sign_record becomes ImageStateBinding.
        case  LAYOUT_SHAREMALLITEMSIGNRECORD: {
          if("layout/sharemall_item_sign_record_0".equals(tag)) {
            return new ImageStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_sign_record is invalid. Received: " + tag);
        }
        // Index 221: item_sign_task becomes SignInfoItemBinding.
        case  LAYOUT_SHAREMALLITEMSIGNTASK: {
          if("layout/sharemall_item_sign_task_0".equals(tag)) {
            return new SignInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_sign_task is invalid. Received: " + tag);
        }
        // Index 222: item_store_category becomes CategoryTwoItemBinding.
        case  LAYOUT_SHAREMALLITEMSTORECATEGORY: {
          if("layout/sharemall_item_store_category_0".equals(tag)) {
            return new CategoryTwoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_store_category is invalid. Received: " + tag);
        }
        // Index 223: item_store_follow becomes CollectionStoreItemBinding.
        case  LAYOUT_SHAREMALLITEMSTOREFOLLOW: {
          if("layout/sharemall_item_store_follow_0".equals(tag)) {
            return new CollectionStoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_store_follow is invalid. Received: " + tag);
        }
        // Index 224: item_store_goods becomes GoodsListItemBinding2.
        case  LAYOUT_SHAREMALLITEMSTOREGOODS: {
          if("layout/sharemall_item_store_goods_0".equals(tag)) {
            return new GoodsListItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_store_goods is invalid. Received: " + tag);
        }
        // Index 225: item_tab becomes TopBottomTextBinding.
        case  LAYOUT_SHAREMALLITEMTAB: {
          if("layout/sharemall_item_tab_0".equals(tag)) {
            return new TopBottomTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_tab is invalid. Received: " + tag);
        }
        // Index 226: item_trade_property_details becomes WalletDetailItemBinding.
        case  LAYOUT_SHAREMALLITEMTRADEPROPERTYDETAILS: {
          if("layout/sharemall_item_trade_property_details_0".equals(tag)) {
            return new WalletDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_trade_property_details is invalid. Received: " + tag);
        }
        // Index 227: item_upgrade_vip_goods becomes VipGiftItemBinding2.
        case  LAYOUT_SHAREMALLITEMUPGRADEVIPGOODS: {
          if("layout/sharemall_item_upgrade_vip_goods_0".equals(tag)) {
            return new VipGiftItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_upgrade_vip_goods is invalid. Received: " + tag);
        }
        // Index 228 opens the item_vip_ rows: item_vip_become_member becomes
        // ImageTextItemBinding2.
        case  LAYOUT_SHAREMALLITEMVIPBECOMEMEMBER: {
          if("layout/sharemall_item_vip_become_member_0".equals(tag)) {
            return new ImageTextItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_become_member is invalid. Received: " + tag);
        }
        // Index 229: item_vip_community_fans becomes MyVipMemberBinding2.
        case  LAYOUT_SHAREMALLITEMVIPCOMMUNITYFANS: {
          if("layout/sharemall_item_vip_community_fans_0".equals(tag)) {
            return new MyVipMemberBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_community_fans is invalid. Received: " + tag);
        }
        // Index 230: item_vip_detail_level becomes VipMemberBinding2.
        case  LAYOUT_SHAREMALLITEMVIPDETAILLEVEL: {
          if("layout/sharemall_item_vip_detail_level_0".equals(tag)) {
            return new VipMemberBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_detail_level is invalid. Received: " + tag);
        }
        // Index 231: item_vip_detail_task becomes VipRuleItemBinding. Its tag is a prefix of index
        // 232's tag.
        case  LAYOUT_SHAREMALLITEMVIPDETAILTASK: {
          if("layout/sharemall_item_vip_detail_task_0".equals(tag)) {
            return new VipRuleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_detail_task is invalid. Received: " + tag);
        }
        // Index 232: item_vip_detail_task_progress becomes ProgressItemBinding.
        case  LAYOUT_SHAREMALLITEMVIPDETAILTASKPROGRESS: {
          if("layout/sharemall_item_vip_detail_task_progress_0".equals(tag)) {
            return new ProgressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_detail_task_progress is invalid. Received: " + tag);
        }
        // Index 233: item_vip_dynamic becomes ArticleItemBinding.
        case  LAYOUT_SHAREMALLITEMVIPDYNAMIC: {
          if("layout/sharemall_item_vip_dynamic_0".equals(tag)) {
            return new ArticleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_dynamic is invalid. Received: " + tag);
        }
        // Index 234: item_vip_fans becomes VipMemberItemBinding. Indices 235 and 236 extend this
        // tag.
        case  LAYOUT_SHAREMALLITEMVIPFANS: {
          if("layout/sharemall_item_vip_fans_0".equals(tag)) {
            return new VipMemberItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_fans is invalid. Received: " + tag);
        }
        // Index 235: item_vip_fans_browse becomes VipBrowseRecordItemBinding.
        case  LAYOUT_SHAREMALLITEMVIPFANSBROWSE: {
          if("layout/sharemall_item_vip_fans_browse_0".equals(tag)) {
            return new VipBrowseRecordItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_fans_browse is invalid. Received: " + tag);
        }
        // Index 236: item_vip_fans_browse_date becomes TextIndexItemBinding.
        case  LAYOUT_SHAREMALLITEMVIPFANSBROWSEDATE: {
          if("layout/sharemall_item_vip_fans_browse_date_0".equals(tag)) {
            return new TextIndexItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_fans_browse_date is invalid. Received: " + tag);
        }
        // Index 237: item_vip_gift_detail_banner becomes BannerBinding4, the last of the numbered
        // banner classes.
        case  LAYOUT_SHAREMALLITEMVIPGIFTDETAILBANNER: {
          if("layout/sharemall_item_vip_gift_detail_banner_0".equals(tag)) {
            return new BannerBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_gift_detail_banner is invalid. Received: " + tag);
        }
        // Index 238: item_vip_gift_detail_info becomes GoodsDetailInfoBinding.
        case  LAYOUT_SHAREMALLITEMVIPGIFTDETAILINFO: {
          if("layout/sharemall_item_vip_gift_detail_info_0".equals(tag)) {
            return new GoodsDetailInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_gift_detail_info is invalid. Received: " + tag);
        }
        // Index 239: item_vip_guide_class becomes ArticleClassItemBinding. Index 246 uses
        // ArticleClassBindingImpl.
        case  LAYOUT_SHAREMALLITEMVIPGUIDECLASS: {
          if("layout/sharemall_item_vip_guide_class_0".equals(tag)) {
            return new ArticleClassItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_guide_class is invalid. Received: " + tag);
        }
        // Index 240: item_vip_income becomes VipIncomeOrderBinding.
        case  LAYOUT_SHAREMALLITEMVIPINCOME: {
          if("layout/sharemall_item_vip_income_0".equals(tag)) {
            return new VipIncomeOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_income is invalid. Received: " + tag);
        }
        // Index 241: item_vip_income_good becomes VipIncomeGoodBinding.
        case  LAYOUT_SHAREMALLITEMVIPINCOMEGOOD: {
          if("layout/sharemall_item_vip_income_good_0".equals(tag)) {
            return new VipIncomeGoodBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_income_good is invalid. Received: " + tag);
        }
        // Index 242: item_vip_level_detail becomes PrizeListItemBinding.
        case  LAYOUT_SHAREMALLITEMVIPLEVELDETAIL: {
          if("layout/sharemall_item_vip_level_detail_0".equals(tag)) {
            return new PrizeListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_level_detail is invalid. Received: " + tag);
        }
        // Index 243: item_vip_notice becomes NoticeDetailsBinding.
        case  LAYOUT_SHAREMALLITEMVIPNOTICE: {
          if("layout/sharemall_item_vip_notice_0".equals(tag)) {
            return new NoticeDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_notice is invalid. Received: " + tag);
        }
        // Index 244: item_vip_page_top becomes VipHeaderBindingImpl.
        case  LAYOUT_SHAREMALLITEMVIPPAGETOP: {
          if("layout/sharemall_item_vip_page_top_0".equals(tag)) {
            return new VipHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_page_top is invalid. Received: " + tag);
        }
        // Index 245: item_vip_rebate becomes IncomeListItemBindingImpl.
        case  LAYOUT_SHAREMALLITEMVIPREBATE: {
          if("layout/sharemall_item_vip_rebate_0".equals(tag)) {
            return new IncomeListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_rebate is invalid. Received: " + tag);
        }
        // Index 246: item_vip_school_class becomes ArticleClassBindingImpl.
        case  LAYOUT_SHAREMALLITEMVIPSCHOOLCLASS: {
          if("layout/sharemall_item_vip_school_class_0".equals(tag)) {
            return new ArticleClassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_school_class is invalid. Received: " + tag);
        }
        // Index 247: item_vip_store_add_goods becomes ImageFrameBindingImpl. Index 250 reverses
        // the words as goods_add.
        case  LAYOUT_SHAREMALLITEMVIPSTOREADDGOODS: {
          if("layout/sharemall_item_vip_store_add_goods_0".equals(tag)) {
            return new ImageFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_store_add_goods is invalid. Received: " + tag);
        }
        // Index 248: item_vip_store_decoration_top becomes StoreRemarkBindingImpl.
        case  LAYOUT_SHAREMALLITEMVIPSTOREDECORATIONTOP: {
          if("layout/sharemall_item_vip_store_decoration_top_0".equals(tag)) {
            return new StoreRemarkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_store_decoration_top is invalid. Received: " + tag);
        }
        // Index 249: item_vip_store_goods becomes GoodsEarnBinding. Indices 250 and 251 extend its
        // tag.
        case  LAYOUT_SHAREMALLITEMVIPSTOREGOODS: {
          if("layout/sharemall_item_vip_store_goods_0".equals(tag)) {
            return new GoodsEarnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_store_goods is invalid. Received: " + tag);
        }
        // Index 250: item_vip_store_goods_add becomes GoodsListItemBinding3.
        case  LAYOUT_SHAREMALLITEMVIPSTOREGOODSADD: {
          if("layout/sharemall_item_vip_store_goods_add_0".equals(tag)) {
            return new GoodsListItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_store_goods_add is invalid. Received: " + tag);
        }
        // Index 251: item_vip_store_goods_manager becomes GoodsSelectBinding.
        case  LAYOUT_SHAREMALLITEMVIPSTOREGOODSMANAGER: {
          if("layout/sharemall_item_vip_store_goods_manager_0".equals(tag)) {
            return new GoodsSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_store_goods_manager is invalid. Received: " + tag);
        }
        // Index 252, the last item: item_vip_store_multi_pic becomes VipStoreBannerBinding.
        case  LAYOUT_SHAREMALLITEMVIPSTOREMULTIPIC: {
          if("layout/sharemall_item_vip_store_multi_pic_0".equals(tag)) {
            return new VipStoreBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_item_vip_store_multi_pic is invalid. Received: " + tag);
        }
        // Index 253 opens the layout_ sections: layout_address_empty becomes
        // MineOrderEmptyBinding.
        case  LAYOUT_SHAREMALLLAYOUTADDRESSEMPTY: {
          if("layout/sharemall_layout_address_empty_0".equals(tag)) {
            return new MineOrderEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_address_empty is invalid. Received: " + tag);
        }
        // Index 254: layout_date_choice becomes ActionBarBinding.
        case  LAYOUT_SHAREMALLLAYOUTDATECHOICE: {
          if("layout/sharemall_layout_date_choice_0".equals(tag)) {
            return new ActionBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_date_choice is invalid. Received: " + tag);
        }
        // Index 255: layout_empty becomes SingleLinearBinding. Index 283's view_empty is a
        // different layout.
        case  LAYOUT_SHAREMALLLAYOUTEMPTY: {
          if("layout/sharemall_layout_empty_0".equals(tag)) {
            return new SingleLinearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_empty is invalid. Received: " + tag);
        }
        // Index 256: layout_extension_group_top, bound by the product class on the next line.
        case  LAYOUT_SHAREMALLLAYOUTEXTENSIONGROUPTOP: {
          if("layout/sharemall_layout_extension_group_top_0".equals(tag)) {
            return new GrouponProductBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_extension_group_top is invalid. Received: " + tag);
        }
        // Index 257: layout_helper_platform becomes PlatformBinding.
        case  LAYOUT_SHAREMALLLAYOUTHELPERPLATFORM: {
          if("layout/sharemall_layout_helper_platform_0".equals(tag)) {
            return new PlatformBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_helper_platform is invalid. Received: " + tag);
        }
        // Index 258: layout_image_code becomes ImageCodeBinding. Its tag is a prefix of index
        // 259's tag.
        case  LAYOUT_SHAREMALLLAYOUTIMAGECODE: {
          if("layout/sharemall_layout_image_code_0".equals(tag)) {
            return new ImageCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_image_code is invalid. Received: " + tag);
        }
        // Index 259: layout_image_code_two becomes ImageCodeBinding2.
        case  LAYOUT_SHAREMALLLAYOUTIMAGECODETWO: {
          if("layout/sharemall_layout_image_code_two_0".equals(tag)) {
            return new ImageCodeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_image_code_two is invalid. Received: " + tag);
        }
        // Index 260: layout_mine_growth_task becomes TaskContentBinding.
        case  LAYOUT_SHAREMALLLAYOUTMINEGROWTHTASK: {
          if("layout/sharemall_layout_mine_growth_task_0".equals(tag)) {
            return new TaskContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_mine_growth_task is invalid. Received: " + tag);
        }
        // Index 261 opens the five order-detail sections: the address section becomes
        // AddressBinding2.
        case  LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSADDRESS: {
          if("layout/sharemall_layout_mine_order_details_address_0".equals(tag)) {
            return new AddressBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_mine_order_details_address is invalid. Received: " + tag);
        }
        // Index 262: the carriage section becomes OrderDetailBinding.
        case  LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSCARRIAGE: {
          if("layout/sharemall_layout_mine_order_details_carriage_0".equals(tag)) {
            return new OrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_mine_order_details_carriage is invalid. Received: " + tag);
        }
        // Index 263: an order-detail section bound by the 3-suffixed team class.
        case  LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSGROUPON: {
          if("layout/sharemall_layout_mine_order_details_groupon_0".equals(tag)) {
            return new GrouponTeamItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_mine_order_details_groupon is invalid. Received: " + tag);
        }
        // Index 264: the invoice section becomes InvoiceItemBinding.
        case  LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSINVOICE: {
          if("layout/sharemall_layout_mine_order_details_invoice_0".equals(tag)) {
            return new InvoiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_mine_order_details_invoice is invalid. Received: " + tag);
        }
        // Index 265: the logistics section becomes TextItemBinding.
        case  LAYOUT_SHAREMALLLAYOUTMINEORDERDETAILSLOGISTICS: {
          if("layout/sharemall_layout_mine_order_details_logistics_0".equals(tag)) {
            return new TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_mine_order_details_logistics is invalid. Received: " + tag);
        }
        // Index 266: layout_pay_result_top becomes OrderSuccessBinding. Its tag is a prefix of
        // index 267's tag.
        case  LAYOUT_SHAREMALLLAYOUTPAYRESULTTOP: {
          if("layout/sharemall_layout_pay_result_top_0".equals(tag)) {
            return new OrderSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_pay_result_top is invalid. Received: " + tag);
        }
        // Index 267: the longer pay-result-top variant, bound by the 2-suffixed member class.
        case  LAYOUT_SHAREMALLLAYOUTPAYRESULTTOPGROUPON: {
          if("layout/sharemall_layout_pay_result_top_groupon_0".equals(tag)) {
            return new GrouponMemberItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_pay_result_top_groupon is invalid. Received: " + tag);
        }
        // Index 268 opens the refund-detail states: the failed layout becomes
        // RefundSuccessBinding, while index 271 has its own success class.
        case  LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSFAILED: {
          if("layout/sharemall_layout_refund_details_failed_0".equals(tag)) {
            return new RefundSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_refund_details_failed is invalid. Received: " + tag);
        }
        // Index 269: refund details input_no becomes RefundInputNoBinding.
        case  LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSINPUTNO: {
          if("layout/sharemall_layout_refund_details_input_no_0".equals(tag)) {
            return new RefundInputNoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_refund_details_input_no is invalid. Received: " + tag);
        }
        // Index 270: refund details refuse becomes RefundRefuseBinding.
        case  LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSREFUSE: {
          if("layout/sharemall_layout_refund_details_refuse_0".equals(tag)) {
            return new RefundRefuseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_refund_details_refuse is invalid. Received: " + tag);
        }
        // Index 271: refund details success becomes LayoutRefundDetailsSuccessBinding.
        case  LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSSUCCESS: {
          if("layout/sharemall_layout_refund_details_success_0".equals(tag)) {
            return new LayoutRefundDetailsSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_refund_details_success is invalid. Received: " + tag);
        }
        // Index 272: refund details wait_deal becomes LayoutRefundDetailsWaitDealBinding.
        case  LAYOUT_SHAREMALLLAYOUTREFUNDDETAILSWAITDEAL: {
          if("layout/sharemall_layout_refund_details_wait_deal_0".equals(tag)) {
            return new LayoutRefundDetailsWaitDealBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_refund_details_wait_deal is invalid. Received: " + tag);
        }
        // Index 273: layout_title_shadow becomes LayoutTitleShadowBinding.
        case  LAYOUT_SHAREMALLLAYOUTTITLESHADOW: {
          if("layout/sharemall_layout_title_shadow_0".equals(tag)) {
            return new LayoutTitleShadowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_title_shadow is invalid. Received: " + tag);
        }
        // Index 274: layout_upgrade_vip_title becomes LayoutUpgradeVipTitleBinding.
        case  LAYOUT_SHAREMALLLAYOUTUPGRADEVIPTITLE: {
          if("layout/sharemall_layout_upgrade_vip_title_0".equals(tag)) {
            return new LayoutUpgradeVipTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_upgrade_vip_title is invalid. Received: " + tag);
        }
        // Index 275: layout_vip_member_guide. Its tag is a prefix of index 276's tag.
        case  LAYOUT_SHAREMALLLAYOUTVIPMEMBERGUIDE: {
          if("layout/sharemall_layout_vip_member_guide_0".equals(tag)) {
            return new LayoutVipMemberGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_vip_member_guide is invalid. Received: " + tag);
        }
        // Index 276: layout_vip_member_guide_withdraw becomes its own withdraw-guide binding.
        case  LAYOUT_SHAREMALLLAYOUTVIPMEMBERGUIDEWITHDRAW: {
          if("layout/sharemall_layout_vip_member_guide_withdraw_0".equals(tag)) {
            return new LayoutVipMemberGuideWithdrawBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_vip_member_guide_withdraw is invalid. Received: " + tag);
        }
        // Index 277: layout_vip_store_guide. Its tag is a prefix of index 278's tag.
        case  LAYOUT_SHAREMALLLAYOUTVIPSTOREGUIDE: {
          if("layout/sharemall_layout_vip_store_guide_0".equals(tag)) {
            return new LayoutVipStoreGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_vip_store_guide is invalid. Received: " + tag);
        }
        // Index 278: layout_vip_store_guide_goods becomes LayoutVipStoreGuideGoodsBinding.
        case  LAYOUT_SHAREMALLLAYOUTVIPSTOREGUIDEGOODS: {
          if("layout/sharemall_layout_vip_store_guide_goods_0".equals(tag)) {
            return new LayoutVipStoreGuideGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_layout_vip_store_guide_goods is invalid. Received: " + tag);
        }
        // Index 279: the pop_filter_time_income popup becomes PopFilterTimeIncomeBinding.
        case  LAYOUT_SHAREMALLPOPFILTERTIMEINCOME: {
          if("layout/sharemall_pop_filter_time_income_0".equals(tag)) {
            return new PopFilterTimeIncomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_pop_filter_time_income is invalid. Received: " + tag);
        }
        // Index 280: status_bar becomes StatusBarBinding once its tag matches.
        case  LAYOUT_SHAREMALLSTATUSBAR: {
          if("layout/sharemall_status_bar_0".equals(tag)) {
            return new StatusBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_status_bar is invalid. Received: " + tag);
        }
        // Index 281: vip_interests becomes VipInterestsBinding.
        case  LAYOUT_SHAREMALLVIPINTERESTS: {
          if("layout/sharemall_vip_interests_0".equals(tag)) {
            return new VipInterestsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sharemall_vip_interests is invalid. Received: " + tag);
        }
        // Index 282: top_vip_level_detail, whose tag has no shared prefix, becomes
        // TopVipLevelDetailBinding.
        case  LAYOUT_TOPVIPLEVELDETAIL: {
          if("layout/top_vip_level_detail_0".equals(tag)) {
            return new TopVipLevelDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for top_vip_level_detail is invalid. Received: " + tag);
        }
        // Index 283, the last case: view_empty becomes ViewEmptyBinding2 only for its exact tag.
        case  LAYOUT_VIEWEMPTY: {
          if("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds gave 0, because every positive index returns or throws inside
    // the switch. For example, a resource id from the baselibrary module ends here as null.
    return null;
  }

  /**
   * Array form of the lookup, for a layout given as several root views. It validates but builds
   * nothing: after the checks below, every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any table lookup, so the views[0] access below
    // cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-index lookup as the single-view form. An unregistered id gives 0 and
    // skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the remaining views are never examined.
      Object tag = views[0].getTag();
      // As in the single-view form, a registered layout with an untagged first view raises
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unregistered ids and for registered ids alike. For example, index 23 with a
    // correctly tagged first view still yields null here.
    return null;
  }

  /**
   * Reverse of the tag check: given a root view's tag, returns the layout resource id. Returns 0
   * when the tag is null or unknown, the same "none" value used for missing keys in layoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, so a null tag returns without touching InnerLayoutIdLookup and therefore
    // without triggering that class's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map; later calls reuse
    // it. The key must be the full tag, including the layout/ prefix and the _0 suffix. A bare
    // layout name is not a key and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing: returning tmpVal directly for an unknown tag would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the other mappers the data-binding runtime can consult alongside this one, so layouts
   * compiled in those modules can resolve even though this class returns null for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. Another dependency module would need another
    // add here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the data binding library's own base adapters module.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for the baselibrary module. A fresh instance of each mapper is created on every call,
    // so callers get new objects each time.
    result.add(new com.welvenor.baselibrary.DataBinderMapperImpl());
    return result;
  }

  // Maps view tags to layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * Java initializes this nested class, and with it the 283-entry map, only on first use in
     * getLayoutId; code that never looks up by tag never builds it. Class initialization finishes
     * all the puts before any thread can read the map, and nothing writes to it afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(283);

    static {
      // Each key must be the same string that getDataBinder compares against for that layout, and
      // each value the same resource id that layoutIds registers. Here the key leads to the id
      // whose index is 1.
      sKeys.put("layout/sharemall_acticity_good_detail_pager_0", R.layout.sharemall_acticity_good_detail_pager);
      sKeys.put("layout/sharemall_activity_about_us_0", R.layout.sharemall_activity_about_us);
      sKeys.put("layout/sharemall_activity_address_add_0", R.layout.sharemall_activity_address_add);
      sKeys.put("layout/sharemall_activity_apply_refund_0", R.layout.sharemall_activity_apply_refund);
      sKeys.put("layout/sharemall_activity_apply_refund_type_0", R.layout.sharemall_activity_apply_refund_type);
      sKeys.put("layout/sharemall_activity_bind_phone_0", R.layout.sharemall_activity_bind_phone);
      sKeys.put("layout/sharemall_activity_buyandvip_0", R.layout.sharemall_activity_buyandvip);
      sKeys.put("layout/sharemall_activity_category_goods_0", R.layout.sharemall_activity_category_goods);
      // The change_nick_name tag, whose case is placed first in the switch. Its position in this
      // map is irrelevant, because HashMap lookup ignores insertion order.
      sKeys.put("layout/sharemall_activity_change_nick_name_0", R.layout.sharemall_activity_change_nick_name);
      sKeys.put("layout/sharemall_activity_change_password_0", R.layout.sharemall_activity_change_password);
      sKeys.put("layout/sharemall_activity_change_phone_0", R.layout.sharemall_activity_change_phone);
      sKeys.put("layout/sharemall_activity_change_phone_auth_0", R.layout.sharemall_activity_change_phone_auth);
      sKeys.put("layout/sharemall_activity_contacts_0", R.layout.sharemall_activity_contacts);
      sKeys.put("layout/sharemall_activity_fill_invitation_code_0", R.layout.sharemall_activity_fill_invitation_code);
      sKeys.put("layout/sharemall_activity_forget_password_0", R.layout.sharemall_activity_forget_password);
      sKeys.put("layout/sharemall_activity_fragment_0", R.layout.sharemall_activity_fragment);
      sKeys.put("layout/sharemall_activity_invoice_0", R.layout.sharemall_activity_invoice);
      sKeys.put("layout/sharemall_activity_layout_about_us_0", R.layout.sharemall_activity_layout_about_us);
      sKeys.put("layout/sharemall_activity_level_detail_0", R.layout.sharemall_activity_level_detail);
      sKeys.put("layout/sharemall_activity_login_home_0", R.layout.sharemall_activity_login_home);
      sKeys.put("layout/sharemall_activity_login_phone_0", R.layout.sharemall_activity_login_phone);
      sKeys.put("layout/sharemall_activity_logistic_track_0", R.layout.sharemall_activity_logistic_track);
      // Worked trace: the main activity's tag returns its resource id here. Passing that id to
      // getDataBinder gives index 23 and, with the same tag on the view, ActivityMainBinding.
      sKeys.put("layout/sharemall_activity_main_0", R.layout.sharemall_activity_main);
      sKeys.put("layout/sharemall_activity_mall_category_0", R.layout.sharemall_activity_mall_category);
      sKeys.put("layout/sharemall_activity_mall_search_0", R.layout.sharemall_activity_mall_search);
      sKeys.put("layout/sharemall_activity_manage_address_0", R.layout.sharemall_activity_manage_address);
      sKeys.put("layout/sharemall_activity_message_0", R.layout.sharemall_activity_message);
      sKeys.put("layout/sharemall_activity_mine_comment_0", R.layout.sharemall_activity_mine_comment);
      sKeys.put("layout/sharemall_activity_mine_coupon_0", R.layout.sharemall_activity_mine_coupon);
      sKeys.put("layout/sharemall_activity_mine_growth_0", R.layout.sharemall_activity_mine_growth);
      sKeys.put("layout/sharemall_activity_mine_integral_0", R.layout.sharemall_activity_mine_integral);
      sKeys.put("layout/sharemall_activity_mine_invited_shop_0", R.layout.sharemall_activity_mine_invited_shop);
      sKeys.put("layout/sharemall_activity_mine_order_details_0", R.layout.sharemall_activity_mine_order_details);
      sKeys.put("layout/sharemall_activity_order_0", R.layout.sharemall_activity_order);
      sKeys.put("layout/sharemall_activity_order_pay_online_0", R.layout.sharemall_activity_order_pay_online);
      sKeys.put("layout/sharemall_activity_order_refund_list_0", R.layout.sharemall_activity_order_refund_list);
      sKeys.put("layout/sharemall_activity_password_manager_0", R.layout.sharemall_activity_password_manager);
      sKeys.put("layout/sharemall_activity_pay_error_0", R.layout.sharemall_activity_pay_error);
      sKeys.put("layout/sharemall_activity_pay_result_0", R.layout.sharemall_activity_pay_result);
      sKeys.put("layout/sharemall_activity_property_take_out_0", R.layout.sharemall_activity_property_take_out);
      // Split across two lines only for width; the key and value form one put like the others.
      sKeys.put("layout/sharemall_activity_property_take_out_result_0",
          R.layout.sharemall_activity_property_take_out_result);
      sKeys.put("layout/sharemall_activity_pub_notice_detail_0", R.layout.sharemall_activity_pub_notice_detail);
      sKeys.put("layout/sharemall_activity_qrcode_scan_0", R.layout.sharemall_activity_qrcode_scan);
      sKeys.put("layout/sharemall_activity_recent_contacts_0", R.layout.sharemall_activity_recent_contacts);
      sKeys.put("layout/sharemall_activity_recharge_0", R.layout.sharemall_activity_recharge);
      // Another wrapped put. Its tag string must stay identical to the literal in the
      // refund_apply_logistic case, or the two directions disagree.
      sKeys.put("layout/sharemall_activity_refund_apply_logistic_0",
          R.layout.sharemall_activity_refund_apply_logistic);
      sKeys.put("layout/sharemall_activity_refund_apply_success_0", R.layout.sharemall_activity_refund_apply_success);
      sKeys.put("layout/sharemall_activity_refund_detailed_0", R.layout.sharemall_activity_refund_detailed);
      sKeys.put("layout/sharemall_activity_set_pay_password_0", R.layout.sharemall_activity_set_pay_password);
      sKeys.put("layout/sharemall_activity_setting_0", R.layout.sharemall_activity_setting);
      sKeys.put("layout/sharemall_activity_sign_in_0", R.layout.sharemall_activity_sign_in);
      sKeys.put("layout/sharemall_activity_splash_0", R.layout.sharemall_activity_splash);
      sKeys.put("layout/sharemall_activity_store_category_0", R.layout.sharemall_activity_store_category);
      sKeys.put("layout/sharemall_activity_store_detail_0", R.layout.sharemall_activity_store_detail);
      sKeys.put("layout/sharemall_activity_store_search_0", R.layout.sharemall_activity_store_search);
      sKeys.put("layout/sharemall_activity_suggestion_feedback_0", R.layout.sharemall_activity_suggestion_feedback);
      sKeys.put("layout/sharemall_activity_tab_viewpager_0", R.layout.sharemall_activity_tab_viewpager);
      // The trade_property tag. Map keys are whole strings, so the longer trade_property_details
      // tag on the next put does not shadow it.
      sKeys.put("layout/sharemall_activity_trade_property_0", R.layout.sharemall_activity_trade_property);
      sKeys.put("layout/sharemall_activity_trade_property_details_0",
          R.layout.sharemall_activity_trade_property_details);
      sKeys.put("layout/sharemall_activity_upload_material_0", R.layout.sharemall_activity_upload_material);
      sKeys.put("layout/sharemall_activity_user_info_0", R.layout.sharemall_activity_user_info);
      sKeys.put("layout/sharemall_activity_vip_community_fans_0", R.layout.sharemall_activity_vip_community_fans);
      sKeys.put("layout/sharemall_activity_vip_fans_details_0", R.layout.sharemall_activity_vip_fans_details);
      sKeys.put("layout/sharemall_activity_vip_send_notice_0", R.layout.sharemall_activity_vip_send_notice);
      sKeys.put("layout/sharemall_activity_vip_store_goods_add_0", R.layout.sharemall_activity_vip_store_goods_add);
      // The two vip_store_goods puts here are wrapped across lines. Each value must be the
      // resource id of the layout named in its own key.
      sKeys.put("layout/sharemall_activity_vip_store_goods_category_0",
          R.layout.sharemall_activity_vip_store_goods_category);
      sKeys.put("layout/sharemall_activity_vip_store_goods_manager_0",
          R.layout.sharemall_activity_vip_store_goods_manager);
      sKeys.put("layout/sharemall_activity_vip_task_0", R.layout.sharemall_activity_vip_task);
      sKeys.put("layout/sharemall_activity_vip_upgrade_gift_0", R.layout.sharemall_activity_vip_upgrade_gift);
      sKeys.put("layout/sharemall_activity_vipdynamic_0", R.layout.sharemall_activity_vipdynamic);
      sKeys.put("layout/sharemall_activity_vipfollower_0", R.layout.sharemall_activity_vipfollower);
      sKeys.put("layout/sharemall_activity_vipgift_detail_0", R.layout.sharemall_activity_vipgift_detail);
      sKeys.put("layout/sharemall_activity_vipguide_0", R.layout.sharemall_activity_vipguide);
      sKeys.put("layout/sharemall_activity_vipincome_0", R.layout.sharemall_activity_vipincome);
      sKeys.put("layout/sharemall_activity_vipincome_detail_0", R.layout.sharemall_activity_vipincome_detail);
      sKeys.put("layout/sharemall_activity_vipnotice_detail_0", R.layout.sharemall_activity_vipnotice_detail);
      sKeys.put("layout/sharemall_activity_vipshare_0", R.layout.sharemall_activity_vipshare);
      sKeys.put("layout/sharemall_activity_vipwithdraw_0", R.layout.sharemall_activity_vipwithdraw);
      sKeys.put("layout/sharemall_activity_wallet_details_0", R.layout.sharemall_activity_wallet_details);
      sKeys.put("layout/sharemall_activity_webview_0", R.layout.sharemall_activity_webview);
      sKeys.put("layout/sharemall_activity_wechat_card_0", R.layout.sharemall_activity_wechat_card);
      sKeys.put("layout/sharemall_activity_withdraw_progress_0", R.layout.sharemall_activity_withdraw_progress);
      sKeys.put("layout/sharemall_activity_xrecyclerview_0", R.layout.sharemall_activity_xrecyclerview);
      // The dialog tags begin here. A typo in any key makes getLayoutId return 0 for that dialog
      // while getDataBinder still works, so both literals must change together.
      sKeys.put("layout/sharemall_dialog_address_0", R.layout.sharemall_dialog_address);
      sKeys.put("layout/sharemall_dialog_apply_refund_status_0", R.layout.sharemall_dialog_apply_refund_status);
      sKeys.put("layout/sharemall_dialog_change_head_sex_0", R.layout.sharemall_dialog_change_head_sex);
      sKeys.put("layout/sharemall_dialog_coin_0", R.layout.sharemall_dialog_coin);
      sKeys.put("layout/sharemall_dialog_confirm_tips_0", R.layout.sharemall_dialog_confirm_tips);
      sKeys.put("layout/sharemall_dialog_fragment_coupon_0", R.layout.sharemall_dialog_fragment_coupon);
      sKeys.put("layout/sharemall_dialog_fragment_get_coupon_0", R.layout.sharemall_dialog_fragment_get_coupon);
      // The goods_buy dialog tag, whose case builds GoodsDetailedBindingImpl once getDataBinder
      // receives this id.
      sKeys.put("layout/sharemall_dialog_fragment_goods_buy_0", R.layout.sharemall_dialog_fragment_goods_buy);
      sKeys.put("layout/sharemall_dialog_good_detail_param_0", R.layout.sharemall_dialog_good_detail_param);
      sKeys.put("layout/sharemall_dialog_groupon_extension_0", R.layout.sharemall_dialog_groupon_extension);
      sKeys.put("layout/sharemall_dialog_input_password_take_out_0",
          R.layout.sharemall_dialog_input_password_take_out);
      sKeys.put("layout/sharemall_dialog_insert_address_confirm_0", R.layout.sharemall_dialog_insert_address_confirm);
      sKeys.put("layout/sharemall_dialog_level_altitude_list_0", R.layout.sharemall_dialog_level_altitude_list);
      sKeys.put("layout/sharemall_dialog_property_take_out_confirm_0",
          R.layout.sharemall_dialog_property_take_out_confirm);
      sKeys.put("layout/sharemall_dialog_share_goods_0", R.layout.sharemall_dialog_share_goods);
      sKeys.put("layout/sharemall_dialog_share_image_0", R.layout.sharemall_dialog_share_image);
      sKeys.put("layout/sharemall_dialog_share_moment_0", R.layout.sharemall_dialog_share_moment);
      sKeys.put("layout/sharemall_dialog_share_save_image_finish_0",
          R.layout.sharemall_dialog_share_save_image_finish);
      sKeys.put("layout/sharemall_dialog_vip_upgrade_0", R.layout.sharemall_dialog_vip_upgrade);
      sKeys.put("layout/sharemall_dialog_webview_0", R.layout.sharemall_dialog_webview);
      // The fragment tags from filter_goods onward, mirroring indices 104 to 120.
      sKeys.put("layout/sharemall_fragment_filter_goods_0", R.layout.sharemall_fragment_filter_goods);
      sKeys.put("layout/sharemall_fragment_good_commet_0", R.layout.sharemall_fragment_good_commet);
      sKeys.put("layout/sharemall_fragment_good_detail_0", R.layout.sharemall_fragment_good_detail);
      sKeys.put("layout/sharemall_fragment_good_material_0", R.layout.sharemall_fragment_good_material);
      sKeys.put("layout/sharemall_fragment_good_material_parent_0", R.layout.sharemall_fragment_good_material_parent);
      sKeys.put("layout/sharemall_fragment_home_0", R.layout.sharemall_fragment_home);
      sKeys.put("layout/sharemall_fragment_home_tangram_0", R.layout.sharemall_fragment_home_tangram);
      sKeys.put("layout/sharemall_fragment_mall_home_0", R.layout.sharemall_fragment_mall_home);
      sKeys.put("layout/sharemall_fragment_mine_0", R.layout.sharemall_fragment_mine);
      sKeys.put("layout/sharemall_fragment_mine_coupon_0", R.layout.sharemall_fragment_mine_coupon);
      sKeys.put("layout/sharemall_fragment_mine_integral_get_0", R.layout.sharemall_fragment_mine_integral_get);
      sKeys.put("layout/sharemall_fragment_seckill_item_list_0", R.layout.sharemall_fragment_seckill_item_list);
      sKeys.put("layout/sharemall_fragment_share_moment_content_0", R.layout.sharemall_fragment_share_moment_content);
      sKeys.put("layout/sharemall_fragment_shop_cart_0", R.layout.sharemall_fragment_shop_cart);
      sKeys.put("layout/sharemall_fragment_vip_fans_0", R.layout.sharemall_fragment_vip_fans);
      sKeys.put("layout/sharemall_fragment_vipmember_0", R.layout.sharemall_fragment_vipmember);
      sKeys.put("layout/sharemall_fragment_xrecyclerview_0", R.layout.sharemall_fragment_xrecyclerview);
      // The hairring_fragment tag. It maps to the resource id whose index is 121.
      sKeys.put("layout/sharemall_hairring_fragment_0", R.layout.sharemall_hairring_fragment);
      sKeys.put("layout/sharemall_include_title_bar_0", R.layout.sharemall_include_title_bar);
      sKeys.put("layout/sharemall_include_title_bar_white_0", R.layout.sharemall_include_title_bar_white);
      // The item tags begin. This block holds 129 of the 283 keys, mirroring indices 124 to 252.
      sKeys.put("layout/sharemall_item_address_0", R.layout.sharemall_item_address);
      sKeys.put("layout/sharemall_item_asset_msg_0", R.layout.sharemall_item_asset_msg);
      sKeys.put("layout/sharemall_item_brand_0", R.layout.sharemall_item_brand);
      sKeys.put("layout/sharemall_item_brand_all_list_0", R.layout.sharemall_item_brand_all_list);
      sKeys.put("layout/sharemall_item_buy_and_vip_goods_0", R.layout.sharemall_item_buy_and_vip_goods);
      sKeys.put("layout/sharemall_item_buy_and_vip_head_0", R.layout.sharemall_item_buy_and_vip_head);
      sKeys.put("layout/sharemall_item_category_one_0", R.layout.sharemall_item_category_one);
      sKeys.put("layout/sharemall_item_category_two_0", R.layout.sharemall_item_category_two);
      sKeys.put("layout/sharemall_item_coin_0", R.layout.sharemall_item_coin);
      sKeys.put("layout/sharemall_item_comment_0", R.layout.sharemall_item_comment);
      sKeys.put("layout/sharemall_item_contact_0", R.layout.sharemall_item_contact);
      sKeys.put("layout/sharemall_item_coupon_center_top_0", R.layout.sharemall_item_coupon_center_top);
      // The dialog_coupon item tags. They differ from the dialog layouts above only by the item_
      // segment, which keeps them distinct keys.
      sKeys.put("layout/sharemall_item_dialog_coupon_0", R.layout.sharemall_item_dialog_coupon);
      sKeys.put("layout/sharemall_item_dialog_coupon_top_0", R.layout.sharemall_item_dialog_coupon_top);
      sKeys.put("layout/sharemall_item_dialog_goods_buy_sku_0", R.layout.sharemall_item_dialog_goods_buy_sku);
      sKeys.put("layout/sharemall_item_fill_order_auth_0", R.layout.sharemall_item_fill_order_auth);
      sKeys.put("layout/sharemall_item_fill_order_goods_0", R.layout.sharemall_item_fill_order_goods);
      // The floor item tags run from here to floor_viewpager_horizontal, each a separate key.
      sKeys.put("layout/sharemall_item_floor_banner_0", R.layout.sharemall_item_floor_banner);
      sKeys.put("layout/sharemall_item_floor_coupon_0", R.layout.sharemall_item_floor_coupon);
      sKeys.put("layout/sharemall_item_floor_coupon_item_0", R.layout.sharemall_item_floor_coupon_item);
      sKeys.put("layout/sharemall_item_floor_goods_0", R.layout.sharemall_item_floor_goods);
      sKeys.put("layout/sharemall_item_floor_groupon_0", R.layout.sharemall_item_floor_groupon);
      sKeys.put("layout/sharemall_item_floor_groupon_goods_0", R.layout.sharemall_item_floor_groupon_goods);
      sKeys.put("layout/sharemall_item_floor_groupon_hor_goods_0", R.layout.sharemall_item_floor_groupon_hor_goods);
      sKeys.put("layout/sharemall_item_floor_groupon_horizontal_0", R.layout.sharemall_item_floor_groupon_horizontal);
      sKeys.put("layout/sharemall_item_floor_multi_pic_0", R.layout.sharemall_item_floor_multi_pic);
      sKeys.put("layout/sharemall_item_floor_navigation_0", R.layout.sharemall_item_floor_navigation);
      sKeys.put("layout/sharemall_item_floor_notice_0", R.layout.sharemall_item_floor_notice);
      sKeys.put("layout/sharemall_item_floor_seckill_0", R.layout.sharemall_item_floor_seckill);
      sKeys.put("layout/sharemall_item_floor_seckill_hor_goods_0", R.layout.sharemall_item_floor_seckill_hor_goods);
      sKeys.put("layout/sharemall_item_floor_seckill_horizontal_0", R.layout.sharemall_item_floor_seckill_horizontal);
      sKeys.put("layout/sharemall_item_floor_tab_0", R.layout.sharemall_item_floor_tab);
      sKeys.put("layout/sharemall_item_floor_tab_horizontal_0", R.layout.sharemall_item_floor_tab_horizontal);
      sKeys.put("layout/sharemall_item_floor_viewpager_0", R.layout.sharemall_item_floor_viewpager);
      sKeys.put("layout/sharemall_item_floor_viewpager_horizontal_0",
          R.layout.sharemall_item_floor_viewpager_horizontal);
      sKeys.put("layout/sharemall_item_good_detail_web_0", R.layout.sharemall_item_good_detail_web);
      sKeys.put("layout/sharemall_item_good_detail_webview_0", R.layout.sharemall_item_good_detail_webview);
      sKeys.put("layout/sharemall_item_good_material_0", R.layout.sharemall_item_good_material);
      sKeys.put("layout/sharemall_item_goods_detail_banner_0", R.layout.sharemall_item_goods_detail_banner);
      sKeys.put("layout/sharemall_item_goods_detail_comment_0", R.layout.sharemall_item_goods_detail_comment);
      sKeys.put("layout/sharemall_item_goods_detail_info_0", R.layout.sharemall_item_goods_detail_info);
      sKeys.put("layout/sharemall_item_goods_detail_material_0", R.layout.sharemall_item_goods_detail_material);
      sKeys.put("layout/sharemall_item_goods_detail_web_0", R.layout.sharemall_item_goods_detail_web);
      sKeys.put("layout/sharemall_item_goods_detail_webview_0", R.layout.sharemall_item_goods_detail_webview);
      sKeys.put("layout/sharemall_item_goods_detailed_coupon_0", R.layout.sharemall_item_goods_detailed_coupon);
      sKeys.put("layout/sharemall_item_goods_detailed_group_0", R.layout.sharemall_item_goods_detailed_group);
      sKeys.put("layout/sharemall_item_goods_detailed_store_0", R.layout.sharemall_item_goods_detailed_store);
      // The goods_home item tag. Its index is 171 and its binding is SeckillItemBinding.
      sKeys.put("layout/sharemall_item_goods_home_0", R.layout.sharemall_item_goods_home);
      sKeys.put("layout/sharemall_item_goods_label_0", R.layout.sharemall_item_goods_label);
      sKeys.put("layout/sharemall_item_goods_other_0", R.layout.sharemall_item_goods_other);
      sKeys.put("layout/sharemall_item_goods_specs_0", R.layout.sharemall_item_goods_specs);
      sKeys.put("layout/sharemall_item_goods_vip_0", R.layout.sharemall_item_goods_vip);
      sKeys.put("layout/sharemall_item_groupon_goods_0", R.layout.sharemall_item_groupon_goods);
      sKeys.put("layout/sharemall_item_groupon_list_0", R.layout.sharemall_item_groupon_list);
      sKeys.put("layout/sharemall_item_groupon_member_0", R.layout.sharemall_item_groupon_member);
      sKeys.put("layout/sharemall_item_groupon_team_0", R.layout.sharemall_item_groupon_team);
      sKeys.put("layout/sharemall_item_helper_service_0", R.layout.sharemall_item_helper_service);
      sKeys.put("layout/sharemall_item_home_dialog_coupon_0", R.layout.sharemall_item_home_dialog_coupon);
      sKeys.put("layout/sharemall_item_home_dialog_coupon_top_0", R.layout.sharemall_item_home_dialog_coupon_top);
      sKeys.put("layout/sharemall_item_home_nav_0", R.layout.sharemall_item_home_nav);
      sKeys.put("layout/sharemall_item_home_store_0", R.layout.sharemall_item_home_store);
      sKeys.put("layout/sharemall_item_income_detail_good_0", R.layout.sharemall_item_income_detail_good);
      sKeys.put("layout/sharemall_item_logistic_track_0", R.layout.sharemall_item_logistic_track);
      sKeys.put("layout/sharemall_item_mall_good_0", R.layout.sharemall_item_mall_good);
      sKeys.put("layout/sharemall_item_message_0", R.layout.sharemall_item_message);
      sKeys.put("layout/sharemall_item_mine_comment_0", R.layout.sharemall_item_mine_comment);
      sKeys.put("layout/sharemall_item_mine_coupon_0", R.layout.sharemall_item_mine_coupon);
      sKeys.put("layout/sharemall_item_mine_integral_details_0", R.layout.sharemall_item_mine_integral_details);
      sKeys.put("layout/sharemall_item_mine_integral_get_0", R.layout.sharemall_item_mine_integral_get);
      // The yubi_details item tag, kept verbatim. Its resource id leads to index 193.
      sKeys.put("layout/sharemall_item_mine_yubi_details_0", R.layout.sharemall_item_mine_yubi_details);
      sKeys.put("layout/sharemall_item_multi_pic_0", R.layout.sharemall_item_multi_pic);
      sKeys.put("layout/sharemall_item_multi_pic_show_0", R.layout.sharemall_item_multi_pic_show);
      sKeys.put("layout/sharemall_item_my_vip_member_0", R.layout.sharemall_item_my_vip_member);
      sKeys.put("layout/sharemall_item_notice_contact_0", R.layout.sharemall_item_notice_contact);
      sKeys.put("layout/sharemall_item_order_0", R.layout.sharemall_item_order);
      sKeys.put("layout/sharemall_item_order_details_0", R.layout.sharemall_item_order_details);
      sKeys.put("layout/sharemall_item_order_details_address_0", R.layout.sharemall_item_order_details_address);
      sKeys.put("layout/sharemall_item_order_empty_0", R.layout.sharemall_item_order_empty);
      sKeys.put("layout/sharemall_item_order_empty_footer_0", R.layout.sharemall_item_order_empty_footer);
      sKeys.put("layout/sharemall_item_order_extension_group_0", R.layout.sharemall_item_order_extension_group);
      sKeys.put("layout/sharemall_item_order_goods_0", R.layout.sharemall_item_order_goods);
      sKeys.put("layout/sharemall_item_order_skus_goods_0", R.layout.sharemall_item_order_skus_goods);
      sKeys.put("layout/sharemall_item_pay_error_goods_0", R.layout.sharemall_item_pay_error_goods);
      sKeys.put("layout/sharemall_item_recommend_good_0", R.layout.sharemall_item_recommend_good);
      sKeys.put("layout/sharemall_item_refund_hint_0", R.layout.sharemall_item_refund_hint);
      sKeys.put("layout/sharemall_item_refund_order_0", R.layout.sharemall_item_refund_order);
      // The select2 tag, which ends in a digit directly followed by _0. That exact form is the
      // key.
      sKeys.put("layout/sharemall_item_select2_0", R.layout.sharemall_item_select2);
      sKeys.put("layout/sharemall_item_service_0", R.layout.sharemall_item_service);
      sKeys.put("layout/sharemall_item_share_goods_image_0", R.layout.sharemall_item_share_goods_image);
      sKeys.put("layout/sharemall_item_share_moment_0", R.layout.sharemall_item_share_moment);
      // The shop_car and shop_cart tags are spelled differently. Looking one up with the other
      // spelling returns 0.
      sKeys.put("layout/sharemall_item_shop_car_empty_0", R.layout.sharemall_item_shop_car_empty);
      sKeys.put("layout/sharemall_item_shop_car_top_0", R.layout.sharemall_item_shop_car_top);
      sKeys.put("layout/sharemall_item_shop_cart_delete_0", R.layout.sharemall_item_shop_cart_delete);
      sKeys.put("layout/sharemall_item_shop_cart_dynamic_0", R.layout.sharemall_item_shop_cart_dynamic);
      sKeys.put("layout/sharemall_item_shop_cart_good_0", R.layout.sharemall_item_shop_cart_good);
      sKeys.put("layout/sharemall_item_shop_cart_store_0", R.layout.sharemall_item_shop_cart_store);
      sKeys.put("layout/sharemall_item_sign_record_0", R.layout.sharemall_item_sign_record);
      sKeys.put("layout/sharemall_item_sign_task_0", R.layout.sharemall_item_sign_task);
      sKeys.put("layout/sharemall_item_store_category_0", R.layout.sharemall_item_store_category);
      sKeys.put("layout/sharemall_item_store_follow_0", R.layout.sharemall_item_store_follow);
      sKeys.put("layout/sharemall_item_store_goods_0", R.layout.sharemall_item_store_goods);
      // The item_tab tag. Index 225 on the binding side.
      sKeys.put("layout/sharemall_item_tab_0", R.layout.sharemall_item_tab);
      sKeys.put("layout/sharemall_item_trade_property_details_0", R.layout.sharemall_item_trade_property_details);
      sKeys.put("layout/sharemall_item_upgrade_vip_goods_0", R.layout.sharemall_item_upgrade_vip_goods);
      sKeys.put("layout/sharemall_item_vip_become_member_0", R.layout.sharemall_item_vip_become_member);
      sKeys.put("layout/sharemall_item_vip_community_fans_0", R.layout.sharemall_item_vip_community_fans);
      sKeys.put("layout/sharemall_item_vip_detail_level_0", R.layout.sharemall_item_vip_detail_level);
      sKeys.put("layout/sharemall_item_vip_detail_task_0", R.layout.sharemall_item_vip_detail_task);
      sKeys.put("layout/sharemall_item_vip_detail_task_progress_0", R.layout.sharemall_item_vip_detail_task_progress);
      sKeys.put("layout/sharemall_item_vip_dynamic_0", R.layout.sharemall_item_vip_dynamic);
      sKeys.put("layout/sharemall_item_vip_fans_0", R.layout.sharemall_item_vip_fans);
      sKeys.put("layout/sharemall_item_vip_fans_browse_0", R.layout.sharemall_item_vip_fans_browse);
      sKeys.put("layout/sharemall_item_vip_fans_browse_date_0", R.layout.sharemall_item_vip_fans_browse_date);
      sKeys.put("layout/sharemall_item_vip_gift_detail_banner_0", R.layout.sharemall_item_vip_gift_detail_banner);
      sKeys.put("layout/sharemall_item_vip_gift_detail_info_0", R.layout.sharemall_item_vip_gift_detail_info);
      sKeys.put("layout/sharemall_item_vip_guide_class_0", R.layout.sharemall_item_vip_guide_class);
      sKeys.put("layout/sharemall_item_vip_income_0", R.layout.sharemall_item_vip_income);
      sKeys.put("layout/sharemall_item_vip_income_good_0", R.layout.sharemall_item_vip_income_good);
      sKeys.put("layout/sharemall_item_vip_level_detail_0", R.layout.sharemall_item_vip_level_detail);
      sKeys.put("layout/sharemall_item_vip_notice_0", R.layout.sharemall_item_vip_notice);
      sKeys.put("layout/sharemall_item_vip_page_top_0", R.layout.sharemall_item_vip_page_top);
      sKeys.put("layout/sharemall_item_vip_rebate_0", R.layout.sharemall_item_vip_rebate);
      sKeys.put("layout/sharemall_item_vip_school_class_0", R.layout.sharemall_item_vip_school_class);
      sKeys.put("layout/sharemall_item_vip_store_add_goods_0", R.layout.sharemall_item_vip_store_add_goods);
      sKeys.put("layout/sharemall_item_vip_store_decoration_top_0", R.layout.sharemall_item_vip_store_decoration_top);
      sKeys.put("layout/sharemall_item_vip_store_goods_0", R.layout.sharemall_item_vip_store_goods);
      sKeys.put("layout/sharemall_item_vip_store_goods_add_0", R.layout.sharemall_item_vip_store_goods_add);
      sKeys.put("layout/sharemall_item_vip_store_goods_manager_0", R.layout.sharemall_item_vip_store_goods_manager);
      sKeys.put("layout/sharemall_item_vip_store_multi_pic_0", R.layout.sharemall_item_vip_store_multi_pic);
      // The layout_ section tags begin, mirroring indices 253 to 278.
      sKeys.put("layout/sharemall_layout_address_empty_0", R.layout.sharemall_layout_address_empty);
      sKeys.put("layout/sharemall_layout_date_choice_0", R.layout.sharemall_layout_date_choice);
      sKeys.put("layout/sharemall_layout_empty_0", R.layout.sharemall_layout_empty);
      sKeys.put("layout/sharemall_layout_extension_group_top_0", R.layout.sharemall_layout_extension_group_top);
      sKeys.put("layout/sharemall_layout_helper_platform_0", R.layout.sharemall_layout_helper_platform);
      sKeys.put("layout/sharemall_layout_image_code_0", R.layout.sharemall_layout_image_code);
      sKeys.put("layout/sharemall_layout_image_code_two_0", R.layout.sharemall_layout_image_code_two);
      sKeys.put("layout/sharemall_layout_mine_growth_task_0", R.layout.sharemall_layout_mine_growth_task);
      // Five wrapped puts for the order-detail sections. Each value must be its own layout's id,
      // or getLayoutId would send a tag to the wrong case.
      sKeys.put("layout/sharemall_layout_mine_order_details_address_0",
          R.layout.sharemall_layout_mine_order_details_address);
      sKeys.put("layout/sharemall_layout_mine_order_details_carriage_0",
          R.layout.sharemall_layout_mine_order_details_carriage);
      sKeys.put("layout/sharemall_layout_mine_order_details_groupon_0",
          R.layout.sharemall_layout_mine_order_details_groupon);
      sKeys.put("layout/sharemall_layout_mine_order_details_invoice_0",
          R.layout.sharemall_layout_mine_order_details_invoice);
      sKeys.put("layout/sharemall_layout_mine_order_details_logistics_0",
          R.layout.sharemall_layout_mine_order_details_logistics);
      sKeys.put("layout/sharemall_layout_pay_result_top_0", R.layout.sharemall_layout_pay_result_top);
      sKeys.put("layout/sharemall_layout_pay_result_top_groupon_0", R.layout.sharemall_layout_pay_result_top_groupon);
      sKeys.put("layout/sharemall_layout_refund_details_failed_0", R.layout.sharemall_layout_refund_details_failed);
      // The refund-detail state tags, wrapped where long. They map to indices 268 to 272 on the
      // binding side.
      sKeys.put("layout/sharemall_layout_refund_details_input_no_0",
          R.layout.sharemall_layout_refund_details_input_no);
      sKeys.put("layout/sharemall_layout_refund_details_refuse_0", R.layout.sharemall_layout_refund_details_refuse);
      sKeys.put("layout/sharemall_layout_refund_details_success_0", R.layout.sharemall_layout_refund_details_success);
      sKeys.put("layout/sharemall_layout_refund_details_wait_deal_0",
          R.layout.sharemall_layout_refund_details_wait_deal);
      sKeys.put("layout/sharemall_layout_title_shadow_0", R.layout.sharemall_layout_title_shadow);
      sKeys.put("layout/sharemall_layout_upgrade_vip_title_0", R.layout.sharemall_layout_upgrade_vip_title);
      sKeys.put("layout/sharemall_layout_vip_member_guide_0", R.layout.sharemall_layout_vip_member_guide);
      sKeys.put("layout/sharemall_layout_vip_member_guide_withdraw_0",
          R.layout.sharemall_layout_vip_member_guide_withdraw);
      sKeys.put("layout/sharemall_layout_vip_store_guide_0", R.layout.sharemall_layout_vip_store_guide);
      sKeys.put("layout/sharemall_layout_vip_store_guide_goods_0", R.layout.sharemall_layout_vip_store_guide_goods);
      // The popup, status bar and interests tags, the last three with the shared prefix.
      sKeys.put("layout/sharemall_pop_filter_time_income_0", R.layout.sharemall_pop_filter_time_income);
      sKeys.put("layout/sharemall_status_bar_0", R.layout.sharemall_status_bar);
      sKeys.put("layout/sharemall_vip_interests_0", R.layout.sharemall_vip_interests);
      // The top_vip_level_detail tag, without the shared prefix. The lookup does not care about
      // prefixes.
      sKeys.put("layout/top_vip_level_detail_0", R.layout.top_vip_level_detail);
      // The final key. After this block the map holds one entry per layout registered in
      // layoutIds.
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
    }
  }
}
