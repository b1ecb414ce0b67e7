/*
 * Binds a WebViewModel to the web screen header. The url observable is shown in a TextView, and a
 * tap on the top image posts 0 to the view model's event. Changes only set bits in mDirtyFlags
 * under the lock and request a rebind; executeBindings consumes those bits and refreshes the text,
 * and on a full refresh it also attaches the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ActionViewModel;
import app.ui.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.web.WebViewModel;

import com.obnotec.freefast.proxy.R;

public class WebViewBindingImpl extends WebViewBinding implements ClickHandler.Listener {

  public static final SparseIntArray sViewsWithIds;
  static {
    // top_view (slot 3) and web (slot 4) are found by id; slot 1 is the top image and slot 2 the
    // url text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 3);
    sViewsWithIds.put(R.id.web, 4);
  }
  /**
   * Bits are 0x1 url changed, 0x2 view model replaced and 0x4 full refresh.
   */
  public long mDirtyFlags = -1L;
  // views
  public final TextView mboundView2;
  // listeners
  public final View.OnClickListener mCallback1;
  // Field id markers
  private static final int ID_VIEWMODEL_URL = 0;

  public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (View) bindings[3]
        , (WebView) bindings[4]
        );
    this.topImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback1 = new ClickHandler(this, 1);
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
      setViewModel((WebViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(WebViewModel ViewModel) {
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
        case ID_VIEWMODEL_URL: {
            return onChangeViewModelUrl((androidx.databinding.ObservableField) object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeViewModelUrl(androidx.databinding.ObservableField ViewModelUrl, int fieldId) {
    // Only a fieldId of 0 marks the url dirty; other ids return false.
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
      // Bits are taken and cleared together under the lock, so a change made during the pass is
      // kept for the next one.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUrlGet = null;
    androidx.databinding.ObservableField viewModelUrl = null;
    WebViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.url
                viewModelUrl = viewModel.url;
            }
            // Every bit is in mask 0x7, so each pass re-registers on the current url observable;
            // with no view model, null is registered and the text is set to null.
            updateRegistration(0, viewModelUrl);


            if (viewModelUrl != null) {
                viewModelUrlGet = (String) viewModelUrl.get();
            }
    }
    // The click listener is attached only when the full-refresh bit 0x4 is set.
    if ((dirtyFlags & 0x4L) != 0) {
        this.topImage.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, viewModelUrlGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The single callback needs no sourceId check, and it does nothing without a view model.
    ActionViewModel viewModel = mViewModel;
    if (viewModel != null) {
        viewModel.event.setValue(0);
    }
  }
}
