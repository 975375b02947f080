// Stand-in for the billing SDK's listener (served by no registry): the methods the app implements.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
   void onAfterApply();

   void onAfterDownload();

   void onBeforeApply();

   void onBeforeDownload();

   void onBillingFinish(int code, HashMap extras);

   void onInitFinish(int code);

   void onQueryFinish(int code, HashMap extras);

   void onUnsubscribeFinish(int code);
}
