/*
 * A square touch view that collects entropy from where and when the user taps, while showing a
 * grid of cells drawn by a BioNet. The net is built lazily on the first onDraw from the view's
 * visible rectangle, and any saved padding and selected blocks are restored into it at that point.
 * Each ACTION_DOWN that misses every cell is logged and either counted locally in analysis mode or
 * handed to bioController; progressController is then updated, and the dialog ends on error or
 * completion. Touch handling runs under LOCK and stops once isFinished is set.
 */
package ru.ZalteVio.JCSP.tools.common.window.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import ru.ZalteVio.JCSP.tools.common.window.DialogConstants;
import ru.alrotia.JCSP.R;

/**
 * Отображаемые элементы на графической форме для сбора энтропии.
 */
public final class BioRndCellView extends BioRndView implements IBioNetObject, IBioRndStatistics, IBioAnalysable,
    DialogConstants {

  /**
   * Stays null until the first onDraw, so hit throws before the view has drawn.
   */
  private BioNet bioNet = null;

  private static final String DYNAMIC_PADDING_X = "dynamicPaddingX";
  private static final String DYNAMIC_PADDING_Y = "dynamicPaddingY";

  //Значения по умолчанию
  private final int cellColor;
  private final int sideOfCell;
  private final int cornerRadiusForCell;

  {
    // The instance initializer runs after the superclass constructor, so resources are already
    // available here.
    sideOfCell = getResources().getDimensionPixelSize(R.dimen.dialog_bio_cell_side_length);
    cornerRadiusForCell = getResources().getDimensionPixelSize(R.dimen.dialog_bio_cell_corner_radius);
  }

  public BioRndCellView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    cellColor = context.getColor(R.color.bio_cell_color);
  }

  @Override
  public void onDraw(Canvas canvas) {
    initNet();
    bioNet.draw(canvas);
    super.onDraw(canvas);
  }

  /**
   * Инициализация сетки так, как только момент, когда можно получить размеры холста до конца не ясен,
   * выполняем инициализацию сетки при отрисовки.
   */
  private void initNet() {
    if (bioNet == null) {
      Rect area = new Rect();
      // The visible rectangle becomes the area the net lays its cells out in.
      getLocalVisibleRect(area);
      //создание класса управления отображаемыми квадратами
      bioNet = new BioNet(this, area, cellColor, sideOfCell, cornerRadiusForCell);
      //если есть состояние, полученное от onSaveInstanceState, восстанавливаем отдельно хранимые данные сеток
      if (state != null) {
        bioNet.restoreDynamicPaddingAndSelectedBlocks(
            state.getInt(DYNAMIC_PADDING_X, 0),
            state.getInt(DYNAMIC_PADDING_Y, 0),
            state.getParcelableArrayList("securePoints")
        );
        // Clearing the saved state means it is applied to one net only.
        state = null;
      }
      //проверяем возможность вывода в лог
      if (isBioAnalysisEnabled()) {
        logBioData(BIO_STAT_STAT_INDENT_X_FILENAME, bioNet.getNullZoneX());
        logBioData(BIO_STAT_STAT_INDENT_Y_FILENAME, bioNet.getNullZoneY());
      }
    }
  }

  /**
   * Проверка попадания точки в необходимые нам квадраты
   *
   * @return вернет true, если точка принадлежит квадрату, в другом случае false
   */
  @Override
  public boolean hit(Point point) {
    if (bioNet == null) {
      throw new IllegalStateException("Bio net cannot be null.");
    }
    // A touch on a cell returns true, and onTouchEvent then ignores it; a miss logs the padding
    // and calls invalidate to redraw.
    if (bioNet.hit(point)) return true;
    if (isBioAnalysisEnabled()) {
      logBioData(BIO_STAT_DYN_INDENT_X_FILENAME, bioNet.getDynamicPaddingX());
      logBioData(BIO_STAT_DYN_INDENT_Y_FILENAME, bioNet.getDynamicPaddingY());
    }
    invalidate();
    return false;
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    synchronized (LOCK) {
      if (isFinished) return false;
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        if (bioController == null) {
          throw new IllegalStateException("Bio dialog controller is null.");
        }
        if (progressController == null) {
          throw new IllegalStateException("Bio progress controller is null.");
        }
        // Keeps the low 32 bits as an unsigned value; for example, 0x100000005 becomes 5.
        long time = event.getEventTime() & 0xFFFFFFFFL;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (isBioAnalysisEnabled()) {
          logBioData(BIO_STAT_ABS_TIME_FILENAME, time);
          logBioData(BIO_STAT_ABS_X_FILENAME, x);
          logBioData(BIO_STAT_ABS_Y_FILENAME, y);
        }
        try {
          if (hit(new Point(x, y))) return false;
        } catch (IllegalStateException e) {
          Log.e("CSP_DIALOG", "invalid bio net state.", e);
          return false;
        }
        if (logDirectory != null) {
          logBioData(BIO_STAT_TIME_FILENAME, time);
          logBioData(BIO_STAT_X_FILENAME, x);
          logBioData(BIO_STAT_Y_FILENAME, y);
        }
        // < 0 - ошибка, 0 - сбор продолжается, иначе сбор завершен
        int status;
        int currentCount;
        if (isBioAnalysisEnabled()) {
          // Post-increment compares the count from before this touch; with a max of 3, the fourth
          // miss (count 3) finishes.
          currentCount = bioAnalysisCounter++;
          status = currentCount >= progressController.getMax() ? 1 : 0;
        } else {
          performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
          int[] result = new int[2];
          // The controller fills result[0] with the current count and result[1] with the max,
          // which the next two lines use.
          status = bioController.onTouch(x, y, time, result);
          currentCount = result[0];
          progressController.installMax(result[1]);
        }
        if (status < 0) {
          // A negative status ends the dialog with code 1.
          bioController.endDialog(1, null);
          return false;
        }
        progressController.installProgress(currentCount);
        if (status != 0) {
          // Set before endDialog so that later touches return false at the isFinished check.
          isFinished = true;
          bioController.endDialog(0, null);
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle bundle = (Bundle) super.onSaveInstanceState();
    // Without a net there is nothing to save, and a later restore falls back to zero padding.
    if (bioNet == null) return bundle;
    // Key must match the one read in initNet.
    bundle.putParcelableArrayList("securePoints", bioNet.getSecurePoints());
    bundle.putInt(DYNAMIC_PADDING_X, bioNet.getDynamicPaddingX());
    bundle.putInt(DYNAMIC_PADDING_Y, bioNet.getDynamicPaddingY());
    return bundle;
  }
}
