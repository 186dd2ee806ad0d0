/*
 * Draws a row of stars for a score from 0 to starCount. Grey stars fill every slot, and the yellow
 * star bitmap is painted over them through a BitmapShader. init renders the yellow drawable into a
 * bitmap exactly starWidth by starHeight so that each drawn rectangle shows one whole star.
 * setRateScore rounds and clamps the score, notifies the listener and requests a redraw. onMeasure
 * sizes the view to the full row whatever the parent offers.
 */
package app.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gallafen.android.R;

import com.android.milliam.utils.DisplayUtils;

public class RatingView extends View {
    public Bitmap starBitmap;
    public int starWidth;
    public int starHeight;
    public int starSpacing;
    //满分，设置成4就是四星，5就是五星等等
    public int starCount = 5;
    public float score = 0;
    public Paint starPaint;
    public Drawable emptyStarDrawable;
    public boolean clickable = true;
    public StarChangeListener starChangeListener;

    public RatingView(Context context, int starWidth, int starHeight) {
        super(context, null, -1);
        this.init(context, starWidth, starHeight);
    }

    public final void init(Context context, int starWidth, int starHeight) {
        // Non-positive sizes fall back to 10dp.
        this.starWidth = starWidth <= 0 ? DisplayUtils.dpToPx(10.0f) : starWidth;
        this.starHeight = starHeight <= 0 ? DisplayUtils.dpToPx(10.0f) : starHeight;
        this.starSpacing = DisplayUtils.dpToPx(4.0f);
        this.starCount = 5;
        // These assignments run after the field initializers, so clickable ends false and
        // setClickable(false) is applied.
        this.clickable = false;

        this.emptyStarDrawable = ContextCompat.getDrawable(context, R.mipmap.pangu_ad_star_g);
        Drawable starDrawable = ContextCompat.getDrawable(context, R.mipmap.pangu_ad_star_y);
        if (starDrawable == null) {
            this.starBitmap = null;
        } else {
            this.starBitmap = Bitmap.createBitmap(this.starWidth, this.starHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.starBitmap);
            starDrawable.setBounds(0, 0, this.starWidth, this.starHeight);
            starDrawable.draw(canvas);
        }
        this.setClickable(this.clickable);
        this.starPaint = new Paint();
        this.starPaint.setAntiAlias(true);
        this.starPaint.setShader(new BitmapShader(this.starBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public float getScore() {
        return score;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (starBitmap == null || emptyStarDrawable == null) {
            return;
        }
        //draw empty stars
        for (int i = 0; i < starCount; i++) {
            // Slot i spans from i*(starWidth+starSpacing) for starWidth pixels; with width 30 and
            // spacing 12, slot 2 covers x 84 to 114.
            emptyStarDrawable.setBounds(starSpacing * i + starWidth * i, 0, starSpacing * i + starWidth * (i + 1), starHeight);
            emptyStarDrawable.draw(canvas);
        }

        // Trace for 3.5: the first rect, then the loop runs for i=1 and 2 (i < 2.5), then half a
        // star, giving 3.5. For 3.0 the loop also runs i=1 and 2, giving three full stars. A score
        // of exactly 1.0 takes the else branch and fills one full width.
        if (score > 1) {
            //draw filled stars
            canvas.drawRect(0, 0, starWidth, starHeight, starPaint);
            if (this.score - (int) this.score == 0f) {
                for (int i = 1; i < score; i++) {
                    // Translating moves the shader origin along with the rect, so every filled
                    // rect shows the star from its left edge.
                    canvas.translate(starSpacing + starWidth, 0);
                    canvas.drawRect(0, 0, starWidth, starHeight, starPaint);
                }
            } else {
                for (int i = 1; i < score - 1; i++) {
                    canvas.translate(starSpacing + starWidth, 0);
                    canvas.drawRect(0, 0, starWidth, starHeight, starPaint);
                }
                // last star is filled only by the fractional part, rounded to one decimal
                canvas.translate(starSpacing + starWidth, 0);
                // setRateScore already keeps tenths; rounding again absorbs float error, so a
                // fraction of 0.70000005 still gives 0.7 of a star.
                canvas.drawRect(0, 0, starWidth * (Math.round((score - (int) score) * 10) * 1f / 10), starHeight, starPaint);
            }
        } else {
            canvas.drawRect(0, 0, starWidth * score, starHeight, starPaint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super result is overwritten next, so the parent's constraints are ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With 5 stars 30px wide and 12px spacing this gives 150 + 48 = 198.
        int width = this.starWidth * this.starCount + this.starSpacing * (this.starCount - 1);
        setMeasuredDimension(width, starHeight);
    }


    public void setRateScore(float score) {
        // Rounds to tenths, then clamps to [0, starCount]: 3.46 becomes 3.5, -2 becomes 0 and 7
        // becomes 5. The listener gets the stored value on every call, even when it did not
        // change.
        this.score = Math.round(score * 10) * 1f / 10;
        this.score = Math.min(this.starCount * 1f, Math.max(0f, this.score));
        if (starChangeListener != null) {
            this.starChangeListener.onScoreChanged(this.score);
        }

        invalidate();
    }

    public interface StarChangeListener {
        void onScoreChanged(Float score);
    }

    public void setStarChangeListener(StarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }
}
