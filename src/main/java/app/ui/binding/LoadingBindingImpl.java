/*
 * Binds a ProgressViewModel's progress observable to the HorizontalProgress view. setViewModel and
 * observable changes only mark bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings then consumes those bits, re-registers on the current progress observable and
 * pushes its value to the bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnotec.freefast.proxy.R;
import com.obnotec.freefast.proxy.views.HorizontalProgress;

import app.start.ProgressViewModel;

public class LoadingBindingImpl extends LoadingBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the loading TextView is located by id, in slot 2; the progress view sits in slot 1 and
    // the root in slot 0.
    sViewsWithIds.put(R.id.loading, 2);
  }
  /**
   * Bits are 0x1 progress changed, 0x2 view model replaced and 0x4 full refresh.
   */
  public long mDirtyFlags = -1L;
  // Field id markers
  private static final int ID_VIEWMODEL_PROGRESS = 0;

  public LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (HorizontalProgress) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progress.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setViewModel((ProgressViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ProgressViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case ID_VIEWMODEL_PROGRESS: {
            return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
    // Changes with a fieldId other than 0 are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelProgressGet = 0;
    androidx.databinding.ObservableInt viewModelProgress = null;
    ProgressViewModel viewModel = mViewModel;

    // Every bit falls under mask 0x7, so any pass reads the progress again; with no view model the
    // observable is unregistered and the bar is set to 0.
    if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.progress
                viewModelProgress = viewModel.progress;
            }
            updateRegistration(0, viewModelProgress);


            if (viewModelProgress != null) {
                viewModelProgressGet = viewModelProgress.get();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.progress.setProgress(viewModelProgressGet);
    }
  }
}
