/*
 * Binds the activity_splash layout, whose RelativeLayout root holds eight required children: three
 * ImageViews, a CheckBox, a LinearLayout, a FrameLayout and two TextViews. Both inflate overloads
 * inflate without attaching and then hand the root to bind. bind looks up each child by id and
 * returns an instance only when all eight exist. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first child it could not find.
 */
package com.melnovia.proverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovia.proverb.R;

/**
 * Holds direct references to the splash views, so callers avoid repeated findViewById calls;
 * nothing in the class changes them after construction.
 */
public final class ActivitySplashBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView appLogo;
    public final CheckBox cbAgree;
    public final ImageView imgLogin;
    public final LinearLayout lnlLogin;
    public final FrameLayout splashContainer;
    public final ImageView splashHolder;
    public final TextView txtXy;
    public final TextView txtZc;

    private ActivitySplashBinding(RelativeLayout rootView, ImageView appLogo, CheckBox cbAgree, ImageView imgLogin, LinearLayout lnlLogin, FrameLayout splashContainer, ImageView splashHolder, TextView txtXy, TextView txtZc) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.cbAgree = cbAgree;
        this.imgLogin = imgLogin;
        this.lnlLogin = lnlLogin;
        this.splashContainer = splashContainer;
        this.splashHolder = splashHolder;
        this.txtXy = txtXy;
        this.txtZc = txtZc;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller decides where the returned root
     * goes.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches by itself, so its return value is always the layout root. Only
     * when attachToParent is set is that root added to parent, which then must not be null.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        // Each step stores the id it is about to search for before calling findChildViewById,
        // which returns null when no child has that id. Falling through any failed check reaches
        // the break with id naming that child. For example, if splash_holder is missing, app_logo
        // through splash_container are found (five lookups), the sixth returns null, and txt_xy
        // and txt_zc are not searched.
        missingId: {
            id = R.id.app_logo;
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo != null) {
                id = R.id.cb_agree;
                CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
                if (cbAgree != null) {
                    id = R.id.img_login;
                    ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
                    if (imgLogin != null) {
                        id = R.id.lnl_login;
                        LinearLayout lnlLogin = ViewBindings.findChildViewById(rootView, id);
                        if (lnlLogin != null) {
                            id = R.id.splash_container;
                            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
                            if (splashContainer != null) {
                                id = R.id.splash_holder;
                                ImageView splashHolder = ViewBindings.findChildViewById(rootView, id);
                                if (splashHolder != null) {
                                    id = R.id.txt_xy;
                                    TextView txtXy = ViewBindings.findChildViewById(rootView, id);
                                    if (txtXy != null) {
                                        id = R.id.txt_zc;
                                        TextView txtZc = ViewBindings.findChildViewById(rootView, id);
                                        if (txtZc != null) {
                                            // Only the innermost branch builds the binding, after
                                            // all eight views are non-null. The root must really
                                            // be a RelativeLayout or the cast fails.
                                            return new ActivitySplashBinding((RelativeLayout) rootView, appLogo, cbAgree, imgLogin, lnlLogin, splashContainer, splashHolder, txtXy, txtZc);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // This runs only after the break. getResourceName maps the stored id back to a name such
        // as one ending in id/splash_holder for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
