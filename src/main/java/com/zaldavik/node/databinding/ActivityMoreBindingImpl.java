/*
 * Implements the 'more' screen binding. The constructor maps the layout's views into a nine-slot
 * array, keeps them in fields and schedules a first bind. setMore stores a listener and sets a
 * dirty bit. executeBindings later takes and clears those bits under the lock and puts one shared
 * click wrapper, or null, on all six rows. mDirtyFlags is the state these calls share.
 */
package com.zaldavik.node.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldavik.node.activity.MoreActivity;
import com.sixjuneseq.nodesle.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // These two views are found by id and placed in slots 7 and 8; mapBindings fills the other
    // slots from the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.teen_switch_tv, 7);
    sViewsWithIds.put(R.id.teen_next_iv, 8);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  // variables
  @Nullable
  public OnClickListenerImpl mClickHandler;
  public ActivityMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the slot count: the root is at 0, the rows at 1 to 6, the text view at 7 and the
    // image at 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.RelativeLayout) bindings[3]
      );
    this.rowFive.setTag(null);
    this.rowFour.setTag(null);
    this.rowOne.setTag(null);
    this.rowSix.setTag(null);
    this.rowThree.setTag(null);
    this.rowTwo.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x2 bit, which executeBindings treats like a change to more because it
        // tests the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the only variable this binding knows; any other id changes nothing and returns
    // false.
    if (3 == variableId) {
      setMore((MoreActivity.MoreClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMore(@Nullable MoreActivity.MoreClickListener More) {
    this.mMore = More;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setMore that runs during binding
      // sets a new bit and leads to another pass.
      mDirtyFlags = 0;
    }
    MoreActivity.MoreClickListener more = mMore;
    OnClickListenerImpl moreClickListener = null;
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null listener, moreClickListener stays null, so the rows below have their click
        // listeners removed.
        if (more != null) {
            // read more::onClick
            moreClickListener = (((mClickHandler == null) ? (mClickHandler = new OnClickListenerImpl()) : mClickHandler).setValue(more));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.rowFive.setOnClickListener(moreClickListener);
        this.rowFour.setOnClickListener(moreClickListener);
        this.rowOne.setOnClickListener(moreClickListener);
        this.rowSix.setOnClickListener(moreClickListener);
        this.rowThree.setOnClickListener(moreClickListener);
        this.rowTwo.setOnClickListener(moreClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      public MoreActivity.MoreClickListener value;
      /**
       * Returns null when value is null, so the result can be passed straight to
       * setOnClickListener to clear the listener.
       */
      public OnClickListenerImpl setValue(MoreActivity.MoreClickListener value) {
          this.value = value;
          return value == null ? null: this;
      }
    @Override
    public void onClick(android.view.View view) {
        this.value.onClick(view);
    }
}
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): more
        flag 1 (0x2L): null
    flag mapping end*/
}
