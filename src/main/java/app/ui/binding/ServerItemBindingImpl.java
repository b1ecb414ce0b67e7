/*
 * Binds a ServerItemViewModel to a server list item only through clicks. Six views each get a
 * click callback with its own id, and a tap posts a fixed code to the view model's event. No
 * observable is watched, so the view model is read only when a tap happens, and executeBindings
 * does nothing but attach listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.base.ActionViewModel;
import app.server.ServerItemViewModel;
import app.ui.callback.ClickHandler;

import com.obnotec.freefast.proxy.R;

public class ServerItemBindingImpl extends ServerItemBinding implements ClickHandler.Listener {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only top_view is located by id, in slot 7; slots 1 to 6 hold the tappable views.
    sViewsWithIds.put(R.id.top_view, 7);
  }
  /**
   * Bits are 0x1 view model replaced and 0x2 full refresh; only 0x2 does any work in
   * executeBindings.
   */
  public long mDirtyFlags = -1L;
  // listeners
  public final View.OnClickListener mCallback6;
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback4;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;

  public ServerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ServerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[7]
        , (TextView) bindings[6]
        );
    this.icon.setTag(null);
    this.favoriteText.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.address.setTag(null);
    this.deleteText.setTag(null);
    this.editText.setTag(null);
    this.actionText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback6 = new ClickHandler(this, 6);
    this.mCallback5 = new ClickHandler(this, 5);
    this.mCallback3 = new ClickHandler(this, 3);
    this.mCallback4 = new ClickHandler(this, 4);
    this.mCallback1 = new ClickHandler(this, 1);
    this.mCallback2 = new ClickHandler(this, 2);
    synchronized(this) {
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setViewModel((ServerItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ServerItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Bit 0x1 triggers a rebind that changes no view; the new model still takes effect because the
    // callbacks read mViewModel at tap time.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0 and no observable is registered, so there is nothing to track.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Listeners are attached only on a full refresh, whose bit is set by the constructor and by
    // invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
        this.icon.setOnClickListener(mCallback1);
        this.favoriteText.setOnClickListener(mCallback2);
        this.address.setOnClickListener(mCallback3);
        this.deleteText.setOnClickListener(mCallback5);
        this.editText.setOnClickListener(mCallback4);
        this.actionText.setOnClickListener(mCallback6);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      // Each branch does nothing when no view model is set.
      case 1: {
        ActionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.event.setValue(0);
        }
        break;
      }
      case 2: {
        ActionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.event.setValue(3001);
        }
        break;
      }
      case 3: {
        ActionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.event.setValue(3002);
        }
        break;
      }
      case 4: {
        ActionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.event.setValue(3003);
        }
        break;
      }
      case 5: {
        ActionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.event.setValue(3004);
        }
        break;
      }
      case 6: {
        ActionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.event.setValue(3005);
        }
        break;
      }
      default: {
        break;
      }
    }
  }
}
