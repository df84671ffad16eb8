/*
 * Declares an empty final LinearLayout subclass whose only constructor passes the context through
 * to the superclass.
 */
package com.velmetix.egm_editor.board.effect.subtitle;

import android.content.Context;
import android.widget.LinearLayout;

public final class SubtitleKeyboard extends LinearLayout {
  protected SubtitleKeyboard(Context context) {
    super(context);
  }
}
