/*
 * Shows the Credit for Development page from its layout, titled in the action bar.
 */
package com.cytelix.icansave.uid.menu

import com.cytelix.icansave.databinding.ActivityCreditDevelopmentBinding
import com.cytelix.icansave.uid.StaticPageActivity

class CreditDevelopmentActivity : StaticPageActivity("Credit for Development", ActivityCreditDevelopmentBinding::inflate)
