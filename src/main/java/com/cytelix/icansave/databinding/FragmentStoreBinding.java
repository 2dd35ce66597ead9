/*
 * Binds the store layout's three required children under a FrameLayout root: a SwipeRefreshLayout,
 * a RecyclerView and a TabLayout. Both inflate overloads go through bind, which builds the binding
 * only once all three ids resolve and otherwise throws, naming the first missing id.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unused")
public final class FragmentStoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as SwipeRefreshLayout. The view with id progress_bar must be that class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout progressBar;

    @NonNull
    public final RecyclerView storeRv;

    @NonNull
    public final TabLayout tabLayout;

    private FragmentStoreBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout progressBar,
                                 @NonNull RecyclerView storeRv, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.storeRv = storeRv;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding manually keeps one path for both cases. Attaching
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error.
        int id;
        missingId:
        {
            id = R.id.progress_bar;
            SwipeRefreshLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.store_rv;
            RecyclerView storeRv = ViewBindings.findChildViewById(rootView, id);
            if (storeRv == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The FrameLayout cast runs after all three lookups, so a wrong root type only
            // surfaces when every id is present.
            return new FragmentStoreBinding((FrameLayout) rootView, progressBar, storeRv, tabLayout);
        }
        // Example: if store_rv is absent, progress_bar has already been found, id holds
        // R.id.store_rv, and the message ends with that id's entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
