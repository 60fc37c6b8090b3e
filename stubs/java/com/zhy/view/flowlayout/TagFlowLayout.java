/*
 * Stands in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout, not served): a FlowLayout
 * filled from the app's TagAdapter, with tag clicks and selection.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.welvenor.sharemall.ui.good.TagAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * One tag per adapter position, rebuilt whenever the adapter reports a change. Each tag's view is
 * wrapped in a checkable frame, so a selector on the tag sees state_checked while it is selected.
 * A click first toggles the selection of a tag the adapter lets be selected (calling its
 * onSelected or onUnselected), then calls the click listener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.DataChangeListener {

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * Selected positions live only in this set, so they are lost when the view's state is saved
     * and restored, unlike the library's TagFlowLayout, which saves them in onSaveInstanceState
     * and brings them back.
     */
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setDataChangeListener(this);
        selected.clear();
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    public void onDataChanged() {
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        selected.addAll(adapter.getSelectedPositions());
        int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            MarginLayoutParams lp;
            if (tag.getLayoutParams() instanceof MarginLayoutParams) {
                lp = new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams());
            } else {
                lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            }
            tag.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tagView.addView(tag);
            addView(tagView, lp);
            if (selected.contains(i)) {
                tagView.setChecked(true);
                adapter.onSelected(i, tag);
            }
            tagView.setOnClickListener(v -> onTagClick(tagView, position));
        }
    }

    @SuppressWarnings("unchecked")
    private void onTagClick(TagView tagView, int position) {
        View tag = tagView.getChildAt(0);
        if (adapter.canSelect(position, adapter.getItem(position))) {
            if (selected.remove(position)) {
                tagView.setChecked(false);
                adapter.onUnselected(position, tag);
            } else {
                selected.add(position);
                tagView.setChecked(true);
                adapter.onSelected(position, tag);
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /** The checkable frame around one tag. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}
