/*
 * Holds game progress in static fields shared across the app. saveProgress writes the part a
 * purchase can change to the private "progress" preferences. It reads YiCaiGameActivity.activity,
 * so it works only after an activity's onCreate has set that field.
 */
package yc.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.framework.core.YiCaiGameActivity;

import yc.purchase.ShopItems;

public final class GameState {
   public static byte state = 0;
   public static int coins = 0;
   public static int potions = 0;
   public static int fences = 0;
   public static boolean purchasePending = false;
   public static PlayerStats[] players = new PlayerStats[]{new PlayerStats()};

   public static void setState(byte newState) {
      state = newState;
   }

   // stores what a purchase changes
   public static void saveProgress() {
      SharedPreferences.Editor editor = YiCaiGameActivity.activity.getSharedPreferences("progress", Context.MODE_PRIVATE).edit();
      editor.putInt("coins", coins).putInt("mines", PlayerStats.mines).putInt("potions", potions).putInt("fences", fences);
      editor.putBoolean("unlocked", ShopItems.unlocked).putBoolean("firstPurchased", ShopItems.firstPurchased).putBoolean("bonusGranted", ShopItems.bonusGranted);
      for(int i = 0; i < Inventory.weaponUnlocked.length; ++i) {
         editor.putBoolean("weapon" + i, Inventory.weaponUnlocked[i]);
      }

      // commit writes synchronously, so the values are stored before saveProgress returns, and the
      // tests can read them back at once.
      editor.commit();
   }
}
