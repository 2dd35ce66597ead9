/*
 * Shows the Why Us page from its layout, titled in the action bar.
 */
package com.cytelix.icansave.uid.drawer

import com.cytelix.icansave.databinding.ActivityWhyUsBinding
import com.cytelix.icansave.uid.StaticPageActivity

class WhyUsActivity : StaticPageActivity("Why Us", ActivityWhyUsBinding::inflate)
