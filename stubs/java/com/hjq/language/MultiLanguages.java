// Stand-in for the MultiLanguages library (not served by any registry here): only the members this app calls.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public final class MultiLanguages {
    /** The app never sets its own language, so there is nothing to apply: contexts keep the system locale. */
    public static void init(Application app) {
    }

    public static Context attach(Context context) {
        return context;
    }

    public static Locale getAppLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static Locale getSystemLanguage(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
