/*
 * Abstract view-binding base for the ad container layout. It exposes the ad FrameLayout and the
 * top view as fields, and holds the AdViewModel that subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ad.AdViewModel;

public abstract class AdContainerBinding extends ViewDataBinding {
  public final FrameLayout ad;

  public final View topView;

  public AdViewModel mViewModel;

  public AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.topView = topView;
  }

  public abstract void setViewModel(AdViewModel viewModel);
}
