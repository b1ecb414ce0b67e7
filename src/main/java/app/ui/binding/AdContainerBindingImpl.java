/*
 * Binds an AdViewModel to the ad container layout. A title observable feeds a TextView, an icon
 * observable feeds an ImageView, and a click on another ImageView posts 0 to the view model's
 * event. Setters and observable callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, and refreshes only the
 * views they cover, re-registering on each observable it reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ad.AdViewModel;
import app.base.ActionViewModel;
import app.ui.adapters.BindingAdapters;
import app.ui.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnotec.freefast.proxy.R;

public class AdContainerBindingImpl extends AdContainerBinding implements ClickHandler.Listener {

  /**
   * Maps the layout ids of views that carry no binding expression to their slot in the bindings
   * array: top_view goes to slot 4 and ad to slot 5, while slots 0 to 3 hold the root and the
   * bound views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 4);
    sViewsWithIds.put(R.id.ad, 5);
  }
  /**
   * Bits are 0x1 title changed, 0x2 icon changed, 0x4 view model replaced and 0x8 full refresh;
   * only the full-refresh bit also attaches the click listener.
   */
  public long mDirtyFlags = -1L;
  // views
  public final TextView mboundView1;
  public final ImageView mboundView2;
  public final ImageView mboundView3;
  // listeners
  public final View.OnClickListener mCallback1;
  // Field id markers
  private static final int ID_VIEWMODEL_TITLE = 0;
  private static final int ID_VIEWMODEL_ICON = 1;

  public AdContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private AdContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[5]
        , (View) bindings[4]
        );
    ((NestedScrollView) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback1 = new ClickHandler(this, 1);
    synchronized(this) {
        // Only the full-refresh bit is set, so the first pass sets the title, the icon and the
        // click listener together.
        mDirtyFlags = 0x8L;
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setViewModel((AdViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(AdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls under both the title mask 0xd and the icon mask 0xe, so both observables are
      // read again on the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case ID_VIEWMODEL_TITLE: {
            return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
        }
        case ID_VIEWMODEL_ICON: {
            return onChangeViewModelIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
    // Only a fieldId of 0 marks the title dirty; any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIcon(androidx.databinding.ObservableInt ViewModelIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a change that arrives during the pass
      // sets fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGet = null;
    androidx.databinding.ObservableInt viewModelIcon = null;
    int viewModelIconGet = 0;
    androidx.databinding.ObservableField viewModelTitle = null;
    AdViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registers this binding on the current title observable under local id 0, so its
                // changes reach onFieldChange; with no view model, null is registered and the text
                // is set to null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = (String) viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(1, viewModelIcon);


                // With no view model or icon observable, the icon id stays 0 and 0 is passed to
                // setIconRes.
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
        }
    }
    // Example: a title-only change leaves the flags at 0x1, which matches 0xd but not 0xe or 0x8,
    // so only the TextView is updated.
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView2.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        BindingAdapters.setIconRes(this.mboundView3, viewModelIconGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is not checked because this layout has a single click callback; nothing happens
    // when no view model is set.
    ActionViewModel viewModel = mViewModel;
    if (viewModel != null) {
        viewModel.event.setValue(0);
    }
  }
}
