/*
 * Shows the Business Tips page from its layout, titled in the action bar.
 */
package com.cytelix.icansave.uid.menu

import com.cytelix.icansave.databinding.ActivityBusinessTipsBinding
import com.cytelix.icansave.uid.StaticPageActivity

class BusinessTipsActivity : StaticPageActivity("Business Tips", ActivityBusinessTipsBinding::inflate)
