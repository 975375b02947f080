/*
 * Bound to the main looper, so it shows the String payload of a 10000 message as a toast on the UI
 * thread and ignores other messages.
 */
package yc.purchase;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import yc.a.ToastUtil;

public final class UiHandler extends Handler {
   public UiHandler() {
      super(Looper.getMainLooper());
   }

   @Override
   public void handleMessage(Message message) {
      // 10000: the SDK's init result
      if(message.what == 10000) {
         ToastUtil.show((String)message.obj);
      }
   }
}
