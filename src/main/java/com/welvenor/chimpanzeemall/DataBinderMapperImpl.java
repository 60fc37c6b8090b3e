/*
 * Maps layout tags and ids to data-binding classes for the app module, and passes any layout it
 * cannot bind to the three mappers returned by collectDependencies. Both lookup tables start empty
 * and nothing fills them, so getLayoutId yields 0 and each getDataBinder yields null after its tag
 * check.
 */
package com.welvenor.chimpanzeemall;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids whose root view must carry a tag. The array has no entries, so get() returns the
     * default 0 and the tag checks below do not throw.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public int getLayoutId(String tag) {
        // A null tag short-circuits to null before the map lookup, and an unknown tag also gives
        // null. Both end as 0.
        Integer layoutId = tag == null?null:LayoutIdCache.layoutIds.get(tag);
        return layoutId == null?0:layoutId.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if(tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each module with its own bound layouts contributes a mapper here, so those bindings are
        // found even though this class maps none.
        ArrayList mappers = new ArrayList(3);
        mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.welvenor.baselibrary.DataBinderMapperImpl());
        mappers.add(new com.welvenor.sharemall.DataBinderMapperImpl());
        return mappers;
    }

    private static class LayoutIdCache {
        static final HashMap<String, Integer> layoutIds = new HashMap(0);
    }
}
