/*
 * Keeps one TextView, set once when the holder is constructed.
 */
package textviews;

import android.widget.TextView;

/** Holds a text view. */
public class ViewHolder {
    public final TextView textView;

    public ViewHolder(TextView textView) {
        this.textView = textView;
    }
}
