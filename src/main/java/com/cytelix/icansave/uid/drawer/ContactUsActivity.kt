/*
 * Shows the Contact Us page from its layout, titled in the action bar.
 */
package com.cytelix.icansave.uid.drawer

import com.cytelix.icansave.databinding.ActivityContactUsBinding
import com.cytelix.icansave.uid.StaticPageActivity

class ContactUsActivity : StaticPageActivity("Contact Us", ActivityContactUsBinding::inflate)
