/*
 * Holds the shop catalogue as static arrays indexed by item number, and applies the outcome of a
 * purchase. startPurchase records the item in pendingItem and sends its product id to
 * PurchaseHelper. The billing callback then sets PurchaseHelper.result, and handlePurchaseResult
 * grants the goods for pendingItem when that value is 100. All of this state is static, so calling
 * startPurchase again before the result is handled overwrites pendingItem.
 */
package yc.purchase;

import com.yc.framework.core.YiCaiGameActivity;

import yc.a.GameState;
import yc.a.Inventory;
import yc.a.PlayerStats;
import yc.a.ToastUtil;

public final class ShopItems {
   public static String[] promptMessages = new String[]{"游戏试玩已结束，更多精彩在后面，激活后续关卡，需要4元，是否购买?", "顶级武器收藏家制作的便携神器，威力强大。需要2元，是否购买?", "超级散弹枪，攻城陷阵利器。需要2元，是否购买?", "速射机炮，战场火力压制利器。需要2元，是否购买?", "传说中使用雷神之力锻造的枪械，终极攻防利器。需要4元，是否购买?", "特制神器，可以横扫任意敌人。需要6元，是否购买?", "来自异世界的魔法武器，经过改造后，可以无视任何防御。需要8元，是否购买?", "大礼包，包含30颗地雷，20个血瓶，20个栅栏，附送30000金币。是否花费10元购买？", "你已死亡，是否花费2元复活？", "获得5颗地雷，2个血瓶，2个栅栏。需要2元，是否购买？"};
   public static int purchaseState = 0;
   /**
    * Indexed like productNames and itemCodes. Entries 8 and 9 are out of numeric order; for
    * example, item 8 (revive) uses code 010.
    */
   protected static String[] productIds = new String[]{"30000879489601", "30000879489602", "30000879489603", "30000879489604", "30000879489605", "30000879489606", "30000879489607", "30000879489608", "30000879489610", "30000879489609"};
   /**
    * -1 means nothing has been chosen yet. Only startPurchase sets it; handlePurchaseResult never
    * clears it.
    */
   public static int pendingItem = -1;
   public static boolean firstPurchased = false;
   public static String[] productPrices = new String[]{"4", "2", "4", "2", "4", "6", "3", "2", "2"};
   public static String[] productNames = new String[]{"关卡激活", "致命蝎刺步枪", "起源步枪", "打击者霰弹枪", "艾奇逊霰弹枪", "加特林机关枪", "巴特雷狙击枪", "大礼包", "死亡复活", "流星爆"};
   public static String[] itemCodes = new String[]{"001", "002", "003", "004", "005", "006", "007", "008", "010", "009"};
   public static boolean[] enabledItems = new boolean[]{false, true, true, true, true, true, true, true, true, true};
   public static boolean unlocked = false;
   public static boolean bonusGranted = false;
   public static boolean[] weaponOwned = new boolean[6];
   public static final int[] levelThresholds = new int[]{5, 7, 12, 14, 16, 20};
   public static final String[] purchaseResults = new String[]{"已购买", "魔晶不足,请到商城购买魔晶", "购买成功"};
   /**
    * Eight slots, one per entry of costs.
    */
   public static boolean[] itemsBought = new boolean[8];
   public static final int[] costs = new int[]{0, 6, 10, 20, 30, 50, 70, 100};
   public static final String[] exchangeResults = new String[]{"消费不够", "兑换成功", "已经兑换"};

   public static void handlePurchaseResult() {
      if(PurchaseHelper.getResult() == 100) {
         // The flag is cleared before granting, so a second call for the same result grants
         // nothing.
         PurchaseHelper.result = 0;
         int item = pendingItem;
         // The checks are independent. Items 1 to 6 map to weaponUnlocked slots 3, 7, 8, 9, 12 and
         // 13; for example, item 4 unlocks slot 9.
         if(item == 0) {
            Inventory.unlockAllLevels();
            // This is the same state 4 that a successful revive returns to.
            GameState.setState((byte)4);
            firstPurchased = true;
            ToastUtil.show("恭喜购买成功，继续畅游干脆面的世界吧！");
         }

         if(item == 1) {
            Inventory.weaponUnlocked[3] = true;
            ToastUtil.show("购买成功！");
         }

         if(item == 2) {
            Inventory.weaponUnlocked[7] = true;
            ToastUtil.show("购买成功！");
         }

         if(item == 3) {
            Inventory.weaponUnlocked[8] = true;
            ToastUtil.show("购买成功！");
         }

         if(item == 4) {
            Inventory.weaponUnlocked[9] = true;
            ToastUtil.show("购买成功！");
         }

         if(item == 5) {
            Inventory.weaponUnlocked[12] = true;
            ToastUtil.show("购买成功！");
         }

         if(item == 6) {
            Inventory.weaponUnlocked[13] = true;
            ToastUtil.show("购买成功！");
         }

         if(item == 7) {
            GameState.coins = GameState.coins + 30000;
            PlayerStats.mines += 30;
            GameState.potions += 20;
            GameState.fences += 20;
            ToastUtil.show("购买成功！");
         }

         if(item == 8) {
            // revive: restore the first player's stat from its maximum
            GameState.players[0].stats[2] = GameState.players[0].stats[3];
            // The first player is also reset to its idle action before play resumes.
            GameState.players[0].setAction(GameState.players[0].idleAction);
            GameState.setState((byte)4);
            ToastUtil.show("恭喜复活成功！");
         }

         // Besides the resources, this item sets bonusGranted.
         if(item == 9) {
            PlayerStats.mines += 5;
            GameState.potions += 2;
            GameState.fences += 2;
            bonusGranted = true;
            ToastUtil.show("购买成功！");
         }

         // Progress is saved on any success, even when pendingItem matches no branch above.
         GameState.saveProgress();
      }

      // Failure is handled only for items 0 and 8, which switch to state 31 and clear the flag;
      // for other items a -1 result is left as it is.
      if(PurchaseHelper.getResult() == -1 && (pendingItem == 0 || pendingItem == 8)) {
         GameState.purchasePending = false;
         GameState.setState((byte)31);
         PurchaseHelper.result = 0;
      }

   }

   public static void startPurchase(int item) {
      // pendingItem is recorded before the purchase call, so the result handling later knows which
      // item to grant.
      pendingItem = item;
      // item indexes productIds, which holds ten entries (0 to 9).
      PurchaseHelper.purchase(YiCaiGameActivity.activity, productIds[item]);
   }
}
