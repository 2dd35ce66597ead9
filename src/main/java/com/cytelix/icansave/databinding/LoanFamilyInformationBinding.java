/*
 * Binds the family information section of a loan form under a LinearLayoutCompat root. The section
 * has two LinearLayoutCompat containers and five TextInputEditText inputs. inflate loads
 * R.layout.loan_family_information and hands the view to bind, which resolves all seven ids in
 * turn before calling the private constructor. The binding keeps only view references. Reading the
 * entered text, and any parsing of it, happens through the public fields in calling code.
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
public final class LoanFamilyInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The body and header containers are bound like any other child. Both must exist in the layout
     * even if a caller never uses them, because bind treats every id as required.
     */
    @NonNull
    public final LinearLayoutCompat familyInfoBody;

    @NonNull
    public final LinearLayoutCompat familyInfoHeader;

    /**
     * Editable inputs. These fields expose only the views, so any text in them must be read and
     * converted by the caller.
     */
    @NonNull
    public final TextInputEditText noOfChildren;

    @NonNull
    public final TextInputEditText noOfDependants;

    @NonNull
    public final TextInputEditText noOfFamilyMembers;

    @NonNull
    public final TextInputEditText noOfSchoolingFamilyMembers;

    @NonNull
    public final TextInputEditText noOfWorkingFamilyMembers;

    /**
     * Stores the views in the order bind found them. The constructor is private, so no binding can
     * exist with a missing view.
     */
    private LoanFamilyInformationBinding(@NonNull LinearLayoutCompat rootView,
                                         @NonNull LinearLayoutCompat familyInfoBody,
                                         @NonNull LinearLayoutCompat familyInfoHeader,
                                         @NonNull TextInputEditText noOfChildren,
                                         @NonNull TextInputEditText noOfDependants,
                                         @NonNull TextInputEditText noOfFamilyMembers,
                                         @NonNull TextInputEditText noOfSchoolingFamilyMembers,
                                         @NonNull TextInputEditText noOfWorkingFamilyMembers) {
        this.rootView = rootView;
        this.familyInfoBody = familyInfoBody;
        this.familyInfoHeader = familyInfoHeader;
        this.noOfChildren = noOfChildren;
        this.noOfDependants = noOfDependants;
        this.noOfFamilyMembers = noOfFamilyMembers;
        this.noOfSchoolingFamilyMembers = noOfSchoolingFamilyMembers;
        this.noOfWorkingFamilyMembers = noOfWorkingFamilyMembers;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LoanFamilyInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. When it is false, parent may be null
     * and only affects how the root's layout parameters are resolved.
     */
    @NonNull
    public static LoanFamilyInformationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.loan_family_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoanFamilyInformationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error.
        int id;
        missingId:
        {
            // The containers are checked before the inputs. A layout missing both the body and an
            // input therefore reports family_info_body.
            id = R.id.family_info_body;
            LinearLayoutCompat familyInfoBody = ViewBindings.findChildViewById(rootView, id);
            if (familyInfoBody == null) {
                break missingId;
            }

            id = R.id.family_info_header;
            LinearLayoutCompat familyInfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (familyInfoHeader == null) {
                break missingId;
            }

            id = R.id.no_of_children;
            TextInputEditText noOfChildren = ViewBindings.findChildViewById(rootView, id);
            if (noOfChildren == null) {
                break missingId;
            }

            id = R.id.no_of_dependants;
            TextInputEditText noOfDependants = ViewBindings.findChildViewById(rootView, id);
            if (noOfDependants == null) {
                break missingId;
            }

            id = R.id.no_of_family_members;
            TextInputEditText noOfFamilyMembers = ViewBindings.findChildViewById(rootView, id);
            if (noOfFamilyMembers == null) {
                break missingId;
            }

            id = R.id.no_of_schooling_family_members;
            TextInputEditText noOfSchoolingFamilyMembers = ViewBindings.findChildViewById(rootView, id);
            if (noOfSchoolingFamilyMembers == null) {
                break missingId;
            }

            id = R.id.no_of_working_family_members;
            TextInputEditText noOfWorkingFamilyMembers = ViewBindings.findChildViewById(rootView, id);
            if (noOfWorkingFamilyMembers == null) {
                break missingId;
            }

            // Cast last: the root must be a LinearLayoutCompat, and this is checked only after all
            // seven children are found.
            return new LoanFamilyInformationBinding((LinearLayoutCompat) rootView, familyInfoBody,
                    familyInfoHeader, noOfChildren, noOfDependants, noOfFamilyMembers,
                    noOfSchoolingFamilyMembers, noOfWorkingFamilyMembers);
        }
        // Turns the int id into its full resource name for the message. For example, the message
        // ends in id/no_of_children when that input is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
