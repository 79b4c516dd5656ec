/*
 * Binds the activity_main layout: it inflates the layout or takes an existing root, finds a
 * RecyclerView and four TextViews under its ScrollView root, and exposes them as final fields.
 * Every path into an instance goes through bind, so either all five children are present or
 * construction fails with an exception naming the missing id.
 */
package com.melnovia.proverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovia.proverb.R;

/**
 * The fields are public and final, and the root stays private behind getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final ScrollView rootView;
    public final RecyclerView rvAnswer;
    public final TextView tvNum;
    public final TextView tvQuestion;
    public final TextView txtXy;
    public final TextView txtZc;

    private ActivityMainBinding(ScrollView rootView, RecyclerView rvAnswer, TextView tvNum, TextView tvQuestion, TextView txtXy, TextView txtZc) {
        this.rootView = rootView;
        this.rvAnswer = rvAnswer;
        this.tvNum = tvNum;
        this.tvQuestion = tvQuestion;
        this.txtXy = txtXy;
        this.txtZc = txtZc;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so inflate returns the layout root itself; attaching is
     * done separately and needs a non-null parent whenever attachToParent is true.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // The lookups run in a fixed order: rv_answer, tv_num, tv_question, txt_xy, txt_zc. The
        // first null drops out of the nested ifs to the break with id still set to that view's id.
        // For example, if only txt_xy is absent, three lookups succeed, the fourth fails, and
        // txt_zc is never searched.
        missingId: {
            id = R.id.rv_answer;
            RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (rvAnswer != null) {
                id = R.id.tv_num;
                TextView tvNum = ViewBindings.findChildViewById(rootView, id);
                if (tvNum != null) {
                    id = R.id.tv_question;
                    TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
                    if (tvQuestion != null) {
                        id = R.id.txt_xy;
                        TextView txtXy = ViewBindings.findChildViewById(rootView, id);
                        if (txtXy != null) {
                            id = R.id.txt_zc;
                            TextView txtZc = ViewBindings.findChildViewById(rootView, id);
                            if (txtZc != null) {
                                // Reached only when all five lookups found a view; a root of any
                                // type other than ScrollView makes the cast throw.
                                return new ActivityMainBinding((ScrollView) rootView, rvAnswer, tvNum, tvQuestion, txtXy, txtZc);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The missing id is turned back into its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
