/*
 * Binds the views of the profile layout to typed final fields, so callers reach them without
 * looking up ids. Both inflate overloads load R.layout.fragment_profile and pass the new view to
 * bind. bind looks up twenty-one required children, nineteen TextViews and two MaterialButtons,
 * and calls the private constructor only after finding all of them. As a result the binding either
 * holds every view or is never created, because a missing id ends in an exception rather than a
 * null field. The root must be a CoordinatorLayout, and getRoot returns it without a cast.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unused")
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view that bind received, cast
     * to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public view field is final and non-null. bind reaches the constructor only after every
     * lookup has succeeded, so callers can use these fields without null checks.
     */
    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView barangay;

    @NonNull
    public final TextView cityOrMunicipality;

    @NonNull
    public final TextView civilStatus;

    @NonNull
    public final TextView companyAddress;

    @NonNull
    public final TextView companyContact;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView dob;

    /**
     * One of the two MaterialButton fields. bind assigns its lookup to a MaterialButton local, so
     * the layout view with this id must be that class, or bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButton editBtn;

    @NonNull
    public final TextView emailAddress;

    @NonNull
    public final TextView facebookUrl;

    @NonNull
    public final TextView gender;

    @NonNull
    public final TextView holderName;

    @NonNull
    public final TextView idNumber;

    @NonNull
    public final TextView idType;

    @NonNull
    public final MaterialButton logoutBtn;

    @NonNull
    public final TextView occupation;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView province;

    @NonNull
    public final TextView zipcode;

    /**
     * Private, so instances come only from bind. The parameters follow the order of bind's lookups
     * and are stored unchanged. Several neighbouring parameters share the TextView type, so
     * reordering them here without changing bind's call would still compile but bind the wrong
     * views.
     */
    private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView accountNumber,
                                   @NonNull TextView address, @NonNull TextView barangay,
                                   @NonNull TextView cityOrMunicipality, @NonNull TextView civilStatus,
                                   @NonNull TextView companyAddress, @NonNull TextView companyContact,
                                   @NonNull TextView companyName, @NonNull TextView dob,
                                   @NonNull MaterialButton editBtn, @NonNull TextView emailAddress,
                                   @NonNull TextView facebookUrl, @NonNull TextView gender,
                                   @NonNull TextView holderName, @NonNull TextView idNumber,
                                   @NonNull TextView idType, @NonNull MaterialButton logoutBtn,
                                   @NonNull TextView occupation, @NonNull TextView phoneNumber,
                                   @NonNull TextView province, @NonNull TextView zipcode) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.address = address;
        this.barangay = barangay;
        this.cityOrMunicipality = cityOrMunicipality;
        this.civilStatus = civilStatus;
        this.companyAddress = companyAddress;
        this.companyContact = companyContact;
        this.companyName = companyName;
        this.dob = dob;
        this.editBtn = editBtn;
        this.emailAddress = emailAddress;
        this.facebookUrl = facebookUrl;
        this.gender = gender;
        this.holderName = holderName;
        this.idNumber = idNumber;
        this.idType = idType;
        this.logoutBtn = logoutBtn;
        this.occupation = occupation;
        this.phoneNumber = phoneNumber;
        this.province = province;
        this.zipcode = zipcode;
    }

    /**
     * Narrows the View return type of ViewBinding to CoordinatorLayout. It returns the same root
     * instance on every call, so callers can attach it or return it as screen content without a
     * cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout parameters are not
     * resolved against any container, and the view stays detached.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true, addView
     * is called on parent directly.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching. The parent is used here only to resolve layout
        // parameters, and attaching happens below only when requested.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and stops at the first one missing. The root is cast
     * only after all twenty-one are found, so a wrong root type shows up as ClassCastException
     * only when every id is present.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error.
        int id;
        missingId:
        {
            // findChildViewById returns null when no child view under rootView carries the id, and
            // null is the only failure this block tests.
            id = R.id.account_number;
            TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.barangay;
            TextView barangay = ViewBindings.findChildViewById(rootView, id);
            if (barangay == null) {
                break missingId;
            }

            id = R.id.city_or_municipality;
            TextView cityOrMunicipality = ViewBindings.findChildViewById(rootView, id);
            if (cityOrMunicipality == null) {
                break missingId;
            }

            id = R.id.civil_status;
            TextView civilStatus = ViewBindings.findChildViewById(rootView, id);
            if (civilStatus == null) {
                break missingId;
            }

            id = R.id.company_address;
            TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
            if (companyAddress == null) {
                break missingId;
            }

            id = R.id.company_contact;
            TextView companyContact = ViewBindings.findChildViewById(rootView, id);
            if (companyContact == null) {
                break missingId;
            }

            id = R.id.company_name;
            TextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.dob;
            TextView dob = ViewBindings.findChildViewById(rootView, id);
            if (dob == null) {
                break missingId;
            }

            id = R.id.edit_btn;
            MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.email_address;
            TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
            if (emailAddress == null) {
                break missingId;
            }

            id = R.id.facebook_url;
            TextView facebookUrl = ViewBindings.findChildViewById(rootView, id);
            if (facebookUrl == null) {
                break missingId;
            }

            id = R.id.gender;
            TextView gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.holder_name;
            TextView holderName = ViewBindings.findChildViewById(rootView, id);
            if (holderName == null) {
                break missingId;
            }

            id = R.id.id_number;
            TextView idNumber = ViewBindings.findChildViewById(rootView, id);
            if (idNumber == null) {
                break missingId;
            }

            id = R.id.id_type;
            TextView idType = ViewBindings.findChildViewById(rootView, id);
            if (idType == null) {
                break missingId;
            }

            id = R.id.logout_btn;
            MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            id = R.id.occupation;
            TextView occupation = ViewBindings.findChildViewById(rootView, id);
            if (occupation == null) {
                break missingId;
            }

            id = R.id.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.province;
            TextView province = ViewBindings.findChildViewById(rootView, id);
            if (province == null) {
                break missingId;
            }

            id = R.id.zipcode;
            TextView zipcode = ViewBindings.findChildViewById(rootView, id);
            if (zipcode == null) {
                break missingId;
            }

            // Only path that returns. The cast assumes the layout's top-level view is a
            // CoordinatorLayout.
            return new FragmentProfileBinding((CoordinatorLayout) rootView, accountNumber, address,
                    barangay, cityOrMunicipality, civilStatus, companyAddress, companyContact,
                    companyName, dob, editBtn, emailAddress, facebookUrl, gender, holderName,
                    idNumber, idType, logoutBtn, occupation, phoneNumber, province, zipcode);
        }
        // getResourceName gives the package-qualified name, so a missing zipcode produces a
        // message ending in id/zipcode. If dob and zipcode were both absent, only dob would be
        // named, because it is checked first and the lookups stop there.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so no public field is ever null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
