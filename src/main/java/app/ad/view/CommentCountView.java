package app.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The number of comments under the rating, shortened to K or M.
 */
public class CommentCountView extends AppCompatTextView {

    public CommentCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
    }

    /**
     * One decimal with a point in any locale: 1500 shows 1.5K, 2300000 shows 2.3M, 999 stays 999,
     * and 999999 rounds to 1000.0K.
     */
    public void setComments(long count) {
        if (count >= 1000000) {
            setText(String.format(Locale.US, "%.1fM", count / 1000000f));
        } else if (count >= 1000) {
            setText(String.format(Locale.US, "%.1fK", count / 1000f));
        } else {
            setText(String.valueOf(count));
        }
    }
}
