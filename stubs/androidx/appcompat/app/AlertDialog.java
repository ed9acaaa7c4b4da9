/** Stand-in for appcompat's AlertDialog: its Builder hands on to android.app.AlertDialog.Builder. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {

    /** The builder's pending parameters; f is the message, applied in create(). */
    public static class Params {
        public CharSequence f;
    }

    public static class Builder {
        public final Params a = new Params();
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context, int themeResId) {
            builder = new android.app.AlertDialog.Builder(context, themeResId);
        }

        public Builder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        /** A null listener means the button just dismisses. */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        public android.app.AlertDialog create() {
            if (a.f != null) {
                builder.setMessage(a.f);
            }
            return builder.create();
        }
    }
}
