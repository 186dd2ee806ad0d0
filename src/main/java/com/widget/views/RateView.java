/*
 * An ImageView that spins its image endlessly about its center at constant speed, one full turn
 * per duration (1000 ms by default). The rotation starts at construction, restarts whenever the
 * view is made visible or attached again, and is cleared when it is hidden or detached.
 */
package com.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RateView extends ImageView
{

	private Animation rotateAnimation;
	private int duration = 1000;
	public RateView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAnimation();
	}
	private void initAnimation(){
		// Pivot values of 0.5 relative to self place the rotation center at the middle of the
		// view.
		rotateAnimation =
				new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
						0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setDuration(duration);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setFillAfter(true);
		startAnimation(rotateAnimation);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		//恢复动画
		setVisibility(getVisibility());
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		clearAnimation();
	}

	public void setDuration(int ms){
		duration=ms;
		// Changes the duration on the shared animation object without restarting it.
		rotateAnimation.setDuration(ms);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if(visibility == View.VISIBLE){
			// Clearing first leaves only one running animation.
			clearAnimation();//防重复添加
			startAnimation(rotateAnimation);//恢复
		}else{
			clearAnimation();
		}
	}
}
