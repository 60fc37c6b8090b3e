/*
 * Abstract binding base for a floor item that exposes the floor image view and stores the position
 * and floor variables for the subclass. It has no observable fields, so changes reach the views
 * through the subclass setters and invalidateAll.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

public abstract class FloorItemBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView floorImage;
    protected Integer position;
    protected NewFloorEntity.FloorDataBean floor;


    protected FloorItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView floorImage) {
        super(bindingComponent, root, localFieldCount);
        this.floorImage = floorImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
