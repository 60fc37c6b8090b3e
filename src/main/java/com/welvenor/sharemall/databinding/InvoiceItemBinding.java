/*
 * Binds an invoice entity to a summary row. A null invoice hides the whole row. Otherwise the
 * type, content label and content text are filled in, and the value 30 is passed to a widget
 * adapter for the title label. setInvoice marks bit 0x1 and requests a rebind, and invalidateAll
 * marks bit 0x2. executeBindings takes a snapshot of the bits under the lock, clears them, and
 * redoes every view update if either bit is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.WidgetBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.InvoiceEntity;

public class InvoiceItemBinding extends InvoiceBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The type view and the title view are located by id into slots 5 and 6. executeBindings writes
   * no values to them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_invoice_type, 5);
    sViewsWithIds.put(R.id.tv_invoice_title, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView contentLabelText;
  @NonNull
  private final TextView contentValueText;
  // dirty flags of the bound variables
  private long mDirtyFlags = -1L;

  public InvoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Locates 7 views (slots 0 to 6) in one pass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private InvoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 6, 5 and 1 fill the base's titleLabel, titleText, typeText and typeValueText. The
    // root (slot 0), the content label (slot 2) and the content value (slot 4) stay private to
    // this class.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
    );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // Clears the binding tags of the mapped views. setRootTag then ties the root to this binding,
    // and invalidateAll schedules the first bind.
    this.rootLayout.setTag(null);
    this.contentLabelText = (TextView) bindings[2];
    this.contentLabelText.setTag(null);
    this.contentValueText = (TextView) bindings[4];
    this.contentValueText.setTag(null);
    this.titleLabel.setTag(null);
    this.typeValueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * @return true if the data binding has pending bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Invalidates all binding expressions.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 alone is enough because the binding blocks test mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.invoice is accepted. Any other id returns false.
    if (BR.invoice == variableId) {
      setInvoice((com.welvenor.sharemall.data.entity.InvoiceEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInvoice(@Nullable com.welvenor.sharemall.data.entity.InvoiceEntity invoice) {
    // Stores the invoice before marking bit 0x1, so the scheduled pass reads the new value.
    this.invoice = invoice;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.invoice);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot and clears the flags under the lock. A change made during the pass sets new
    // bits and triggers another rebind.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variable declarations
    InvoiceEntity entity = invoice;
    java.lang.String contentValue = null;
    boolean invoicenull = false;
    int rootLayoutVisibility;
    java.lang.String invoiceStringInVoiceContent;
    int titleLabelValue;
    java.lang.String entityInvoice_type;
    if ((dirtyFlags & 0x3L) != 0) {
      // read invoice == null
      invoicenull = ((entity) == (null));
      // Bit 0x10, which is set only for a non-null invoice, gates fetching the invoice content
      // further down.
      if (invoicenull) {
        dirtyFlags |= 0x8L | 0x20L | 0x80L;
      } else {
        dirtyFlags |= 0x4L | 0x10L | 0x40L;
      }
      // Guards the getters. When the invoice is null, the type and content label become null.
      if (entity != null) {
        // read entity.getStringInVoiceContent()
        invoiceStringInVoiceContent = entity.getStringInVoiceContent();
        // read entity.getInvoice_type()
        entityInvoice_type = entity.getInvoice_type();
      } else {
        invoiceStringInVoiceContent = null;
        entityInvoice_type = null;
      }
      // read invoice == null ? View.GONE : View.VISIBLE
      rootLayoutVisibility = ((invoicenull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // read invoice == null ? 0 : 30
      titleLabelValue = invoicenull ? 0 : 30;
    } else {
      invoiceStringInVoiceContent = null;
      entityInvoice_type = null;
      titleLabelValue = 0;
      rootLayoutVisibility = 0;
    }
    // Trace: setInvoice(x) with x non-null sets bit 0x1, and the 0x3 block adds 0x10, so the
    // content is read. With a null invoice 0x10 stays clear and the value is null.
    java.lang.String entityInvoice_content =
        (dirtyFlags & 0x10L) != 0 && entity != null ? entity.getInvoice_content() : null;
    // A null invoice puts the no-invoice string resource in the content text, even though the root
    // layout is hidden in that case.
    if ((dirtyFlags & 0x3L) != 0) {
      // read invoice == null ? "no invoice" : invoice.getInvoice_content()
      contentValue = invoicenull
          ? contentValueText.getResources().getString(R.string.sharemall_no_invoice)
          : entityInvoice_content;
    }
    // All five view updates run together whenever the invoice changed or everything was
    // invalidated. The title label receives 0 for a null invoice and 30 otherwise, through
    // WidgetBindingAdapter.bindTextViewInt.
    if ((dirtyFlags & 0x3L) != 0) {
      this.rootLayout.setVisibility(rootLayoutVisibility);
      TextViewBindingAdapter.setText(this.contentLabelText, invoiceStringInVoiceContent);
      TextViewBindingAdapter.setText(this.contentValueText, contentValue);
      WidgetBindingAdapter.bindTextViewInt(this.titleLabel, titleLabelValue);
      TextViewBindingAdapter.setText(this.typeValueText, entityInvoice_type);
    }
  }
}
