/*
 * Holds one user's profile, covering contact, identity document, address, employment and account
 * details, with every field nullable.
 */
package com.cytelix.icansave.models

/**
 * Dates such as created_at and dob are kept as plain strings, and nothing here parses or validates
 * them.
 */
data class UserProfile(
    val id : Int?,
    val user_id: Int?,
    val phone_number: String?,
    val username: String?,
    val id_type: String?,
    val id_number: String?,
    val home_address: String?,
    val province: String?,
    val city : String?,
    val barangay: String?,
    val zip_code: String?,
    val civil_status : String?,
    val occupation: String?,
    val company_name: String?,
    val company_address: String?,
    val company_contact: String?,
    val facebook_profile_url: String?,
    val account_status: String?,
    val created_at: String?,
    val gender : String?,
    val dob: String?
)
