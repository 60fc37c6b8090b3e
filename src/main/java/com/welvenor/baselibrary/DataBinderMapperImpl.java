/*
 * Maps this library's layout resource ids to binding classes for the Android data binding library.
 * getDataBinder first turns a layout id into a small internal code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag names the expected layout before
 * it constructs the matching binding. getLayoutId runs the reverse lookup, from tag string to
 * layout id, through InnerLayoutIdLookup. Both tables list the same ten layouts and must be kept
 * in step when a layout is added or removed.
 */
package com.welvenor.baselibrary;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.baselibrary.databinding.ActivityWebviewBinding;
import com.welvenor.baselibrary.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.baselibrary.databinding.DialogShareLayoutBinding;
import com.welvenor.baselibrary.databinding.EmptyViewBinding;
import com.welvenor.baselibrary.databinding.FragmentXrecyclerviewBinding;
import com.welvenor.baselibrary.databinding.IncludeNoDataView2Binding;
import com.welvenor.baselibrary.databinding.IncludeNoDataViewBinding;
import com.welvenor.baselibrary.databinding.IncludeTitleBarBindingImpl;
import com.welvenor.baselibrary.databinding.ItemMultiPicBinding;
import com.welvenor.baselibrary.databinding.StatusBarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand for a
   * layout that is not one of these ten.
   */
  private static final int LAYOUT_BASELIB_ACTIVITYWEBVIEW = 1;
  private static final int LAYOUT_BASELIB_ACTIVITYXRECYCLERVIEW = 2;
  private static final int LAYOUT_BASELIB_DIALOGSHARELAYOUT = 3;
  private static final int LAYOUT_BASELIB_EMPTYVIEW = 4;
  private static final int LAYOUT_BASELIB_FRAGMENTXRECYCLERVIEW = 5;
  private static final int LAYOUT_BASELIB_INCLUDENODATAVIEW = 6;
  private static final int LAYOUT_BASELIB_INCLUDENODATAVIEW2 = 7;
  private static final int LAYOUT_BASELIB_INCLUDETITLEBAR = 8;
  private static final int LAYOUT_BASELIB_ITEMMULTIPIC = 9;
  private static final int LAYOUT_BASELIB_STATUSBAR = 10;
  /**
   * The capacity of 10 matches the ten entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_activity_webview, LAYOUT_BASELIB_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_activity_xrecyclerview, LAYOUT_BASELIB_ACTIVITYXRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_dialog_share_layout, LAYOUT_BASELIB_DIALOGSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_empty_view, LAYOUT_BASELIB_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_fragment_xrecyclerview, LAYOUT_BASELIB_FRAGMENTXRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_include_no_data_view, LAYOUT_BASELIB_INCLUDENODATAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_include_no_data_view2, LAYOUT_BASELIB_INCLUDENODATAVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_include_title_bar, LAYOUT_BASELIB_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_item_multi_pic, LAYOUT_BASELIB_ITEMMULTIPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baselib_status_bar, LAYOUT_BASELIB_STATUSBAR);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, skips the whole block and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected with a RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<layout name>_0". For example, the layout id of
      // baselib_empty_view maps to code 4, and its view must carry the tag
      // "layout/baselib_empty_view_0"; otherwise an IllegalArgumentException that quotes the
      // received tag is thrown.
      switch(localizedLayoutId) {
        case  LAYOUT_BASELIB_ACTIVITYWEBVIEW: {
          if ("layout/baselib_activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELIB_ACTIVITYXRECYCLERVIEW: {
          if ("layout/baselib_activity_xrecyclerview_0".equals(tag)) {
            return new ActivityXrecyclerviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_activity_xrecyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELIB_DIALOGSHARELAYOUT: {
          if ("layout/baselib_dialog_share_layout_0".equals(tag)) {
            return new DialogShareLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_dialog_share_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELIB_EMPTYVIEW: {
          if ("layout/baselib_empty_view_0".equals(tag)) {
            return new EmptyViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELIB_FRAGMENTXRECYCLERVIEW: {
          if ("layout/baselib_fragment_xrecyclerview_0".equals(tag)) {
            return new FragmentXrecyclerviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_fragment_xrecyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELIB_INCLUDENODATAVIEW: {
          if ("layout/baselib_include_no_data_view_0".equals(tag)) {
            return new IncludeNoDataViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_include_no_data_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELIB_INCLUDENODATAVIEW2: {
          if ("layout/baselib_include_no_data_view2_0".equals(tag)) {
            return new IncludeNoDataView2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_include_no_data_view2 is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELIB_INCLUDETITLEBAR: {
          if ("layout/baselib_include_title_bar_0".equals(tag)) {
            // The title bar case builds IncludeTitleBarBindingImpl, while every other case builds
            // the class named after its layout.
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELIB_ITEMMULTIPIC: {
          if ("layout/baselib_item_multi_pic_0".equals(tag)) {
            return new ItemMultiPicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_item_multi_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELIB_STATUSBAR: {
          if ("layout/baselib_status_bar_0".equals(tag)) {
            return new StatusBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for baselib_status_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because each of the ten known codes either returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null in every case: a null or
   * empty array gives null at once, and for a known layout id it only requires a tag on the first
   * view, throwing when that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag to layout id: for example, "layout/baselib_status_bar_0" gives the
   * baselib_status_bar layout id, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key becomes 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a one-element list holding a new base adapters DataBinderMapperImpl on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so sKeys is filled when it is first accessed, which here happens only in
   * getLayoutId; JVM class initialization makes that filling happen once.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key must equal the tag string that getDataBinder checks for the same layout.
      sKeys.put("layout/baselib_activity_webview_0", R.layout.baselib_activity_webview);
      sKeys.put("layout/baselib_activity_xrecyclerview_0", R.layout.baselib_activity_xrecyclerview);
      sKeys.put("layout/baselib_dialog_share_layout_0", R.layout.baselib_dialog_share_layout);
      sKeys.put("layout/baselib_empty_view_0", R.layout.baselib_empty_view);
      sKeys.put("layout/baselib_fragment_xrecyclerview_0", R.layout.baselib_fragment_xrecyclerview);
      sKeys.put("layout/baselib_include_no_data_view_0", R.layout.baselib_include_no_data_view);
      sKeys.put("layout/baselib_include_no_data_view2_0", R.layout.baselib_include_no_data_view2);
      sKeys.put("layout/baselib_include_title_bar_0", R.layout.baselib_include_title_bar);
      sKeys.put("layout/baselib_item_multi_pic_0", R.layout.baselib_item_multi_pic);
      sKeys.put("layout/baselib_status_bar_0", R.layout.baselib_status_bar);
    }
  }
}
