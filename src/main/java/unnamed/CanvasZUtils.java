package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Toggles Z reordering on a Canvas. From Q on it uses the public enableZ and disableZ; below Q it
 * uses hidden barrier methods through reflection.
 */
class CanvasZUtils {

  /**
   * Set after the first lookup attempt, whether or not the methods were found, so the lookup is
   * not repeated.
   */
  private static boolean reflectionLoaded = false;
  private static Method insertReorderBarrierMethod;
  private static Method insertInorderBarrierMethod;

  private CanvasZUtils() {}

  @SuppressLint("SoonBlockedPrivateApi")
  static void setZBarrier(@NonNull Canvas canvas, boolean barrierValue) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      if (barrierValue) {
        canvas.enableZ();
      } else {
        canvas.disableZ();
      }
    } else {
      // There is no public API below Q, use reflection to load the hidden one.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
        // Neither path is supported on Pie, so fail loudly.
        throw new IllegalStateException("This method doesn't work on Pie!");
      }
      if (!reflectionLoaded) {
        try {
          // Load the hidden Canvas#insertReorderBarrier and Canvas#insertInorderBarrier.
          insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
          insertReorderBarrierMethod.setAccessible(true);
          insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
          insertInorderBarrierMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
          // There will be no options left.
        }
        reflectionLoaded = true; // only try to load once
      }
      try {
        // A method that was not found leaves its field null, so that branch does nothing instead
        // of failing.
        if (barrierValue && insertReorderBarrierMethod != null) {
          insertReorderBarrierMethod.invoke(canvas);
        }
        if (!barrierValue && insertInorderBarrierMethod != null) {
          insertInorderBarrierMethod.invoke(canvas);
        }
      } catch (IllegalAccessException e) {
        // There will be no options left.
      } catch (InvocationTargetException e) {
        // We have to force crash here.
        throw new RuntimeException(e.getCause());
      }
    }
  }
}
