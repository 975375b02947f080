/*
 * Robolectric tests that start the app from its launch intent and then call the billing listener
 * directly with result codes. They check what each purchase grants, prints, toasts and saves. Game
 * state lives in static fields, so tests record values first and assert on differences. The SDK's
 * order answers with the unpaid code 401, so only direct onBillingFinish calls, with codes such as
 * 102, 104, 242 or 1001, reach the paid paths.
 */
package yc.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.yc.framework.core.YiCaiGameActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import yc.a.GameState;
import yc.a.Inventory;
import yc.a.PlayerStats;

@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
   /**
    * Collects System.out, where the listener prints its result messages.
    */
   private final ByteArrayOutputStream out = new ByteArrayOutputStream();
   private final PrintStream stdout = System.out;
   /**
    * Extras whose values equal their keys, so the printed order line can be matched literally.
    */
   private final HashMap extras = new HashMap();

   // the app launched as Android does, from its launch intent; what it prints is kept
   @Before
   public void start() throws Exception {
      // Resolves the launcher activity declared in the manifest, so startup follows the app's real
      // entry point.
      Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("yc.hxbwz.ydmm");
      Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
      // Runs queued main-looper work, such as the init toast, before any assertion.
      shadowOf(Looper.getMainLooper()).idle();
      // Output is redirected only after startup, so messages printed during init are not captured.
      System.setOut(new PrintStream(this.out, true));
      for(String key : new String[]{"LeftDay", "OrderId", "Paycode", "TradeID", "OrderType"}) {
         this.extras.put(key, key);
      }
   }

   @After
   public void restore() {
      System.setOut(this.stdout);
   }

   @Test
   public void startShowsInitResult() {
      // Checks the toast shown at startup for the successful init result.
      assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void unpaidPurchaseGrantsNothing() {
      boolean unlocked = ShopItems.unlocked;
      GameState.purchasePending = true;
      // Item 0 goes through the SDK order, which answers unpaid; the test expects the pending flag
      // cleared, state 31 and the unlock flag unchanged.
      ShopItems.startPurchase(0);
      assertTrue(this.out.toString().contains("订购结果：未付费"));
      assertEquals(unlocked, ShopItems.unlocked);
      assertFalse(GameState.purchasePending);
      assertEquals(31, GameState.state);
      assertEquals(0, PurchaseHelper.getResult());
      // another item leaves the game as it was
      int coins = GameState.coins;
      GameState.setState((byte)4);
      // An unpaid order for item 7 must leave the coins and state 4 unchanged.
      ShopItems.startPurchase(7);
      assertEquals(coins, GameState.coins);
      assertEquals(4, GameState.state);
   }

   @Test
   public void paidPurchaseGrantsAndSaves() {
      ShopItems.pendingItem = 0;
      // pendingItem chooses which goods the paid code 102 grants.
      PurchaseHelper.listener.onBillingFinish(102, this.extras);
      assertTrue(this.out.toString().contains("订购成功,剩余时间 ： LeftDay,OrderID ： OrderId,Paycode:Paycode,tradeID:TradeID,ORDERTYPE:OrderType"));
      assertTrue(ShopItems.unlocked);
      assertEquals(4, GameState.state);
      assertEquals("恭喜购买成功，继续畅游干脆面的世界吧！", ShadowToast.getTextOfLatestToast());
      assertTrue(YiCaiGameActivity.activity.getSharedPreferences("progress", Context.MODE_PRIVATE).getBoolean("unlocked", false));
   }

   @Test
   public void eachItemGrantsItsGoods() {
      // Items 1 to 6 map to weapon slots in order; for example, item 2 checks weapons[1], slot 7.
      int[] weapons = new int[]{3, 7, 8, 9, 12, 13};
      for(int item = 1; item <= 6; ++item) {
         ShopItems.pendingItem = item;
         PurchaseHelper.listener.onBillingFinish(1001, null);
         assertTrue(Inventory.weaponUnlocked[weapons[item - 1]]);
      }

      int coins = GameState.coins;
      int mines = PlayerStats.mines;
      int potions = GameState.potions;
      int fences = GameState.fences;
      ShopItems.pendingItem = 7;
      PurchaseHelper.listener.onBillingFinish(104, null);
      ShopItems.pendingItem = 9;
      // 242 counts as paid
      PurchaseHelper.listener.onBillingFinish(242, null);
      // Items 7 and 9 together add 30000 coins, 35 mines, 22 potions and 22 fences; how these
      // split between the two items is not asserted.
      assertEquals(coins + 30000, GameState.coins);
      assertEquals(mines + 35, PlayerStats.mines);
      assertEquals(potions + 22, GameState.potions);
      assertEquals(fences + 22, GameState.fences);
      assertEquals(GameState.coins, YiCaiGameActivity.activity.getSharedPreferences("progress", Context.MODE_PRIVATE).getInt("coins", 0));

      // With stats[3] at 100, item 8 must leave stats[2] at 100 and reset action to idleAction,
      // undoing setAction(5).
      GameState.players[0].stats[3] = 100;
      GameState.players[0].setAction(5);
      ShopItems.pendingItem = 8;
      PurchaseHelper.listener.onBillingFinish(102, null);
      assertEquals(100, GameState.players[0].stats[2]);
      assertEquals(GameState.players[0].idleAction, GameState.players[0].action);
      assertEquals("恭喜复活成功！", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void queryGrantsNothing() {
      int coins = GameState.coins;
      ShopItems.pendingItem = 7;
      // Query results print their outcome but grant nothing, even with success code 101 and item 7
      // pending.
      PurchaseHelper.listener.onQueryFinish(101, this.extras);
      PurchaseHelper.listener.onQueryFinish(401, null);
      assertTrue(this.out.toString().contains("查询成功,该商品已购买,剩余时间 ： LeftDay,OrderID ： OrderId,Paycode:Paycode"));
      assertTrue(this.out.toString().contains("查询结果：未付费"));
      assertEquals(coins, GameState.coins);
   }

   @Test
   public void unsubscribeGrantsNothing() {
      int coins = GameState.coins;
      ShopItems.pendingItem = 7;
      // An unsubscribe result prints its outcome without granting the pending item.
      PurchaseHelper.listener.onUnsubscribeFinish(401);
      assertTrue(this.out.toString().contains("退订结果：未付费"));
      assertEquals(coins, GameState.coins);
   }
}
