/*
 * Binds the monthly expenses section of a loan form under a LinearLayoutCompat root. The section
 * has ten TextInputEditText expense inputs and two LinearLayoutCompat containers. Both inflate
 * overloads end in bind, which requires all twelve ids and throws on the first one absent, so the
 * constructor never receives a null. The class holds only view references, and calling code reads
 * or converts the entered text.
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
public final class LoanMonthlyExpensesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Each expense input is exposed directly. The binding keeps no copy of its text, so a read
     * always reflects what is currently in the field.
     */
    @NonNull
    public final TextInputEditText communicationExpenses;

    @NonNull
    public final TextInputEditText educationExpenses;

    @NonNull
    public final TextInputEditText foodExpenses;

    @NonNull
    public final TextInputEditText fuelExpenses;

    @NonNull
    public final TextInputEditText healthExpenses;

    @NonNull
    public final TextInputEditText houseExpenses;

    /**
     * The containers share the lookup order with the inputs. They are checked between
     * house_expenses and other_expenses, not first.
     */
    @NonNull
    public final LinearLayoutCompat monthlyExpensesBody;

    @NonNull
    public final LinearLayoutCompat monthlyExpensesHeader;

    @NonNull
    public final TextInputEditText otherExpenses;

    @NonNull
    public final TextInputEditText otherLoansExpenses;

    @NonNull
    public final TextInputEditText transportationExpenses;

    @NonNull
    public final TextInputEditText utilityExpenses;

    /**
     * The parameter order matches bind's call and the field assignments, and a change in one must
     * be copied to the other. Adjacent parameters share types, so a swap would compile without
     * error and bind the wrong inputs.
     */
    private LoanMonthlyExpensesBinding(@NonNull LinearLayoutCompat rootView,
                                       @NonNull TextInputEditText communicationExpenses,
                                       @NonNull TextInputEditText educationExpenses,
                                       @NonNull TextInputEditText foodExpenses,
                                       @NonNull TextInputEditText fuelExpenses,
                                       @NonNull TextInputEditText healthExpenses,
                                       @NonNull TextInputEditText houseExpenses,
                                       @NonNull LinearLayoutCompat monthlyExpensesBody,
                                       @NonNull LinearLayoutCompat monthlyExpensesHeader,
                                       @NonNull TextInputEditText otherExpenses,
                                       @NonNull TextInputEditText otherLoansExpenses,
                                       @NonNull TextInputEditText transportationExpenses,
                                       @NonNull TextInputEditText utilityExpenses) {
        this.rootView = rootView;
        this.communicationExpenses = communicationExpenses;
        this.educationExpenses = educationExpenses;
        this.foodExpenses = foodExpenses;
        this.fuelExpenses = fuelExpenses;
        this.healthExpenses = healthExpenses;
        this.houseExpenses = houseExpenses;
        this.monthlyExpensesBody = monthlyExpensesBody;
        this.monthlyExpensesHeader = monthlyExpensesHeader;
        this.otherExpenses = otherExpenses;
        this.otherLoansExpenses = otherLoansExpenses;
        this.transportationExpenses = transportationExpenses;
        this.utilityExpenses = utilityExpenses;
    }

    /**
     * Returns the same root instance on every call. The narrowed return type spares callers a cast
     * to LinearLayoutCompat.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root stays detached and is inflated without a
     * parent's layout parameters.
     */
    @NonNull
    public static LoanMonthlyExpensesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoanMonthlyExpensesBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflation never attaches here. Attaching happens below only on request, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.loan_monthly_expenses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks twelve ids in a fixed order. The labelled block lets each failure skip the constructor
     * and reach the shared error path with id already set.
     */
    @NonNull
    public static LoanMonthlyExpensesBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error.
        int id;
        missingId:
        {
            id = R.id.communication_expenses;
            TextInputEditText communicationExpenses = ViewBindings.findChildViewById(rootView, id);
            if (communicationExpenses == null) {
                break missingId;
            }

            id = R.id.education_expenses;
            TextInputEditText educationExpenses = ViewBindings.findChildViewById(rootView, id);
            if (educationExpenses == null) {
                break missingId;
            }

            id = R.id.food_expenses;
            TextInputEditText foodExpenses = ViewBindings.findChildViewById(rootView, id);
            if (foodExpenses == null) {
                break missingId;
            }

            id = R.id.fuel_expenses;
            TextInputEditText fuelExpenses = ViewBindings.findChildViewById(rootView, id);
            if (fuelExpenses == null) {
                break missingId;
            }

            id = R.id.health_expenses;
            TextInputEditText healthExpenses = ViewBindings.findChildViewById(rootView, id);
            if (healthExpenses == null) {
                break missingId;
            }

            id = R.id.house_expenses;
            TextInputEditText houseExpenses = ViewBindings.findChildViewById(rootView, id);
            if (houseExpenses == null) {
                break missingId;
            }

            // First container checked. Reaching this point means all six inputs before it were
            // found.
            id = R.id.monthly_expenses_body;
            LinearLayoutCompat monthlyExpensesBody = ViewBindings.findChildViewById(rootView, id);
            if (monthlyExpensesBody == null) {
                break missingId;
            }

            id = R.id.monthly_expenses_header;
            LinearLayoutCompat monthlyExpensesHeader = ViewBindings.findChildViewById(rootView, id);
            if (monthlyExpensesHeader == null) {
                break missingId;
            }

            id = R.id.other_expenses;
            TextInputEditText otherExpenses = ViewBindings.findChildViewById(rootView, id);
            if (otherExpenses == null) {
                break missingId;
            }

            id = R.id.other_loans_expenses;
            TextInputEditText otherLoansExpenses = ViewBindings.findChildViewById(rootView, id);
            if (otherLoansExpenses == null) {
                break missingId;
            }

            id = R.id.transportation_expenses;
            TextInputEditText transportationExpenses = ViewBindings.findChildViewById(rootView, id);
            if (transportationExpenses == null) {
                break missingId;
            }

            id = R.id.utility_expenses;
            TextInputEditText utilityExpenses = ViewBindings.findChildViewById(rootView, id);
            if (utilityExpenses == null) {
                break missingId;
            }

            // Only path that returns. The cast requires a LinearLayoutCompat root and throws
            // ClassCastException otherwise.
            return new LoanMonthlyExpensesBinding((LinearLayoutCompat) rootView,
                    communicationExpenses, educationExpenses, foodExpenses, fuelExpenses,
                    healthExpenses, houseExpenses, monthlyExpensesBody, monthlyExpensesHeader,
                    otherExpenses, otherLoansExpenses, transportationExpenses, utilityExpenses);
        }
        // Example: with other_loans_expenses missing, id was last set to
        // R.id.other_loans_expenses, so that name is reported. This holds even if utility_expenses
        // is also missing, since utility_expenses is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
