/*
 * Turns an EditText into a search box where Enter runs a search, Back reports a back action, and a
 * separate delete button clears the text. initView must run first, because it installs the key
 * listener, the text watcher and the button's click handler, and it needs a non-null button.
 * mSearchContext remembers the last Enter search, so clearing the box afterwards triggers one more
 * search with an empty key. editState tracks whether the box has text and drives the delete
 * button's visibility.
 */
package com.jh.amapcomponent.supermap.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditSearchPublicView extends EditText{
    private OnEditSearchListener onSearch;
    private String mSearchContext;
    private int editState = 0;
    private View btnDeleteEdit;
    private Context context;

    public EditSearchPublicView(Context context) {
        super(context);
        this.context = context;
    }

    public EditSearchPublicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EditSearchPublicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void initView(View delBtn){
        btnDeleteEdit = delBtn;
        setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release only. Hiding the keyboard casts the context to Activity and
                // reads its focused view's window token, so the view must sit in an Activity that
                // has a focused view. Enter returns false, so the event still reaches the default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // 先隐藏键盘
                    ((InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    ((Activity) context)
                                            .getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    String context = getText().toString().trim();
                    mSearchContext = context;
                    goToSearch(true);
                }else if(keyCode == KeyEvent.KEYCODE_BACK
                        && (event.getAction() == KeyEvent.ACTION_UP)){
                    if(onSearch != null){
                        onSearch.onBack();
                    }
                    // Back is consumed on release so that onBack runs in place of the default
                    // handling; the press itself still returns false.
                    return true;
                }
                return false;
            }

        });
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){
                    setEditState(1);
                }else{
                    setEditState(0);
                    // Fires only after an Enter search has recorded a key. Clearing mSearchContext
                    // first makes this one notification with an empty key, not one per later edit.
                    if(!TextUtils.isEmpty(mSearchContext)){
                        mSearchContext = "";
                        goToSearch(false);
                    }
                }
            }
        });

        btnDeleteEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setText("");
            }
        });
    }

    public void setHintText(String string){
       setHint(string);
    }

    public String getTextString(){
        return getText().toString().trim();
    }

    public void setOnEditSearchListener(OnEditSearchListener l){
        this.onSearch = l;
    }

    /**
     * Visibility changes only when the state changes: 0 hides the delete button and 1 shows it.
     * Any other value is stored but leaves the button as it is.
     */
    public void setEditState(int state) {
        if (editState != state) {
            editState = state;
            if (editState == 0 && btnDeleteEdit != null) {
                btnDeleteEdit.setVisibility(GONE);
            }else if (editState == 1 && btnDeleteEdit != null) {
                btnDeleteEdit.setVisibility(VISIBLE);
            }
        }
    }

    public void goToSearch(boolean isKeyboard){
        if(null == onSearch){return;}
        // An Enter search with blank or whitespace-only text sends the fixed literal below instead
        // of an empty string. The cleared-text path passes the trimmed text, which is then empty.
        if(isKeyboard){
            if(!TextUtils.isEmpty(getTextString())){
                onSearch.onSearchTextChanded(getTextString());
            }else{
                onSearch.onSearchTextChanded("xx**XX");
            }
        }else{
            onSearch.onSearchTextChanded(getText().toString().trim());
        }
    }

    public interface OnEditSearchListener{
        public void onSearchTextChanded(String searchKey);
        public void onBack();
    }

    public void resetView(){
        // Clearing the text runs the watcher, which reports a cleared search if one was active.
        // The button is then hidden directly, even when editState was already 0.
        setText("");
        if(btnDeleteEdit != null) {
            btnDeleteEdit.setVisibility(GONE);
        }
    }
}
