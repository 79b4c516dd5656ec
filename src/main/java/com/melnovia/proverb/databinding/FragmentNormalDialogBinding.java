/*
 * Binds the fragment_normal_dialog layout: three Buttons and two TextViews under a
 * ConstraintLayout root become final fields. Both inflate overloads inflate without attaching and
 * pass the root to bind. bind searches for each child in a fixed order and creates the binding
 * only when all five exist. Any absent child ends in a NullPointerException carrying that child's
 * resource name.
 */
package com.melnovia.proverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovia.proverb.R;

/**
 * Callers reach the dialog's title, content and three buttons through these fields, and the root
 * through getRoot.
 */
public final class FragmentNormalDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnMain;
    public final Button btnSecond;
    public final Button btnThird;
    public final TextView tvDlgContent;
    public final TextView tvDlgTitle;

    private FragmentNormalDialogBinding(ConstraintLayout rootView, Button btnMain, Button btnSecond, Button btnThird, TextView tvDlgContent, TextView tvDlgTitle) {
        this.rootView = rootView;
        this.btnMain = btnMain;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.tvDlgContent = tvDlgContent;
        this.tvDlgTitle = tvDlgTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNormalDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is asked not to attach, so the returned view is the dialog layout's root.
     * Adding it to parent happens only when attachToParent is true, and then parent must be
     * non-null.
     */
    public static FragmentNormalDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_normal_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNormalDialogBinding bind(View rootView) {
        int id;
        // The order is btn_main, btn_second, btn_third, tv_dlg_content, tv_dlg_title. id is set
        // just before each search, so a failure exits with id pointing at the missing view. For
        // example, if btn_third is absent, the two earlier buttons are found, the third lookup
        // returns null, and the two TextViews are skipped.
        missingId: {
            id = R.id.btn_main;
            Button btnMain = ViewBindings.findChildViewById(rootView, id);
            if (btnMain != null) {
                id = R.id.btn_second;
                Button btnSecond = ViewBindings.findChildViewById(rootView, id);
                if (btnSecond != null) {
                    id = R.id.btn_third;
                    Button btnThird = ViewBindings.findChildViewById(rootView, id);
                    if (btnThird != null) {
                        id = R.id.tv_dlg_content;
                        TextView tvDlgContent = ViewBindings.findChildViewById(rootView, id);
                        if (tvDlgContent != null) {
                            id = R.id.tv_dlg_title;
                            TextView tvDlgTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvDlgTitle != null) {
                                // All five views are non-null here. The root has to be a
                                // ConstraintLayout or the cast throws.
                                return new FragmentNormalDialogBinding((ConstraintLayout) rootView, btnMain, btnSecond, btnThird, tvDlgContent, tvDlgTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The failing id is converted back to its resource name so the exception message names the
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
