/*
 * Holds one blog post's title, image name, body text and date string.
 */
package com.cytelix.icansave

class Blog(val title:String, val image:String, val body:String, val date:String) {
}
