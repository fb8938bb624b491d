/*
 * An EditText that hands each delete keystroke to a registered listener instead of letting it edit
 * the text, and that turns off selection menus, long press and suggestions.
 * onCreateInputConnection wraps the framework's connection in DelKeyInputConnection. A request
 * from the input method to delete exactly one character before the cursor becomes a DEL down/up
 * pair through sendKeyEvent, where the DEL down is given to the listener and consumed. With no
 * listener set, every event and deletion falls through to normal editing.
 */
package com.cp99.tz01.lottery.widget.gridPassword.imebugfixer;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class ImeDelBugFixedEditText extends AppCompatEditText {

    /**
     * Null until setDelKeyEventListener is called; while it is null, DEL presses reach the wrapped
     * connection unchanged.
     */
    private ImeDelBugFixedEditText.DelKeyListener delKeyListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
        this.init();
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
        // Returning false from onCreateActionMode stops the selection action mode (the copy/paste
        // bar) from starting.
        this.setCustomSelectionActionModeCallback(new ImeDelBugFixedEditText.EmptyActionModeCallback());
        this.setLongClickable(false);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new ImeDelBugFixedEditText.DelKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setDelKeyEventListener(ImeDelBugFixedEditText.DelKeyListener listener) {
        this.delKeyListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    private class DelKeyInputConnection extends InputConnectionWrapper {
        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Action 0 is ACTION_DOWN and key code 67 is KEYCODE_DEL. Only the down event goes to
            // the listener, so one press calls onDelete once, and the matching up event passes on
            // to the wrapped connection.
            if (event.getAction() == 0 && event.getKeyCode() == 67) {
                if (ImeDelBugFixedEditText.this.delKeyListener != null) {
                    ImeDelBugFixedEditText.this.delKeyListener.onDelete();
                    return true;
                }
            }

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Input methods may delete with this call rather than with key events, so the
            // one-character-backward case is mapped onto sendKeyEvent to reach the listener too.
            // Because of &&, the up event is sent only if the down returned true. Other lengths,
            // such as (2, 0) or (0, 1), delete through the wrapped connection.
            return beforeLength == 1 && afterLength == 0 ?
                    this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                            this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)) :
                    super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface DelKeyListener {
        void onDelete();
    }

    private class EmptyActionModeCallback implements ActionMode.Callback {
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        public void onDestroyActionMode(ActionMode mode) {
        }
    }
}
