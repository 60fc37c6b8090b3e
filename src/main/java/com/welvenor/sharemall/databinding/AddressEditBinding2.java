/*
 * Holds typed references to a form layout's views (a CheckBox, name and phone EditTexts, a delete
 * ImageView, and save, region and title TextViews) so callers reach them without lookups. The
 * constructor only stores the views it is given, and onFieldChange reports false for every change,
 * so no observed field requests a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

public abstract class AddressEditBinding2 extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbDefault;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.TextView tvSave;

  @NonNull
  public final android.widget.TextView tvRegion;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected AddressEditBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.CheckBox cbDefault
    , android.widget.EditText etName
    , android.widget.EditText etPhone
    , android.widget.ImageView ivDelete
    , android.widget.TextView tvSave
    , android.widget.TextView tvRegion
    , android.widget.TextView tvTitle
  ) {
    // The base constructor runs before any view is stored, and localFieldCount is passed through
    // unchanged.
    super(bindingComponent, root_, localFieldCount);
    this.cbDefault = cbDefault;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivDelete = ivDelete;
    this.tvSave = tvSave;
    this.tvRegion = tvRegion;
    this.tvTitle = tvTitle;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
