/*
 * Shows the signed-in user's saved profile as read-only fields, lets the user open an editor, and
 * handles logout. Profile data comes from AppPreferences through the user getter. displayUserData
 * pushes it into the bound views when the view is created, and again when ProfileEditActivity
 * returns RESULT_OK. Logout queues a BanksWorker job, calls prefs.logout(), and replaces the task
 * with LoginActivity.
 */
package com.cytelix.icansave.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cytelix.icansave.R
import com.cytelix.icansave.access.LoginActivity
import com.cytelix.icansave.databinding.FragmentProfileBinding
import com.cytelix.icansave.models.User
import com.cytelix.icansave.storage.AppPreferences
import com.cytelix.icansave.workers.BanksWorker
import com.google.android.material.button.MaterialButton

class ProfileFragment : Fragment() {
    lateinit var binding: FragmentProfileBinding
    /**
     * Lazy because requireActivity() throws until the fragment is attached; the first access
     * happens in onViewCreated, when it always is.
     */
    private val prefs: AppPreferences by lazy { AppPreferences(requireActivity()) }
    /**
     * Read from preferences on each access, so a recreated view shows the last saved user.
     */
    private val user: User? get() = prefs.userInfo
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field so displayUserData and the click listeners can reach the views later; it
        // is reassigned each time the view is recreated.
        binding = FragmentProfileBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayUserData(user)
        view.findViewById<MaterialButton>(R.id.logout_btn).setOnClickListener {
            // The job is enqueued before the preferences are cleared, and WorkManager runs it
            // apart from this fragment, which is finished right after.
            val workRequest = OneTimeWorkRequest.Builder(BanksWorker::class.java).build()
            WorkManager.getInstance(requireActivity()).enqueue(workRequest)
            prefs.logout()
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, so Back from the login screen cannot return to the logged-out profile.
            requireActivity().finishAffinity()
        }
        // Registered during view creation because the result API requires registration before the
        // fragment is started.
        val profileEditResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if(result.resultCode == Activity.RESULT_OK){
                // Only RESULT_OK from the editor triggers a reload from preferences; a cancelled
                // edit leaves the shown values as they were.
                val userInformation = AppPreferences(requireActivity()).userInfo
                displayUserData(userInformation)
            }
        }
        binding.editBtn.setOnClickListener {
            profileEditResult.launch(Intent(requireActivity(), ProfileEditActivity::class.java))
        }
    }
    /**
     * If user or userProfile is null, the safe calls pass null to setText, which a TextView shows
     * as empty text. A missing profile therefore blanks the fields instead of throwing.
     */
    private fun displayUserData(user: User?){
        binding.phoneNumber.setText(user?.userProfile?.phone_number)
        binding.emailAddress.setText(user?.email)
        binding.holderName.setText(user?.name)
        binding.province.setText(user?.userProfile?.province)
        binding.cityOrMunicipality.setText(user?.userProfile?.city)
        binding.address.setText(user?.userProfile?.home_address)
        binding.barangay.setText(user?.userProfile?.barangay)
        binding.zipcode.setText(user?.userProfile?.zip_code)
        binding.occupation.setText(user?.userProfile?.occupation)
        binding.companyName.setText(user?.userProfile?.company_name)
        binding.companyAddress.setText(user?.userProfile?.company_address)
        binding.companyContact.setText(user?.userProfile?.company_contact)
        binding.gender.setText(user?.userProfile?.gender)
        binding.dob.setText(user?.userProfile?.dob)
        binding.idType.setText(user?.userProfile?.id_type)
        binding.idNumber.setText(user?.userProfile?.id_number)
        binding.civilStatus.setText(user?.userProfile?.civil_status)
        binding.facebookUrl.setText(user?.userProfile?.facebook_profile_url)
    }
}
