package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import app.accessibility.c_2;

/**
 * A click sends the span id, under ACCESSIBILITY_CLICKABLE_SPAN_ID, to the callback together with
 * the stored action code.
 */
public final class AccessibleClickableSpan extends ClickableSpan {
   private final c_2 callback;
   private final int actionCode;
   private final int spanId;

   public AccessibleClickableSpan(int spanId, c_2 callback, int actionCode) {
      this.spanId = spanId;
      this.callback = callback;
      this.actionCode = actionCode;
   }

   @Override
   public void onClick(View view) {
      Bundle arguments = new Bundle();
      arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
      this.callback.N(this.actionCode, arguments);
   }
}
