/*
 * Pairs an image string with a url string; neither may be null.
 */
package com.cytelix.icansave.models

data class Partner(val image: String, val url: String)
