package com.tellerel.kers.toast;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the app's messages; a text toast carries no custom style or icon on current Android. */
public final class StyledToast {
    private StyledToast() {
    }

    public static Toast success(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast info(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }
}
