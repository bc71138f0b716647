/*
 * Shows a full-screen dialog with a transparent background and one text field, prefilled from the
 * arguments that show builds. Each edit is reported to an optional OnEditChangle listener as a new
 * IMGText holding the typed string and the color passed in when the dialog opened. The dialog
 * closes when the confirm button is tapped or when the soft keyboard is hidden, and onViewCreated
 * forces the keyboard open so editing starts at once. Callers should go through show and then
 * setOnEditChangle, because nothing else fills the arguments that onViewCreated reads.
 */
package com.jh.albums.editsdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jh.albums.R;
import com.jh.albums.editsdk.core.IMGText;
import com.jh.albums.utils.EPSoftKeyBoardListener;

/**
 * [添加文本] DialogFragment
 */
public class TextEditorDialogFragment extends DialogFragment {

    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";
    public static final String TAG = TextEditorDialogFragment.class.getSimpleName();
    private EditText mAddTextEditText;
    private InputMethodManager mInputMethodManager;
    private int mColorCode;

    private OnEditChangle onEditChangle;

    /**
     * Packs the sticker's current text and color into the arguments so they survive re-creation of
     * the fragment, then shows it with the activity's support fragment manager under TAG; the
     * returned instance is where the caller attaches its listener.
     */
    public static TextEditorDialogFragment show(@NonNull FragmentActivity fragment, @NonNull IMGText inputText) {
        Bundle args = new Bundle();
        args.putString(TextEditorDialogFragment.EXTRA_INPUT_TEXT, inputText.getText());
        args.putInt(TextEditorDialogFragment.EXTRA_COLOR_CODE, inputText.getColor());

        TextEditorDialogFragment fragmentDialog = new TextEditorDialogFragment();
        fragmentDialog.setArguments(args);
        fragmentDialog.show(fragment.getSupportFragmentManager(), TAG);
        return fragmentDialog;
    }

    public void setOnEditChangle(OnEditChangle onEditChangle) {
        this.onEditChangle = onEditChangle;
    }

    public static TextEditorDialogFragment show(@NonNull FragmentActivity fragment) {
        // Opens an empty editor whose edits will be reported in white.
        return show(fragment, new IMGText("", Color.parseColor("#ffffff")));
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window exists by onStart, so it is sized here; MATCH_PARENT on both sides plus
            // the transparent drawable lets the layout cover the screen without the default dialog
            // frame.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hiding the keyboard in any way, for example with the back key, dismisses the dialog, so
        // the keyboard and the editor close together.
        EPSoftKeyBoardListener epSoftKeyBoardListener = new EPSoftKeyBoardListener(getActivity());
        epSoftKeyBoardListener.setListener(getActivity(), new EPSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                if (TextEditorDialogFragment.this != null) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAddTextEditText = (EditText) view.findViewById(R.id.add_text_edit_text);

        View mInputDelete = view.findViewById(R.id.image_input_delete);
        View button_input_sure = view.findViewById(R.id.btn_input_sure);
        mInputDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field still passes through the TextWatcher added below, so the
                // listener receives an IMGText with an empty string.
                mAddTextEditText.setText("");
            }
        });
        button_input_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (TextEditorDialogFragment.this != null) {
                    dismiss();
                }
            }
        });

        Bundle arguments = getArguments();
        String inputText = arguments.getString(EXTRA_INPUT_TEXT);
        // The initial text is set before the watcher is attached, so prefilling does not report a
        // change; the cursor then goes after the last character, e.g. index 5 for "hello".
        mAddTextEditText.setText(inputText);
        mAddTextEditText.setSelection(inputText.length());
        mAddTextEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEditChangle != null) {
                    onEditChangle.onEditChange(new IMGText(s.toString(), mColorCode));
                }
            }
        });
        // Read after the watcher is attached but before any user edit can arrive, so every
        // reported IMGText carries this color; nothing in the dialog changes it.
        mColorCode = arguments.getInt(EXTRA_COLOR_CODE);
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制自动显示键盘
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Called from afterTextChanged on each edit with a newly built IMGText, not the instance that
     * was passed to show.
     */
    public interface OnEditChangle {
        void onEditChange(IMGText imgtext);
    }
}
