/*
 * Abstract binding base for a server list item. It exposes the icon, favorite, address, delete,
 * edit and action text views and the top view as fields, and holds the ServerItemViewModel that
 * subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.server.ServerItemViewModel;

public abstract class ServerItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView favoriteText;

  public final TextView address;

  public final TextView deleteText;

  public final TextView editText;

  public final View topView;

  public final TextView actionText;

  public ServerItemViewModel mViewModel;

  public ServerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView favoriteText, TextView address, TextView deleteText,
      TextView editText, View topView, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.favoriteText = favoriteText;
    this.address = address;
    this.deleteText = deleteText;
    this.editText = editText;
    this.topView = topView;
    this.actionText = actionText;
  }

  public abstract void setViewModel(ServerItemViewModel viewModel);
}
