/*
 * Shows the Saving page from its layout, titled in the action bar.
 */
package com.cytelix.icansave.uid.menu

import com.cytelix.icansave.databinding.ActivitySavingBinding
import com.cytelix.icansave.uid.StaticPageActivity

class SavingActivity : StaticPageActivity("Saving", ActivitySavingBinding::inflate)
