/*
 * Provides the subtitle text-entry bar: an EditText plus clear, finish and alignment icons
 * inflated from a layout, with edits reported through TextChangeCallback and button actions
 * forwarded to a SubtitleBoardHost. To keep the board visible above the soft keyboard, it sets the
 * board container's bottom margin to a keyboard height. That height is read from KeyValueStore at
 * startup, or else measured by a global layout listener that compares successive visible window
 * heights and then stores the result. setBoardController must be called before the finish or align
 * icons are clicked or any lift method runs, since those paths dereference board without a null
 * check.
 */
package com.velmetix.egm_editor.board.effect.subtitle;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velmetix.egm_editor.R;

import app.storage3.KeyValueStore;
import app.util.DensityUtils;
import view.click.ViewClicks;
import app.util.ScreenUtils;
import app.layout.offset.AdaptiveOffsetCalculator;
import editor.board.subtitle.SubtitleBoardHost;

public class SubtitleKeyboardView extends LinearLayout {
  public EditText editText;
  public TextChangeCallback callback;
  public ImageView alignIcon, finishIcon, clearIcon;
  /**
   * Alignment code cycled by nextAlign: 1, 32 or 2, matching the mapping in updateAlignIcon.
   */
  public int currentAlign;
  /**
   * When false, the global layout listener ignores every layout pass.
   */
  public boolean enableLayoutChange = true;
  /**
   * One-shot flag set by setNeedShowkey and consumed by showPendingKeyboard.
   */
  public boolean needShowKeyboard;
  public boolean keyboardShown;
  /**
   * Window height used for the one-sixth threshold that separates a keyboard from smaller layout
   * changes.
   */
  public int screenHeight;
  public SubtitleBoardHost board;
  public boolean keyState;
  /**
   * Last known keyboard height in pixels; 0 means unknown, which makes the lift methods skip the
   * margin and only start measuring.
   */
  public int keyboardHeight;
  /**
   * Visible window frame heights from the latest pass and the baseline pass; a previousHeight of 0
   * means no baseline has been recorded yet.
   */
  public int currentHeight;
  public int previousHeight;

  public SubtitleKeyboardView(Context context) {
    super(context);
    initView(context);
  }


  public SubtitleKeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }


  public SubtitleKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }


  public void requestShowKeyboard(){
    showKeyboard();
  }




  public interface TextChangeCallback {
    void onTextChange(String text, boolean fromUser);
  }


  /**
   * Makes the field focusable, focuses it and asks the input method to show it; does nothing if
   * editText is null.
   */
  public final void showKeyboard() {
    if (editText == null) {
      return;
    }
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.requestFocus();
    editText.findFocus();
    InputMethodManager imm =
        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, 0);
  }


  /**
   * Same as liftForKeyboard followed by requestShowKeyboard: with a stored height the margin is
   * applied at once and the listener is registered 200 ms later, while the keyboard request goes
   * out immediately.
   */
  public void showWithLift(){
    if (keyboardHeight>0) {
      LinearLayout mainLayout = board.getBoardContainer();
      MarginLayoutParams clipMargin =
              (MarginLayoutParams) board.getBoardContainer().getLayoutParams();
      // setMargins overwrites the left, top and right margins with 0 as well as setting the bottom
      // lift.
      clipMargin.setMargins(0, 0, 0, keyboardHeight);
      mainLayout.setLayoutParams(clipMargin);
      requestLayout();
      postDelayed(new Runnable() {
        @Override public void run() {
          registerLayoutListener();
        }
      }, 200);
      requestShowKeyboard();
    }else{
      registerLayoutListener();
      requestShowKeyboard();
    }
  }


  public void setBoardController(SubtitleBoardHost board) {
    this.board = board;
  }

  // Alignment values: 1 = left, 32 = center, 2 = right.
  public final void updateAlignIcon(int align_type) {
    if (align_type == 1) {
      alignIcon.setImageResource(R.drawable.edit_text_align_left);
    } else if (align_type == 32) {
      alignIcon.setImageResource(R.drawable.edit_text_align_center);
    } else if (align_type == 2) {
      alignIcon.setImageResource(R.drawable.edit_text_align_right);
    }
  }

  /**
   * Cycles 1 to 32 to 2 and back to 1, storing the result in currentAlign; any other input,
   * including 0, restarts at 1. For example, an input of 32 returns 2 and sets currentAlign to 2.
   */
  public final int nextAlign(int currentAlign) {
    int nextAlign = 0;
    if (currentAlign == 1) {
      nextAlign = 32;
    } else if (currentAlign == 32) {
      nextAlign = 2;
    } else {
      nextAlign = 1;
    }
    this.currentAlign = nextAlign;
    return nextAlign;
  }


  public void setCallback(TextChangeCallback callback) {
    this.callback = callback;
  }




  /**
   * Stores the alignment and refreshes the icon; values other than 1, 32 or 2 leave the previous
   * icon in place.
   */
  public void setCurrentAlign(int currentAlign) {
    this.currentAlign = currentAlign;
    updateAlignIcon(currentAlign);
  }


  public void setEnableLayoutChange(boolean enableLayoutChange) {
    this.enableLayoutChange = enableLayoutChange;
  }


  public void setKeyState(boolean state) {
    if (state) {
      keyState = true;
    } else {
      keyState = false;
    }
  }


  public void setNeedShowkey(boolean needShow) {
    needShowKeyboard = needShow;
  }



  /**
   * Text equal to the default title string is shown as the hint over an empty field rather than as
   * editable text. Either setText call fires the text watcher, so the callback receives the new
   * content; the cursor is then moved to the end.
   */
  public void setText(String text) {
    if (getContext().getString(R.string.viva_subtitle_default_title).equals(text)) {
      editText.setHint(getContext().getString(R.string.viva_subtitle_default_title));
      editText.setText("");
    } else {
      editText.setText(text);
    }
    editText.setSelection(editText.getText().length());
  }
  public void clearEditFocus(){
    editText.clearFocus();
    hideSoftInput(editText);
  }

  /**
   * Hides the input method for the window that the given view belongs to.
   */
  public static void hideSoftInput(View view) {
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
  /**
   * Runs from every constructor, so the child views, listeners and stored keyboard height exist
   * before any other method is called.
   */
  public final void initView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.edit_effect_subtitle_keyboard_view, this, true);
    editText = (EditText)findViewById(R.id.et_edit);
    editText.setHint(getContext().getString(R.string.viva_subtitle_default_title));
    alignIcon = findViewById(R.id.ivAlign);
    finishIcon = findViewById(R.id.ivFinish);
    clearIcon = findViewById(R.id.ivClear);
    editText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Runs for programmatic changes too, including setText and the clear icon, and always
      // reports fromUser as false; the clear icon is hidden while the field is empty.
      @Override public void afterTextChanged(Editable s) {
        if(TextUtils.isEmpty(editText.getText())){
          clearIcon.setVisibility(GONE);
        }else{
          clearIcon.setVisibility(VISIBLE);
        }

        if (callback != null) {
          callback.onTextChange(s.toString(), false);
        }
      }
    });

    ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
      @Override public void onClick(View view) {
        editText.setText("");
      }
    },clearIcon);
    ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
      @Override public void onClick(View view) {
        board.clear();
      }
    },finishIcon);

    ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
      @Override public void onClick(View view) {
        // Advances the alignment, pushes it to the board as its text index, then updates the icon.
        int align = nextAlign(currentAlign);
        board.setTextIndex(align);
        updateAlignIcon(align);
      }
    },alignIcon);

    screenHeight = ScreenUtils.getScreenHeightWithNotch(getContext());
    DensityUtils.dpToPx(238);
    // Reads the height saved by the layout listener, defaulting to 0 when none has been stored.
    keyboardHeight = KeyValueStore.getInt("keyboard_height",0);
  }


  /**
   * Acts only after setNeedShowkey(true): it refreshes the board, lifts it, requests the keyboard
   * and clears the flag, so repeated calls do nothing until the flag is set again.
   */
  public void showPendingKeyboard() {
    if (needShowKeyboard) {
      board.refresh();
      liftForKeyboard();
      requestShowKeyboard();
      needShowKeyboard = false;
    }
  }


  /**
   * With a known height, the margin is applied before any measuring and listener registration is
   * deferred by 200 ms, after the layout requested here. With no stored height, the listener is
   * registered at once to measure the keyboard.
   */
  public void liftForKeyboard() {
    if (keyboardHeight>0) {
      LinearLayout mainLayout = board.getBoardContainer();
      MarginLayoutParams clipMargin =
              (MarginLayoutParams) board.getBoardContainer().getLayoutParams();
      clipMargin.setMargins(0, 0, 0, keyboardHeight);
      mainLayout.setLayoutParams(clipMargin);
      requestLayout();
      postDelayed(new Runnable() {
        @Override public void run() {
          registerLayoutListener();
        }
      }, 200);
    }else{
      registerLayoutListener();
    }
  }




  public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
  // Measures the soft keyboard from the visible window frame and lifts the board container by its height.
  public void registerLayoutListener() {
    // Only one listener is created per attachment. Once it removes itself after a measurement the
    // field stays non-null, so later calls register nothing until onDetachedFromWindow clears it.
    if (globalLayoutListener == null) {
      globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
          if (!enableLayoutChange) return;
          Rect r = new Rect();
          getWindowVisibleDisplayFrame(r);
          currentHeight = r.height();
          // The first pass only records a baseline height.
          if(previousHeight==0){
            previousHeight = currentHeight;
            return;
          }
          if (previousHeight == currentHeight) return;
          // The offset is computed from the visible frame and the baseline height. With a
          // screenHeight of 2400 the threshold is 400, so an offset of 900 counts as a keyboard
          // and 120 does not; an offset exactly equal to the threshold matches neither branch and
          // changes nothing.
          int dh = AdaptiveOffsetCalculator.getInstance().computeOffset(getContext(),r,previousHeight);
          LinearLayout mainLayout = board.getBoardContainer();
          if(dh > (screenHeight  /6)){
            // After a keyboard is measured the listener detaches itself, so each registration
            // measures at most once.
            getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            previousHeight = currentHeight;
            keyboardHeight = dh;
            mainLayout = board.getBoardContainer();
            MarginLayoutParams clipMargin =
                (MarginLayoutParams) board.getBoardContainer().getLayoutParams();
            // Skips the layout pass when the lift already matches, as it does after an earlier
            // lift with the stored height.
            if(clipMargin.bottomMargin!=keyboardHeight){
              clipMargin.setMargins(0, 0, 0, keyboardHeight);
              mainLayout.setLayoutParams(clipMargin);
              requestLayout();
            }
            // Persisted so that later instances can lift the board before the keyboard appears.
            KeyValueStore.putInt("keyboard_height",keyboardHeight);
            keyState = false;
          }else if(dh < (screenHeight /6)){
            // Smaller changes become the new baseline, so the next comparison starts from the
            // current frame.
            previousHeight = currentHeight;
            keyboardShown = false;
          }
        }
      };
      getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
      getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }
  }


  public void hideKeyboard() {
    clearEditFocus();
  }


  /**
   * Removes and clears the listener so the view tree keeps no reference to it after detach, and a
   * later registerLayoutListener creates a fresh one.
   */
  @Override protected void onDetachedFromWindow() {
    if (globalLayoutListener != null) {
      getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
      globalLayoutListener = null;
    }
    super.onDetachedFromWindow();
  }
}
