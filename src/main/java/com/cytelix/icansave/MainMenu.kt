/*
 * Data class pairing a menu name with an Int image value; equality compares both.
 */
package com.cytelix.icansave

data class MainMenu(val menuName: String, val menuImage: Int)
