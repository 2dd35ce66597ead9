/*
 * Holds one team member's name, position, email and image as strings.
 */
package com.cytelix.icansave.uid.drawer

class Team(
    val name: String,
    val position: String,
    val email: String,
    val image: String
)
