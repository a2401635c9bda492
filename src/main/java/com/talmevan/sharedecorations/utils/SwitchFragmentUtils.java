package com.talmevan.sharedecorations.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talmevan.sharedecorations.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one fragment at a time in the host's R.id.fragments container. A fragment is added the
 * first time it is shown and afterwards only shown or hidden, so it keeps its view and state and
 * gets onHiddenChanged.
 */
public class SwitchFragmentUtils {

    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Fragments this helper has added, in order. Kept here because a commit runs later, so
     * isAdded() is still false right after the first switch.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public SwitchFragmentUtils(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shows target and hides the fragment shown before.
     */
    public void swithFragment(Fragment target) {
        swithFragment(target, null);
    }

    /**
     * Shows target with "type" in its arguments (read by the list fragments through
     * getArguments().getString("type")), and hides the fragment shown before.
     */
    public void swithFragment(Fragment target, String type) {
        if (type != null) {
            // The type is written before the transaction, so the fragment finds it when it is
            // created or shown.
            putType(target, type);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only fragments added through this helper are hidden; fragments added any other way stay
        // as they are.
        for (Fragment fragment : fragments) {
            if (fragment != target) {
                transaction.hide(fragment);
            }
        }
        // isAdded() catches a fragment already in the manager that this helper did not add. Adding
        // it again would throw IllegalStateException.
        if (fragments.contains(target) || target.isAdded()) {
            transaction.show(target);
        } else {
            // The fragment is recorded before the commit runs, so a quick second switch shows it
            // instead of adding it twice.
            fragments.add(target);
            transaction.add(R.id.fragments, target);
        }
        // This does not throw after onSaveInstanceState, but such a switch can be lost if the
        // state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The arguments bundle can only be set before the fragment is added; after that the existing
     * bundle is updated in place.
     */
    private void putType(Fragment target, String type) {
        Bundle arguments = target.getArguments();
        if (arguments != null) {
            arguments.putString("type", type);
        } else if (!target.isAdded() && !fragments.contains(target)) {
            arguments = new Bundle();
            arguments.putString("type", type);
            target.setArguments(arguments);
        }
        // A fragment that was added without arguments keeps none: none of those reads "type".
    }
}
