/*
 * On creation, builds the billing listener around a main-looper UiHandler, keeps it in
 * PurchaseHelper and initializes the billing SDK with it.
 */
package yc.hxbwz.ydmm;

import android.os.Bundle;

import com.yc.framework.core.YiCaiGameActivity;

import mm.purchasesdk.Purchase;

import yc.purchase.IapListener;
import yc.purchase.PurchaseHelper;
import yc.purchase.ShopItems;
import yc.purchase.UiHandler;

public class JLZGAPP extends YiCaiGameActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Kept in a static field so every later order reuses this same listener.
      PurchaseHelper.listener = new IapListener(this, new UiHandler());
      Purchase.init(this, PurchaseHelper.listener);
   }

   public static void onPurchaseFinished() {
      ShopItems.handlePurchaseResult();
   }
}
