/*
 * Keeps the most recently created game activity in a static field, so code without a Context can
 * reach it.
 */
package com.yc.framework.core;

import android.app.Activity;
import android.os.Bundle;

public class YiCaiGameActivity extends Activity {
   public static YiCaiGameActivity activity;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      activity = this;
   }
}
