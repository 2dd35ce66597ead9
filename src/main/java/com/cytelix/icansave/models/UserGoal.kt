/*
 * Holds one savings goal record; every field is nullable, so a record with missing values still
 * constructs.
 */
package com.cytelix.icansave.models

data class UserGoal(
    val id : Int?,
    val user_id: Int?,
    val saving_reason: String?,
    val saving_amount: Double?,
    val saving_duration: Int?,
    val saving_plan: String?,
    val saving_plan_amount: Double?,
    val goal_status: String?,
    val created_at: String?

)
