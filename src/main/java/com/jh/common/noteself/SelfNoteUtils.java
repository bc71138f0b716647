package com.jh.common.noteself;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.common.login.ILoginService;

/**
 * The self-note (tag choice) step after a login: a user who has not been shown the tag screen yet
 * is shown it once; the screen marks the user through saveSp.
 */
public class SelfNoteUtils {
    private static final String SP_NAME = "self_note";
    private static final String NOTE_ACTIVITY = "com.jh.framework.selfnote.activity.SelfNoteActivity";

    public static void saveSp(Context context, String userId, int state) {
        // String.valueOf turns a null id into the key "null", which all such calls share.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(String.valueOf(userId), state).apply();
    }

    public static int getSp(Context context, String userId) {
        // Returns 0 when nothing was stored.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(String.valueOf(userId), 0);
    }

    /** Tells the caller whether the tag screen was opened (true) or the user had seen it (false). */
    public static void checkSelfNote(Context context, OnCheckNoteWork work) {
        // Only state 1 counts as seen; 0 or any other value shows the screen.
        boolean showNote = getSp(context, ILoginService.getIntance().getLastUserId()) != 1;
        if (showNote) {
            Intent intent = new Intent().setClassName(context.getPackageName(), NOTE_ACTIVITY).putExtra("type", 0);
            // Starting an activity from a context that is not an activity needs a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        // Told after the start, whether or not a screen was opened.
        if (work != null) {
            work.onState(showNote);
        }
    }
}
