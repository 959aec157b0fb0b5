/*
 * Turns a tap on a text span into an accessibility action: onClick packs the span's id into a
 * Bundle and asks the stored node to perform the stored action code with those arguments.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleClickableSpan extends ClickableSpan {
   private final AccessibilityNodeInfoCompat callback;
   private final int actionCode;
   private final int spanId;

   public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat callback, int actionCode) {
      this.spanId = spanId;
      this.callback = callback;
      this.actionCode = actionCode;
   }

   @Override
   public void onClick(View view) {
      Bundle arguments = new Bundle();
      arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
      // The boolean result of performAction is discarded.
      this.callback.performAction(this.actionCode, arguments);
   }
}
