/*
 * A modal loading dialog that inflates one layout holding a progress view and a tip text, then
 * spins the progress view with an endlessly repeating rotation animator. Showing the dialog starts
 * the animator and installs two listeners: cancelling cancels network requests tagged with the
 * hosting activity's simple class name, and dismissing stops the spin. After a dismiss the
 * animator is gone, so the next show() rebuilds the layout and animator through initCircle().
 */
package com.zenlenix.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlenix.R;
import com.zenlenix.network.OkGoUtil;

/**
 * 显示提示圈圈的界面
 */
public class LoadingDialog extends Dialog {
    public static final int STYLE_TYPE_CIRCLE = 1;
    public static final int STYLE_TYPE_LOGO = 0;

    private ValueAnimator mAnimator;
    ImageView ivPic;
    ProgressBar mProgressBar;
    TextView tvTitle;
    private View mView;
    private Activity activity;
    /**
     * Only STYLE_TYPE_LOGO lets setTitle change the tip text; both styles use the same layout.
     */
    private int mStyleType;

    public LoadingDialog(Activity context) {
        this(context, STYLE_TYPE_LOGO);
    }

    public LoadingDialog(Activity context, int styleType) {
        this(context, styleType, R.style.dialog);
    }

    public LoadingDialog(Activity context, int styleType, int themeResId) {
        super(context, themeResId);
        this.activity = context;
        this.mStyleType = styleType;
        initCircle();
    }

    /**
     * 加载圆圈布局，并创建让进度圈无限旋转的动画
     */
    private void initCircle() {
        mView = LayoutInflater.from(activity).inflate(R.layout.layout_loading_dialog_circle, null);
        setContentView(mView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final View progressBar = mView.findViewById(R.id.progress_bar);
        tvTitle = mView.findViewById(R.id.txt_tips);
        // Going from 0 to 360 degrees over 800 ms with a linear interpolator gives one full turn
        // every 0.8 s at constant speed, and restarting at 0 looks the same as 360, so the repeat
        // shows no jump.
        mAnimator = ValueAnimator.ofFloat(0.0F, 360.0F);
        mAnimator.setDuration(800L);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rotation = (Float) animation.getAnimatedValue();
                progressBar.setRotation(rotation);
            }
        });
    }

    public void setTitle(String strText) {
        // With STYLE_TYPE_CIRCLE, title calls are ignored and the layout's own tip text stays.
        if (mStyleType != STYLE_TYPE_LOGO) {
            return;
        }
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(strText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog no longer close it, but the back key can still cancel it,
        // which triggers the request cancel in show().
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // For example, a dialog shown from MainActivity cancels requests tagged
                // "MainActivity", so requests must use that same tag to be stopped.
                OkGoUtil.getInstance().cancelTag(activity.getClass().getSimpleName());
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mAnimator != null && mAnimator.isRunning()) {
                    mAnimator.cancel();
                }
            }
        });
        // dismiss() nulls the animator, so a reshow re-inflates the layout and builds a new
        // animator here.
        if (mAnimator == null) {
            initCircle();
        }
        mAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Listeners are removed first so the cancel and end calls below cannot rotate the view
        // again.
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
        }
        if (mAnimator != null && mAnimator.isStarted()) {
            mAnimator.cancel();
            mAnimator.end();
        }
        // A null animator makes the next show() rebuild everything, and clearing both listeners
        // drops their references to the activity.
        mAnimator = null;
        setOnCancelListener(null);
        setOnDismissListener(null);
    }
}
