/*
 * Places SDK orders with the shared listener, which JLZGAPP must set before purchase is called,
 * and exposes a stored result code.
 */
package yc.purchase;

import android.content.Context;

import mm.purchasesdk.Purchase;

public final class PurchaseHelper {
   public static int result = 0;
   public static IapListener listener;

   public static int getResult() {
      return result;
   }

   public static void purchase(Context context, String payCode) {
      Purchase.order(context, payCode, listener);
   }
}
