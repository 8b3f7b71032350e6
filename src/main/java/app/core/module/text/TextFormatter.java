/*
 * A single-method hook for rendering message text; TextFormatterManager supplies the
 * implementation in use.
 */
package app.core.module.text;

import android.content.Context;
import android.text.SpannableString;

/**
 * Turns plain message text into what is shown (e.g. codes into images), at the given size.
 */
public interface TextFormatter {

    SpannableString format(Context context, String text, boolean large, int size);
}
