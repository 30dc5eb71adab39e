/*
 * Replaces the system keyboard for chosen fields with a KeyboardView kept in the activity's view
 * tree. All state lives on that view, its visibility and its target field, so any number of
 * CustomKeyboard objects for one activity act on the same keyboard. Only the object that first
 * created the view receives its key events. registerEditText must run before a field can open it,
 * and onKey relies on showCustomKeyboard having set the target field.
 */
package com.lwsipl.coollauncher.customkeyboard;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lwsipl.coollauncher.R;

import app.callback.LauncherPreferences;

/**
 * The launcher's own keyboard. One keyboard view per activity sits hidden at the bottom of the
 * activity's content; a registered field shows it when it takes focus or is tapped, its keys type
 * into that field, delete removes the character before the cursor and done hides it.
 */
public class CustomKeyboard implements KeyboardView.OnKeyboardActionListener {

    public final Activity activity;
    public final Context context;
    public final int xmlLayout;

    public CustomKeyboard(Activity activity, Context context, int xmlLayout) {
        this.activity = activity;
        this.context = context;
        this.xmlLayout = xmlLayout;
    }

    /** The activity's keyboard view, made hidden in the stored keyboard style the first time. */
    public CustomKeyboardView1 getKeyboardView() {
        // Looked up on every call rather than cached, so a view removed by
        // KeyboardFactoryUpdateThemeColor is rebuilt here in the current stored style.
        CustomKeyboardView1 view = activity.findViewById(R.id.custom_keyboard_view);
        if (view == null) {
            view = KeyboardFactory.createView(context, LauncherPreferences.INSTANCE.getKeyboardNumber());
            view.setId(R.id.custom_keyboard_view);
            view.setKeyboard(new Keyboard(context, xmlLayout));
            view.setOnKeyboardActionListener(this);
            view.setVisibility(View.GONE);
            view.setEnabled(false);
            // The view is added to the activity's content root with FrameLayout params, and BOTTOM
            // keeps it at the lower edge over the content.
            view.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        }
        return view;
    }

    public void registerEditText(final EditText editText) {
        // Stops the system keyboard from opening when the field gains focus.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showCustomKeyboard(editText);
                } else {
                    hideCustomKeyboard();
                }
            }
        });
        // Needed besides the focus listener, because tapping a field that already has focus fires
        // no focus change, for example after done has hidden the keyboard.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomKeyboard(editText);
            }
        });
    }

    public void showCustomKeyboard(EditText editText) {
        CustomKeyboardView1 view = getKeyboardView();
        // The last field shown wins, and keys go to it until another field shows the keyboard.
        view.editText = editText;
        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void hideCustomKeyboard() {
        CustomKeyboardView1 view = getKeyboardView();
        view.setVisibility(View.GONE);
        view.setEnabled(false);
    }

    public boolean isCustomKeyboardVisible() {
        return getKeyboardView().getVisibility() == View.VISIBLE;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        EditText editText = getKeyboardView().editText;
        Editable editable = editText.getText();
        // No cursor yet (-1) types at the end.
        int start = editText.getSelectionStart() < 0 ? editable.length() : editText.getSelectionStart();
        // Example with "abc" and the cursor at 3: delete gives "ab", and code 120 inserts (char)
        // 120, "x", giving "abcx". Delete with the cursor at 0 does nothing.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hideCustomKeyboard();
        } else {
            // Every other code becomes one char, inserted at the selection start.
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }

    /**
     * The remaining listener callbacks are empty, so keys act only through onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
