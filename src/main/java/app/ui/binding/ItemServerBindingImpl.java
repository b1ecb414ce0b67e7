package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapters.BindingAdapters;

import com.obnotec.freefast.proxy.R;
import com.obnotec.freefast.proxy.modules.main.Server;
import com.obnotec.freefast.proxy.views.HorizontalProgress;

public class ItemServerBindingImpl extends ItemServerBinding  {

  /**
   * Every row view is a bound view (slots 1-4 by binding_N tag) and slot 0 is the root, so no
   * view is found by id.
   */
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * Dirty bits: 0x1 server replaced, 0x2 first pass / invalidateAll. The constructor replaces -1
   * with 0x2.
   */
  public long mDirtyFlags = -1L;
  // BR variable ids
  private static final int BR_SERVER = 1;

  public ItemServerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ItemServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed slots: Server is a plain data class, so changes show only on a new setServer.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (HorizontalProgress) bindings[4]
        , (TextView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.serverIcon.setTag(null);
    this.serverName.setTag(null);
    this.serverSignal.setTag(null);
    this.serverSpeed.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR_SERVER == variableId) {
      setServer((Server) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setServer(Server Server) {
    this.mServer = Server;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR_SERVER);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so bits set mid-pass are kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int serverIconRes = 0;
    java.lang.String serverNameText = null;
    java.lang.String serverSpeedText = null;
    int serverStepProgress = 0;
    Server server = mServer;

    // 0x3 = 0x2 | 0x1: the row refreshes on the first pass and on a new server. With no server,
    // texts get null, the icon is cleared and the progress is 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (server != null) {
            // read server.icon, name, speed and step
            serverIconRes = server.getIcon();
            serverNameText = server.getName();
            serverSpeedText = server.getSpeed() + " ms";
            // step is the 0-4 signal level, shown as 0-100
            serverStepProgress = server.getStep() * 25;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setIconRes(this.serverIcon, serverIconRes);
        TextViewBindingAdapter.setText(this.serverName, serverNameText);
        TextViewBindingAdapter.setText(this.serverSpeed, serverSpeedText);
        this.serverSignal.setProgress(serverStepProgress);
    }
  }
}
