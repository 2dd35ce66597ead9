/*
 * Holds one notification; every field may be null except status, which is mutable and defaults to
 * 0.
 */
package com.cytelix.icansave.models

data class NotificationItem(
    val id: Int?,
    val title: String?,
    val message: String?,
    var status: Int = 0,
    val created_at: String?
)
