/*
 * Holds one listing with its category, contact details, prices, counters and picture; every field
 * may be null.
 */
package com.cytelix.icansave.models

/**
 * This is a plain class, not a data class, so two instances compare by reference.
 */
class Store(
    val id: Int?,
    val product_category_id: Int?,
    val tags: String?,
    val sku: String?,
    val name: String?,
    val summary: String?,
    val description: String?,
    val phone_number: String?,
    val email: String?,
    val price: Double?,
    val price_old: Double?,
    val count_views: String?,
    val count_calls: String?,
    val type: String?,
    val picture: String?
) {

}
