/*
 * ViewHolder over a data-binding layout. bind pushes the position, the item under two variable
 * names and a click listener that forwards to doClick, then runs the bindings at once. Subclasses
 * may change the item and click variable ids, or override doClick.
 */
package com.welvenor.baselibrary.ui;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvenor.baselibrary.BR;

/**
 * Description: 统一ViewHolder
 *
 */

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public int position;

    protected BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public int getDataVariableId() {
        return BR.item;
    }

    public void onItemViewClick(View v) {

    }

    public void bind(T itemEntity) {
        binding.setVariable(BR.position, position);
        binding.setVariable(getDataVariableId(), itemEntity);
        // Most row layouts name their data "entity", the others "item": each takes its own.
        binding.setVariable(BR.entity, itemEntity);
        binding.setVariable(getClickVariableId(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClick(v);
            }
        });
        // Running the bindings now, not on the next frame, makes the row's views current before
        // RecyclerView measures it.
        binding.executePendingBindings();
    }

    public int getClickVariableId() {
        return BR.clickListener;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void doClick(View v) {
    }

}
