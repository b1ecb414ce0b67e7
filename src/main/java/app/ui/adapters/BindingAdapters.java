package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Static helpers the binding classes call to set image views.
 */
public final class BindingAdapters {

  private BindingAdapters() {
  }

  /**
   * Shows the drawable or mipmap res; 0 clears the image.
   */
  public static void setIconRes(ImageView view, int res) {
    if (res == 0) {
      view.setImageDrawable(null);
    } else {
      view.setImageResource(res);
    }
  }

  /**
   * Sets the view's width and height to sizeDp, converted to pixels with the display density.
   */
  public static void setIconSize(ImageView view, float sizeDp) {
    int px = Math.round(sizeDp * view.getResources().getDisplayMetrics().density);
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params == null) {
      params = new ViewGroup.LayoutParams(px, px);
    } else {
      params.width = px;
      params.height = px;
    }
    view.setLayoutParams(params);
  }
}
