/*
 * Collects up to six digits in a private buffer and redraws boxes and dots from it. Digits arrive
 * either through the input-method connection or through hardware key events. Both paths go through
 * input and delete, which keep the length between zero and six and notify only when the buffer
 * really changes. notifyListener invalidates first, then reports the change, then the change with
 * its flag, then completion at six digits. A touch release or showKeyboard requests focus and
 * posts the soft-keyboard request.
 */
package com.android.wanlink.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.android.wanlink.R;
import com.android.wanlink.util.DensityUtils;

/**
 * Six-digit pay password input: six boxes in a row, a dot for each digit entered. Digits come from
 * the soft number keyboard (or hardware keys); a touch opens the keyboard again.
 */
public class PasswordView extends View {
    private static final int LENGTH = 6;

    /**
     * Holds only digits and never more than LENGTH of them. onDraw reads its length to decide how
     * many dots to draw.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * May be null, in which case notifyListener redraws but calls nothing.
     */
    private PasswordListener listener;

    /**
     * Called in this order on every typed or deleted digit; onPasswordComplete only once all six
     * digits are in.
     */
    public interface PasswordListener {
        void onPasswordChanged(String password);

        void onPasswordComplete(String password);

        void onPasswordChangedWithFlag(String password, boolean complete);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        // The stroke width also sets the half-stroke inset and the box size in onDraw.
        boxPaint.setStrokeWidth(DensityUtils.dp2px(1));
        boxPaint.setColor(getResources().getColor(R.color.line));
        dotPaint.setColor(getResources().getColor(R.color.black));
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the input without calling the listener.
     */
    public void clearPassword() {
        password.setLength(0);
        invalidate();
    }

    // 获取焦点并弹出数字键盘
    public void showKeyboard() {
        requestFocus();
        // Posted, so a view that was just made visible is attached and focused first.
        post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(PasswordView.this, 0);
                }
            }
        });
    }

    private void input(char c) {
        // A seventh digit or any non-digit character is dropped silently, with no callback.
        if (password.length() < LENGTH && c >= '0' && c <= '9') {
            password.append(c);
            notifyListener();
        }
    }

    private void delete() {
        // Deleting from an empty buffer changes nothing, so no callback fires.
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            notifyListener();
        }
    }

    private void notifyListener() {
        invalidate();
        String text = password.toString();
        // Recomputed on every change, so deleting the sixth digit and typing it again fires
        // onPasswordComplete a second time.
        boolean complete = text.length() == LENGTH;
        if (listener != null) {
            listener.onPasswordChanged(text);
            listener.onPasswordChangedWithFlag(text, complete);
            if (complete) {
                listener.onPasswordComplete(text);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showKeyboard();
        }
        // Consumes every touch so the gesture's ACTION_UP reaches this view. Returning false on
        // ACTION_DOWN would stop the later events from arriving.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so KEYCODE_7 minus KEYCODE_0 is 7, which
            // maps to '7'.
            input((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Marks the view as a text editor, so the input method manager treats it as a target for
        // the soft keyboard.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric, password-style keyboard. The no-extract flag keeps the fullscreen
        // extract editor away, so the boxes stay visible.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        // With fullEditor false the connection keeps no editable text of its own. Committed text
        // is fed into the buffer one character at a time.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // A multi-character commit, such as a paste, is split up. input drops non-digits
                // and anything past the sixth digit.
                for (int i = 0; i < text.length(); i++) {
                    input(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes one digit for each character the keyboard deletes before the cursor.
                // afterLength is not used, as no text follows the cursor.
                for (int i = 0; i < beforeLength; i++) {
                    delete();
                }
                return true;
            }
        };
    }

    /**
     * Square boxes: without an exact height the view is one sixth of its width tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a 600px width with an AT_MOST 400 height spec resolves to 100px tall.
        setMeasuredDimension(width, resolveSize(width / LENGTH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = boxPaint.getStrokeWidth() / 2;
        // The boxes share the width minus one stroke and start half a stroke in, so the outer
        // strokes are not clipped. For example, width 603 with a 3px stroke gives 100px boxes, the
        // first starting at 1.5 and the last ending at 601.5.
        float box = (getWidth() - boxPaint.getStrokeWidth()) / LENGTH;
        float height = getHeight() - boxPaint.getStrokeWidth();
        for (int i = 0; i < LENGTH; i++) {
            float left = half + i * box;
            canvas.drawRect(left, half, left + box, half + height, boxPaint);
            if (i < password.length()) {
                // The radius is an eighth of the smaller box side, so the dot fits in boxes that
                // are narrow or short.
                canvas.drawCircle(left + box / 2, half + height / 2, Math.min(box, height) / 8, dotPaint);
            }
        }
    }
}
