/*
 * Binds a MainViewModel to the main screen. The server name, button label, progress, IP and icon
 * observables drive a text line, the button caption, the progress bar, the IP line and the modify
 * icon. Three click callbacks turn taps into view model events or a VPN stop. Changes and setter
 * calls only set bits in mDirtyFlags under the lock and request a rebind, and executeBindings
 * takes and clears those bits and updates only the views whose mask they hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionViewModel;
import app.main.MainViewModel;
import app.ui.adapters.BindingAdapters;
import app.ui.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnotec.freefast.proxy.R;
import com.obnotec.freefast.proxy.views.HorizontalProgress;

import java.util.Objects;

public class MainScreenBindingImpl extends MainScreenBinding implements ClickHandler.Listener {

  /**
   * Views with no binding expression are found by id: top_view in slot 8, top_server in 9, ad in
   * 10, all_servers in 11 and servers in 12, while slots 1 to 7 hold the bound views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 8);
    sViewsWithIds.put(R.id.top_server, 9);
    sViewsWithIds.put(R.id.ad, 10);
    sViewsWithIds.put(R.id.all_servers, 11);
    sViewsWithIds.put(R.id.servers, 12);
  }
  /**
   * Bits 0x1 to 0x10 mark a change of serverName, buttonLabel, progress, ip and icon, in that
   * order. Bit 0x20 marks a new view model, and 0x40 marks a full refresh, which alone also sets
   * the listeners and the arrow icon size.
   */
  public long mDirtyFlags = -1L;
  // views
  public final TextView mboundView6;
  // listeners
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback1;
  // Field id markers
  private static final int ID_VIEWMODEL_SERVERNAME = 0;
  private static final int ID_VIEWMODEL_BUTTONLABEL = 1;
  private static final int ID_VIEWMODEL_PROGRESS = 2;
  private static final int ID_VIEWMODEL_IP = 3;
  private static final int ID_VIEWMODEL_ICON = 4;

  public MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, so slot 3 becomes ping1 and slot 4 becomes
    // ping; slot 6, the button caption, is kept in mboundView6.
    super(bindingComponent, root, 5
        , (FrameLayout) bindings[10]
        , (TextView) bindings[11]
        , (ImageView) bindings[7]
        , (HorizontalProgress) bindings[5]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[12]
        , (ImageView) bindings[1]
        , (View) bindings[9]
        , (ImageView) bindings[8]
        );
    this.arrowIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.loading.setTag(null);
    this.modifyIcon.setTag(null);
    this.ping.setTag(null);
    this.ping1.setTag(null);
    this.settingsIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback2 = new ClickHandler(this, 2);
    this.mCallback3 = new ClickHandler(this, 3);
    this.mCallback1 = new ClickHandler(this, 1);
    synchronized(this) {
        // The first pass runs as a full refresh, touching every bound view and attaching all
        // listeners.
        mDirtyFlags = 0x40L;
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
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setViewModel((MainViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in each per-field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view model
      // causes all five observables to be read again.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, 0 to 4 in
    // ID_VIEWMODEL_ order; each handler sets its own bit only when fieldId is 0.
    switch (localFieldId) {
        case ID_VIEWMODEL_SERVERNAME: {
            return onChangeViewModelServerName((androidx.databinding.ObservableField) object, fieldId);
        }
        case ID_VIEWMODEL_BUTTONLABEL: {
            return onChangeViewModelButtonLabel((androidx.databinding.ObservableField) object, fieldId);
        }
        case ID_VIEWMODEL_PROGRESS: {
            return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        case ID_VIEWMODEL_IP: {
            return onChangeViewModelIp((androidx.databinding.ObservableField) object, fieldId);
        }
        case ID_VIEWMODEL_ICON: {
            return onChangeViewModelIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeViewModelServerName(androidx.databinding.ObservableField ViewModelServerName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelButtonLabel(androidx.databinding.ObservableField ViewModelButtonLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIp(androidx.databinding.ObservableField ViewModelIp, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIcon(androidx.databinding.ObservableInt ViewModelIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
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
      // Copying and clearing under the lock means changes that arrive during this pass set new
      // bits for a later pass rather than being wiped.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelServerNameGet = null;
    java.lang.String viewModelButtonLabelGet = null;
    int viewModelProgressGet = 0;
    java.lang.String viewModelIpGet = null;
    int viewModelIconGet = 0;
    androidx.databinding.ObservableField viewModelServerName = null;
    MainViewModel viewModel = mViewModel;
    androidx.databinding.ObservableInt viewModelIcon = null;
    androidx.databinding.ObservableField viewModelButtonLabel = null;
    androidx.databinding.ObservableInt viewModelProgress = null;
    androidx.databinding.ObservableField viewModelIp = null;

    // Example: a buttonLabel change alone leaves 0x2, which only mask 0x62 matches, so only the
    // caption is read and set, and the other observables' registrations are left untouched.
    if ((dirtyFlags & 0x7fL) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.serverName
                    viewModelServerName = viewModel.serverName;
                }
                // Registering on each pass follows the view model's current observable; with no
                // view model, null is registered and the server name line receives null.
                updateRegistration(0, viewModelServerName);


                if (viewModelServerName != null) {
                    viewModelServerNameGet = (String) viewModelServerName.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonLabel
                    viewModelButtonLabel = viewModel.buttonLabel;
                }
                updateRegistration(1, viewModelButtonLabel);


                if (viewModelButtonLabel != null) {
                    viewModelButtonLabelGet = (String) viewModelButtonLabel.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(2, viewModelProgress);


                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ip
                    viewModelIp = viewModel.ip;
                }
                updateRegistration(3, viewModelIp);


                if (viewModelIp != null) {
                    viewModelIpGet = (String) viewModelIp.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(4, viewModelIcon);


                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
        }
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Static setup done only on a full refresh: an icon size of 24 for the arrow and the three
        // click listeners.
        BindingAdapters.setIconSize(this.arrowIcon, 24f);
        this.arrowIcon.setOnClickListener(mCallback3);
        this.loading.setOnClickListener(mCallback2);
        this.settingsIcon.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, viewModelButtonLabelGet);
    }
    // With no view model or progress observable, the bar is set to 0.
    if ((dirtyFlags & 0x64L) != 0) {
        this.loading.setProgress(viewModelProgressGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        BindingAdapters.setIconRes(this.modifyIcon, viewModelIconGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextView view = this.ping;
        // the IP line is hidden while no address is known
        if (viewModelIpGet != null && viewModelIpGet.length() != 0) {
            view.setVisibility(View.VISIBLE);
            // Example: an ip value of "abc" is shown as "IP: abc".
            view.setText("IP: " + viewModelIpGet);
        } else {
            view.setVisibility(View.GONE);
        }
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The server name is shown in ping1.
        TextViewBindingAdapter.setText(this.ping1, viewModelServerNameGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      switch(sourceId) {
          // Settings icon: posts event 3.
          case 1: {
              ActionViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.event.setValue(3);
              }
              break;
          }
          case 2: {
              MainViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  // ignore taps that follow the previous one within a second
                  if (System.currentTimeMillis() - viewModel.lastClickTime >= 1000L) {
                      // The stamp is updated before the label check, so an accepted tap opens a
                      // new one-second window even when the label matches neither value. Example:
                      // for taps at 5000 and 5600 ms, the second gives 600 < 1000 and is dropped
                      // without moving the stamp, so a tap at 6000 is accepted.
                      viewModel.lastClickTime = System.currentTimeMillis();
                      // Objects.equals lets a null label fall through without failing: "connect"
                      // posts 2001, "disconnect" calls stopVpn, and any other label does nothing.
                      if (Objects.equals(viewModel.buttonLabel.get(), "connect")) {
                          viewModel.event.setValue(2001);
                      } else if (Objects.equals(viewModel.buttonLabel.get(), "disconnect")) {
                          viewModel.stopVpn();
                      }
                  }
              }
              break;
          }
          // Arrow icon: posts 2002.
          case 3: {
              ActionViewModel viewModel = mViewModel;
              if (viewModel != null) {
                  viewModel.event.setValue(2002);
              }
              break;
          }
          default: {
              break;
          }
      }
  }
}
