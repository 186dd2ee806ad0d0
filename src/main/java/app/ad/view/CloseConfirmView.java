/*
 * Builds a confirm-to-close card entirely in code. A gift header image sits on top, with a bold
 * title and a grey subtitle stacked under it, and a right-aligned row holds a text-only close
 * button and a filled continue button. Both constructors end in init, which creates every child
 * and keeps it in a public field. RelativeLayout rules chain each text and the button row below
 * the previous view by id. The card handles no clicks itself; callers attach behaviour through the
 * two listener setters.
 */
package app.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gallafen.android.R;

import com.android.milliam.utils.DisplayUtils;

public class CloseConfirmView extends RelativeLayout {
    public LinearLayoutCompat buttonBar;
    public AppCompatButton closeButton;
    public AppCompatButton continueButton;
    public Context context;
    public View backgroundView;
    public AppCompatImageView headerImage;
    public AppCompatTextView subtitleText;
    public AppCompatTextView titleText;

    /**
     * Delegates to the three-argument constructor, so inflating this view from XML also runs init.
     */
    public CloseConfirmView(@NonNull Context context2, @Nullable AttributeSet attributeSet) {
        this(context2, null, -1);
    }

    public CloseConfirmView(@NonNull Context context2, @Nullable AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        this.init(context2);
    }

    /**
     * Creates and adds every child in drawing order and fills the public fields. The listener
     * setters use closeButton and continueButton, which are non-null only once this has run.
     */
    public final void init(Context context2) {
        this.context = context2;
        // Fixed 240dp wide; the height wraps the content.
        this.setLayoutParams(new LayoutParams(DisplayUtils.dpToPx(240.0f), LayoutParams.WRAP_CONTENT));
        this.backgroundView = new View(this.context);
        this.backgroundView.setBackgroundResource(R.drawable.pangu_close_confirm_bg);
        LayoutParams backgroundParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Aligned to the bottom, and the 26dp top margin leaves the top strip free of this
        // background. It is added first, so it draws beneath every later view.
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        backgroundParams.setMargins(0, DisplayUtils.dpToPx(26.0f), 0, 0);
        this.addView(this.backgroundView, backgroundParams);
        this.headerImage = new AppCompatImageView(this.context);
        // The title's BELOW rule refers to this id, so changing or dropping it detaches the title
        // from the header.
        this.headerImage.setId(R.id.pangu_close_confirm_iv_top_header);
        this.headerImage.setBackgroundResource(R.mipmap.pangu_ad_gift_header);
        // The header has no position rule, so it sits at the top of the card. Because the
        // background starts 26dp down, the upper 26dp of this 78dp image stands above the
        // background and the lower 52dp overlaps it, drawn on top since it is added later.
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(78.0f));
        this.addView(this.headerImage, headerParams);
        this.titleText = new AppCompatTextView(this.context);
        // The subtitle's BELOW rule anchors to this id.
        this.titleText.setId(R.id.pangu_close_confirm_tv_content_1);
        this.titleText.setText(R.string.pangu_close_confirm_tip_1);
        // Colours use #AARRGGBB, and the leading ff makes each one fully opaque.
        this.titleText.setTextColor(Color.parseColor("#ff333333"));
        // In sp, so the text follows the user's font scale.
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        // Paint-level fake bold thickens the regular face, so no separate bold typeface is needed.
        this.titleText.getPaint().setFakeBoldText(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title sits under the header image.
        titleParams.addRule(RelativeLayout.BELOW, R.id.pangu_close_confirm_iv_top_header);
        // The 18dp left inset matches the subtitle's left margin and the button row's right
        // margin, giving equal side insets.
        titleParams.setMargins(DisplayUtils.dpToPx(18.0f), DisplayUtils.dpToPx(22.0f), 0, 0);
        this.addView(this.titleText, titleParams);
        this.subtitleText = new AppCompatTextView(this.context);
        // The button row's BELOW rule anchors to this id.
        this.subtitleText.setId(R.id.pangu_close_confirm_tv_content_2);
        this.subtitleText.setText(R.string.pangu_close_confirm_tip_2);
        this.subtitleText.setTextColor(Color.parseColor("#ff999999"));
        this.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        LayoutParams subtitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleParams.addRule(RelativeLayout.BELOW, R.id.pangu_close_confirm_tv_content_1);
        subtitleParams.setMargins(DisplayUtils.dpToPx(18.0f), DisplayUtils.dpToPx(16.0f), 0, 0);
        this.addView(this.subtitleText, subtitleParams);
        this.buttonBar = new LinearLayoutCompat(this.context);
        // Places the buttons side by side.
        this.buttonBar.setOrientation(LinearLayoutCompat.HORIZONTAL);
        LayoutParams buttonBarParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligned right and BELOW the subtitle, the buttons form the
        // bottom-right row, and its 24dp bottom margin sets the space under them.
        buttonBarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonBarParams.addRule(RelativeLayout.BELOW, R.id.pangu_close_confirm_tv_content_2);
        buttonBarParams.setMargins(0, DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(18.0f), DisplayUtils.dpToPx(24.0f));
        this.addView(this.buttonBar, buttonBarParams);
        this.closeButton = new AppCompatButton(this.context);
        // Caps each button at 128dp, so a long label cannot widen the row without bound, and END
        // ellipsizing marks where the text is cut.
        this.closeButton.setMaxWidth(DisplayUtils.dpToPx(128.0f));
        this.closeButton.setId(R.id.pangu_close_confirm_bt_close);
        this.closeButton.setGravity(Gravity.CENTER);
        this.closeButton.setText(R.string.pangu_close);
        this.closeButton.setTextColor(Color.parseColor("#ff75a7f9"));
        this.closeButton.setEllipsize(TextUtils.TruncateAt.END);
        // Clearing the default button drawable leaves close as plain coloured text, while continue
        // gets the pangu_close_confirm_btn_bg drawable instead.
        this.closeButton.setBackground(null);
        this.closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        // Only horizontal padding is set; vertical placement comes from Gravity.CENTER inside the
        // fixed 28dp height.
        this.closeButton.setPadding(DisplayUtils.dpToPx(8.0f), 0, DisplayUtils.dpToPx(8.0f), 0);
        // Only close carries a 12dp end margin, and that margin is the gap between the buttons;
        // continue is added second, so it is the rightmost.
        LinearLayoutCompat.LayoutParams closeButtonParams = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(28.0f));
        closeButtonParams.setMargins(0, 0, DisplayUtils.dpToPx(12.0f), 0);
        this.buttonBar.addView(this.closeButton, closeButtonParams);
        this.continueButton = new AppCompatButton(this.context);
        this.continueButton.setMaxWidth(DisplayUtils.dpToPx(128.0f));
        this.continueButton.setId(R.id.pangu_close_confirm_bt_continue);
        this.continueButton.setGravity(Gravity.CENTER);
        this.continueButton.setText(R.string.pangu_continue);
        this.continueButton.setTextColor(Color.parseColor("#ffffffff"));
        this.continueButton.setEllipsize(TextUtils.TruncateAt.END);
        this.continueButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        this.continueButton.setBackgroundResource(R.drawable.pangu_close_confirm_btn_bg);
        this.continueButton.setPadding(DisplayUtils.dpToPx(8.0f), 0, DisplayUtils.dpToPx(8.0f), 0);
        LinearLayoutCompat.LayoutParams continueButtonParams = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(28.0f));
        this.buttonBar.addView(this.continueButton, continueButtonParams);
    }

    /**
     * Each setter replaces the button's previous listener; passing null removes the handler.
     */
    public void setBtCloseListener(OnClickListener onClickListener) {
        this.closeButton.setOnClickListener(onClickListener);
    }

    public void setBtContinueListener(OnClickListener onClickListener) {
        this.continueButton.setOnClickListener(onClickListener);
    }

}
