/*
 * Abstract binding base for the main screen layout. It exposes the ad container, the arrow,
 * settings and modify icons, the progress button, the two text lines, the server list and the top
 * server view as fields, and holds the MainViewModel that subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainViewModel;

import com.obnotec.freefast.proxy.views.HorizontalProgress;

public abstract class MainScreenBinding extends ViewDataBinding {
  public final FrameLayout ad;

  public final ImageView arrowIcon;

  public final HorizontalProgress loading;

  public final ImageView modifyIcon;

  public final TextView ping;

  public final TextView ping1;

  public final RecyclerView servers;

  public final ImageView settingsIcon;

  public final View topServer;

  public MainViewModel mViewModel;

  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, TextView allServers, ImageView arrowIcon, HorizontalProgress loading,
      ImageView modifyIcon, TextView ping, TextView ping1, RecyclerView servers,
      ImageView settingsIcon, View topServer, ImageView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.arrowIcon = arrowIcon;
    this.loading = loading;
    this.modifyIcon = modifyIcon;
    this.ping = ping;
    this.ping1 = ping1;
    this.servers = servers;
    this.settingsIcon = settingsIcon;
    this.topServer = topServer;
  }

  public abstract void setViewModel(MainViewModel viewModel);
}
