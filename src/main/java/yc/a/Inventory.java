/*
 * Holds 14 weapon-unlock flags, indexed 0 to 13, and can set the shop's unlock flag.
 */
package yc.a;

import yc.purchase.ShopItems;

public final class Inventory {
   public static boolean[] weaponUnlocked = new boolean[14];

   public static void unlockAllLevels() {
      ShopItems.unlocked = true;
   }
}
