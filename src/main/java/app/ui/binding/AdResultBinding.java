package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obnotec.freefast.proxy.R;

/**
 * Binding for the native ad layout (ad_result). It has no variables: it only exposes the ad view
 * and its asset views for ShowNativeAdCoroutine to fill.
 */
public class AdResultBinding extends ViewDataBinding  {

  /**
   * The asset views are found by id into slots 1-5. Slot 0 is the root ad view, within the 6
   * passed below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_headline, 1);
    sViewsWithIds.put(R.id.ad_body, 2);
    sViewsWithIds.put(R.id.ad_call_to_action, 3);
    sViewsWithIds.put(R.id.ad_icon, 4);
    sViewsWithIds.put(R.id.ad_media, 5);
  }
  /**
   * Dirty bits: 0x1 first pass / invalidateAll. Nothing is bound, so a pass only clears it.
   */
  public long mDirtyFlags = -1L;
  // views
  public final NativeAdView adView;
  public final TextView headline;
  public final TextView body;
  public final Button callToAction;
  public final ImageView icon;
  public final MediaView media;

  public AdResultBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private AdResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.adView = (NativeAdView) bindings[0];
    this.adView.setTag(null);
    this.headline = (TextView) bindings[1];
    this.body = (TextView) bindings[2];
    this.callToAction = (Button) bindings[3];
    this.icon = (ImageView) bindings[4];
    this.media = (MediaView) bindings[5];
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No expressions in this layout.
  }

  /**
   * Inflates ad_result through DataBindingUtil, which builds this binding from the root tag.
   */
  public static AdResultBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ad_result, root, attachToRoot);
  }
}
