/*
 * Draws a rounded progress bar inside the padding. A full-width track comes first, then over it a
 * fill whose width is progress percent of the inner width, both with a corner radius of half the
 * inner height. setProgress stores a clamped value and invalidates only on change, and onDraw
 * reads that stored value.
 */
package com.obnotec.freefast.proxy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar: a rounded track with a filled part proportional to the progress (0-100).
 */
public class HorizontalProgress extends View {

  private static final int TRACK_COLOR = 0xFF37474F;
  private static final int FILL_COLOR = 0xFF2E7D32;

  /**
   * Paints and the rect are built once and reused, so onDraw allocates nothing per frame.
   */
  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private int progress;

  public HorizontalProgress(Context context) {
    this(context, null);
  }

  public HorizontalProgress(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HorizontalProgress(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    trackPaint.setColor(TRACK_COLOR);
    fillPaint.setColor(FILL_COLOR);
  }

  /**
   * Sets the progress, clamped to 0-100, and redraws when it changes.
   */
  public void setProgress(int progress) {
    // For example, 130 becomes 100 and -5 becomes 0. Setting the value already stored skips the
    // redraw.
    int clamped = Math.max(0, Math.min(100, progress));
    if (clamped != this.progress) {
      this.progress = clamped;
      invalidate();
    }
  }

  public int getProgress() {
    return progress;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float left = getPaddingLeft();
    float top = getPaddingTop();
    float right = getWidth() - getPaddingRight();
    float bottom = getHeight() - getPaddingBottom();
    // A view no larger than its padding has no inner area, so nothing is drawn.
    if (right <= left || bottom <= top) {
      return;
    }
    float radius = (bottom - top) / 2f;
    rect.set(left, top, right, bottom);
    canvas.drawRoundRect(rect, radius, radius, trackPaint);
    if (progress > 0) {
      // The same rect is reused with only its right edge moved. For example, an inner width of 200
      // at progress 25 gives a fill 50 wide from the left edge.
      rect.right = left + (right - left) * progress / 100f;
      canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
  }
}
