/*
 * Stand-in for the install-attribution SDK's entry (OpenInstall, called through its minified
 * names; not served by the registry): init n(..) and the install query d(..), which reports no
 * install data.
 */
package e.i.a;

import android.content.Context;

import e.i.a.e.b_2;

public class c_2 {

    public static void n(Context context) {
    }

    public static void d(b_2 listener) {
        listener.a(null, null);
    }
}
