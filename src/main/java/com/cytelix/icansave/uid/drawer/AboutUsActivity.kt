/*
 * Shows the About Us page from its layout, titled in the action bar.
 */
package com.cytelix.icansave.uid.drawer

import com.cytelix.icansave.databinding.ActivityAboutUsBinding
import com.cytelix.icansave.uid.StaticPageActivity

class AboutUsActivity : StaticPageActivity("About Us", ActivityAboutUsBinding::inflate)
