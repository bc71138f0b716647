package com.jh.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.jh.app.util.BaseTask;
import com.jh.app.util.BaseToastV;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.dialog.DialogProcessor;
import com.jh.dialog.IDialog;

/**
 * Base of the skinned screens: the loading and message dialogs (IDialog), background tasks
 * (excuteTask; executeExclude runs a task only if one of its kind is not already running) and
 * applySkin, which a screen overrides to restyle itself; short messages (showToast).
 */
public class JHBaseSkinActivity extends JHBaseFragmentActivity implements IDialog {
    /**
     * Set in onCreate. The loading and dialog methods below use it without a null check, so they
     * must not run before onCreate.
     */
    private DialogProcessor dialogProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate. A dialog asked for during super.onCreate meets a null
        // processor, which onCreateDialog allows for.
        dialogProcessor = new DialogProcessor(this);
    }

    /** Whether this is the settings screen, which keeps the default theme. */
    protected boolean isSetting() {
        // False here; only the settings screen overrides it to true.
        return false;
    }

    public void applySkin() {
    }

    public void excuteTask(BaseTask task) {
        ConcurrenceExcutor.getInstance().addTask(task);
    }

    public void executeExclude(BaseTask task) {
        ConcurrenceExcutor.getInstance().executeTaskIfNotExist(task);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Falls back to the platform when the processor has no dialog for this id, or does not
        // exist yet.
        Dialog dialog = dialogProcessor == null ? null : dialogProcessor.onCreateDialog(id, args);
        return dialog != null ? dialog : super.onCreateDialog(id, args);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        // The platform prepares the dialog first, then the processor adjusts it.
        super.onPrepareDialog(id, dialog, args);
        if (dialogProcessor != null) {
            dialogProcessor.onPrepareDialog(id, dialog, args);
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the screen still exists.
        if (dialogProcessor != null) {
            dialogProcessor.destory();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        dialogProcessor.showLoading();
    }

    @Override
    public void showLoading(int stringId) {
        dialogProcessor.showLoading(stringId);
    }

    @Override
    public void showLoading(String text) {
        dialogProcessor.showLoading(text);
    }

    @Override
    public void showLoading(String text, boolean cancel) {
        dialogProcessor.showLoading(text, cancel);
    }

    @Override
    public void showLoading(String text, String title) {
        dialogProcessor.showLoading(text, title);
    }

    @Override
    public void showLoading(String text, String title, boolean cancel) {
        dialogProcessor.showLoading(text, title, cancel);
    }

    @Override
    public void hideLoading() {
        dialogProcessor.hideLoading();
    }

    public void showToast(String text) {
        BaseToastV.getInstance(this).showToastShort(text);
    }

    /**
     * The id must be a string resource; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public void showToast(int stringId) {
        showToast(getString(stringId));
    }

    @Override
    public void showDialog(int dialogId, String title, String message, DialogInterface.OnClickListener onSure) {
        dialogProcessor.showDialog(dialogId, title, message, onSure);
    }

    @Override
    public void dismissDialog1(int id) {
        dialogProcessor.dismissDialog1(id);
    }
}
