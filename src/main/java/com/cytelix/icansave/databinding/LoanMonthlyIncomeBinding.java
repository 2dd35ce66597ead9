/*
 * Binds the monthly income section of a loan form under a LinearLayoutCompat root. The section has
 * four TextInputEditText inputs and two LinearLayoutCompat containers. inflate passes the new view
 * to bind, which resolves the six ids in a fixed order. bind either returns a binding with every
 * field set or throws, naming the first missing id.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("unused")
public final class LoanMonthlyIncomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The income inputs are exposed as views only, and callers read and convert any entered text.
     */
    @NonNull
    public final TextInputEditText childrenIncome;

    @NonNull
    public final TextInputEditText memberIncome;

    @NonNull
    public final TextInputEditText monthlyIncome;

    /**
     * The body and header containers are required just like the inputs, so removing either from
     * the layout makes bind throw.
     */
    @NonNull
    public final LinearLayoutCompat monthlyIncomeBody;

    @NonNull
    public final LinearLayoutCompat monthlyIncomeHeader;

    @NonNull
    public final TextInputEditText otherSources;

    /**
     * Private: bind is the only creator, so each field is set once to a found view and never
     * reassigned.
     */
    private LoanMonthlyIncomeBinding(@NonNull LinearLayoutCompat rootView,
                                     @NonNull TextInputEditText childrenIncome,
                                     @NonNull TextInputEditText memberIncome,
                                     @NonNull TextInputEditText monthlyIncome,
                                     @NonNull LinearLayoutCompat monthlyIncomeBody,
                                     @NonNull LinearLayoutCompat monthlyIncomeHeader,
                                     @NonNull TextInputEditText otherSources) {
        this.rootView = rootView;
        this.childrenIncome = childrenIncome;
        this.memberIncome = memberIncome;
        this.monthlyIncome = monthlyIncome;
        this.monthlyIncomeBody = monthlyIncomeBody;
        this.monthlyIncomeHeader = monthlyIncomeHeader;
        this.otherSources = otherSources;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LoanMonthlyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoanMonthlyIncomeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // When given, parent only supplies layout parameters during inflation. If attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.loan_monthly_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoanMonthlyIncomeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error.
        int id;
        missingId:
        {
            // children_income is checked first, so it is the id reported whenever it is absent,
            // whatever else is missing.
            id = R.id.children_income;
            TextInputEditText childrenIncome = ViewBindings.findChildViewById(rootView, id);
            if (childrenIncome == null) {
                break missingId;
            }

            id = R.id.member_income;
            TextInputEditText memberIncome = ViewBindings.findChildViewById(rootView, id);
            if (memberIncome == null) {
                break missingId;
            }

            id = R.id.monthly_income;
            TextInputEditText monthlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (monthlyIncome == null) {
                break missingId;
            }

            id = R.id.monthly_income_body;
            LinearLayoutCompat monthlyIncomeBody = ViewBindings.findChildViewById(rootView, id);
            if (monthlyIncomeBody == null) {
                break missingId;
            }

            id = R.id.monthly_income_header;
            LinearLayoutCompat monthlyIncomeHeader = ViewBindings.findChildViewById(rootView, id);
            if (monthlyIncomeHeader == null) {
                break missingId;
            }

            id = R.id.other_sources;
            TextInputEditText otherSources = ViewBindings.findChildViewById(rootView, id);
            if (otherSources == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root cast is the last check.
            return new LoanMonthlyIncomeBinding((LinearLayoutCompat) rootView, childrenIncome,
                    memberIncome, monthlyIncome, monthlyIncomeBody, monthlyIncomeHeader,
                    otherSources);
        }
        // getResourceName gives the package-qualified name. For instance, the message ends in
        // id/other_sources when only that input is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
