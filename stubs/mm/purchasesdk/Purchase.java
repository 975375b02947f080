// Stand-in for the billing SDK (served by no registry): init succeeds, every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;

public final class Purchase {
   public static final int INIT_OK = 100;
   public static final int NOT_PAID = 401;

   public static void init(Context context, OnPurchaseListener listener) {
      listener.onInitFinish(INIT_OK);
   }

   public static void order(Context context, String payCode, OnPurchaseListener listener) {
      listener.onBillingFinish(NOT_PAID, null);
   }

   public static String getReason(int code) {
      if(code == INIT_OK) {
         return "初始化成功";
      }
      return code == NOT_PAID ? "未付费" : "错误码 " + code;
   }
}
