/*
 * Shows the Business Training page from its layout, with its title in the action bar.
 */
package com.cytelix.icansave.uid.menu

import com.cytelix.icansave.databinding.ActivityBusinessTrainingBinding
import com.cytelix.icansave.uid.StaticPageActivity

class BusinessTrainingActivity : StaticPageActivity("Business Training", ActivityBusinessTrainingBinding::inflate)
