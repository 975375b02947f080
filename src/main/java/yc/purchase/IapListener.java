/*
 * Receives the billing SDK's callbacks and turns each into a readable status line, which it prints
 * to standard output. The purchase callback also sets the shared flag PurchaseHelper.result: 100
 * for success, or -1 for failure. ShopItems.handlePurchaseResult reads that flag later. The
 * purchase, query and unsubscribe callbacks each end by calling JLZGAPP.onPurchaseFinished. Only
 * the init callback uses the UiHandler: it posts its status text as message 10000.
 */
package yc.purchase;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import yc.hxbwz.ydmm.JLZGAPP;

public final class IapListener implements OnPurchaseListener {
   private final String logTag = "IAPListener";
   /**
    * Receives the init-result message posted by onInitFinish.
    */
   private UiHandler handler;
   private JLZGAPP activity;

   /**
    * The context must be a JLZGAPP instance, or the cast throws ClassCastException.
    */
   public IapListener(Context context, UiHandler handler) {
      this.activity = (JLZGAPP)context;
      this.handler = handler;
   }

   @Override
   public final void onAfterApply() {
   }

   @Override
   public final void onAfterDownload() {
   }

   @Override
   public final void onBeforeApply() {
   }

   @Override
   public final void onBeforeDownload() {
   }

   @Override
   public final void onBillingFinish(int code, HashMap extras) {
      Log.d(this.logTag, "billing finish, status code = " + code);
      String result = "订购结果：订购成功";
      this.handler.obtainMessage(10001);
      // Codes 102, 104 and 1001 all count as success. When extras is null, the success text stays
      // bare. Each non-blank field is appended with a comma; for example, OrderId "A1" and Paycode
      // "P2" give "订购结果：订购成功,OrderID ： A1,Paycode:P2".
      if(code == 102 || code == 104 || code == 1001) {
         if(extras != null) {
            String leftDay = (String)extras.get("LeftDay");
            if(leftDay != null && leftDay.trim().length() != 0) {
               result = result + ",剩余时间 ： " + leftDay;
            }

            String orderId = (String)extras.get("OrderId");
            if(orderId != null && orderId.trim().length() != 0) {
               result = result + ",OrderID ： " + orderId;
            }

            String payCode = (String)extras.get("Paycode");
            if(payCode != null && payCode.trim().length() != 0) {
               result = result + ",Paycode:" + payCode;
            }

            String tradeId = (String)extras.get("TradeID");
            if(tradeId != null && tradeId.trim().length() != 0) {
               result = result + ",tradeID:" + tradeId;
            }

            String orderType = (String)extras.get("OrderType");
            if(orderType != null && orderType.trim().length() != 0) {
               result = result + ",ORDERTYPE:" + orderType;
            }
         }

         // ShopItems.handlePurchaseResult grants the pending item only when this value is 100, and
         // then resets it to 0.
         PurchaseHelper.result = 100;
      } else {
         // A -1 only leads handlePurchaseResult to change game state when the pending item is 0 or
         // 8.
         PurchaseHelper.result = -1;
         result = "订购结果：" + Purchase.getReason(code);
         // status 242 is still counted as a successful purchase
         if(code == 242) {
            // Only the flag changes here; the printed text still carries the getReason message for
            // code 242.
            PurchaseHelper.result = 100;
         }
      }

      // This is called after the flag is set, so anything it triggers sees the final result value.
      JLZGAPP.onPurchaseFinished();
      System.out.println(result);
   }

   @Override
   public final void onInitFinish(int code) {
      Log.d(this.logTag, "Init finish, status code = " + code);
      String result = "初始化结果：" + Purchase.getReason(code);
      // sendToTarget delivers the message to the handler's own thread, where what-code 10000 marks
      // it as the init result.
      Message message = this.handler.obtainMessage(10000);
      message.obj = result;
      message.sendToTarget();
   }

   @Override
   public final void onQueryFinish(int code, HashMap extras) {
      Log.d(this.logTag, "license finish, status code = " + code);
      String result = "查询结果：";
      this.handler.obtainMessage(10002);
      // Only code 101 means the item is owned. The prefix is replaced rather than extended, and
      // unlike billing, TradeID and OrderType are not appended.
      if(code == 101) {
         result = "查询成功,该商品已购买";
         String leftDay = (String)extras.get("LeftDay");
         if(leftDay != null && leftDay.trim().length() != 0) {
            result = result + ",剩余时间 ： " + leftDay;
         }

         String orderId = (String)extras.get("OrderId");
         if(orderId != null && orderId.trim().length() != 0) {
            result = result + ",OrderID ： " + orderId;
         }

         String payCode = (String)extras.get("Paycode");
         if(payCode != null && payCode.trim().length() != 0) {
            result = result + ",Paycode:" + payCode;
         }
      } else {
         result = result + Purchase.getReason(code);
      }

      System.out.println(result);
      // PurchaseHelper.result is left untouched, so a query neither grants nor refuses an item.
      JLZGAPP.onPurchaseFinished();
   }

   @Override
   public final void onUnsubscribeFinish(int code) {
      // The unsubscribe result is only printed; no purchase flag changes.
      String result = "退订结果：" + Purchase.getReason(code);
      System.out.println(result);
      JLZGAPP.onPurchaseFinished();
   }
}
