package j.g.f.c.c.b1;

import android.content.Context;

/** Holds the app context, set by the Application at start. */
public final class i_2 {
    public static Context j_3;
}
