/*
 * Abstract binding base for the loading screen layout. It exposes the loading TextView and the
 * HorizontalProgress as fields, and holds the ProgressViewModel that subclasses store through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obnotec.freefast.proxy.views.HorizontalProgress;

import app.start.ProgressViewModel;

public abstract class LoadingBinding extends ViewDataBinding {
  public final TextView loading;

  public final HorizontalProgress progress;

  public ProgressViewModel mViewModel;

  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loading, HorizontalProgress progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.progress = progress;
  }

  public abstract void setViewModel(ProgressViewModel viewModel);
}
