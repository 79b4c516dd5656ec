/*
 * Binds the activity_web_view layout. A WebView and two TextViews are looked up under a
 * LinearLayout root, and the result is exposed as final fields. Inflation and binding are split:
 * inflate builds the view tree, and bind checks that every required child exists or throws with
 * the missing id.
 */
package com.melnovia.proverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovia.proverb.R;

/**
 * mWebView keeps the id's own spelling as its field name; the other fields follow the layout ids.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final WebView mWebView;
    public final TextView tvCancel;
    public final TextView tvTitle;

    private ActivityWebViewBinding(LinearLayout rootView, WebView mWebView, TextView tvCancel, TextView tvTitle) {
        this.rootView = rootView;
        this.mWebView = mWebView;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout root is returned rather than parent because attachToRoot is false; with
     * attachToParent true, a null parent would fail at addView.
     */
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(View rootView) {
        int id;
        // Three lookups run in order: mWebView, tv_cancel, tv_title. A null result skips the rest
        // and leaves id at the failing one. For example, if tv_cancel is absent, id stays at
        // R.id.tv_cancel and tv_title is never searched.
        missingId: {
            id = R.id.mWebView;
            WebView mWebView = ViewBindings.findChildViewById(rootView, id);
            if (mWebView != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                if (tvCancel != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new ActivityWebViewBinding((LinearLayout) rootView, mWebView, tvCancel, tvTitle);
                    }
                }
            }
            break missingId;
        }
        // The stored id becomes a resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
