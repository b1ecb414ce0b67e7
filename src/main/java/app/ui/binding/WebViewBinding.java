/*
 * Abstract binding base for the web page screen. It exposes the top image, the top view and the
 * WebView as fields, and holds the WebViewModel that subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
  public final ImageView topImage;

  public final View topView;

  public final WebView webView;

  public WebViewModel mViewModel;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topImage, View topView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.topView = topView;
    this.webView = webView;
  }

  public abstract void setViewModel(WebViewModel viewModel);
}
