package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnotec.freefast.proxy.R;
import com.obnotec.freefast.proxy.modules.main.Server;
import com.obnotec.freefast.proxy.views.HorizontalProgress;

/**
 * Base for one row of the server list (item_server). It holds the row's views and the bound
 * Server.
 */
public abstract class ItemServerBinding extends ViewDataBinding {
  public final ImageView serverIcon;

  public final TextView serverName;

  public final HorizontalProgress serverSignal;

  public final TextView serverSpeed;

  public Server mServer;

  public ItemServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView serverIcon, TextView serverName, HorizontalProgress serverSignal,
      TextView serverSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serverIcon = serverIcon;
    this.serverName = serverName;
    this.serverSignal = serverSignal;
    this.serverSpeed = serverSpeed;
  }

  /**
   * Implementations store the server and mark the row for refresh.
   */
  public abstract void setServer(Server server);

  public Server getServer() {
    return mServer;
  }

  /**
   * Inflates item_server through DataBindingUtil, which builds the binding from the layout's
   * root tag.
   */
  public static ItemServerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_server, root, attachToRoot);
  }
}
