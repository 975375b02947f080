/*
 * Shows a short toast from any thread by posting it to the UI thread of the last created game
 * activity.
 */
package yc.a;

import android.widget.Toast;

import com.yc.framework.core.YiCaiGameActivity;

public final class ToastUtil {
   public static void show(String text) {
      YiCaiGameActivity activity = YiCaiGameActivity.activity;
      activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
   }
}
