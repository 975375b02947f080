/*
 * Per-player stats and current action; the mine count is static, so every player shares it.
 */
package yc.a;

public final class PlayerStats {
   public static int mines = 0;
   public int[] stats = new int[4];
   public int idleAction = 0;
   public int action = 0;

   public void setAction(int action) {
      this.action = action;
   }
}
