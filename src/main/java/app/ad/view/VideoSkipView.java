package app.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.milliam.utils.DisplayUtils;
import com.gallafen.android.R;

/**
 * Top-right control over the video: the seconds left while it plays, then a close label.
 */
public class VideoSkipView extends AppCompatTextView {

    public VideoSkipView(Context context) {
        super(context);
        // Meant for a RelativeLayout parent: 28 dp high and right-aligned, with 10 dp top and
        // right margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(28f));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, DisplayUtils.dpToPx(10f), DisplayUtils.dpToPx(10f), 0);
        setLayoutParams(params);
        setMinWidth(DisplayUtils.dpToPx(28f));
        setPadding(DisplayUtils.dpToPx(8f), 0, DisplayUtils.dpToPx(8f), 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        // Starts in the close state. A count shows only after setRemaining gets a positive value.
        setRemaining(0);
    }

    public void setRemaining(int seconds) {
        // Zero or negative seconds switch to the close background and label.
        if (seconds > 0) {
            setBackgroundResource(R.drawable.pangu_video_skip_bg);
            setText(String.valueOf(seconds));
        } else {
            setBackgroundResource(R.drawable.pangu_video_close_bg);
            setText(R.string.pangu_close);
        }
    }
}
