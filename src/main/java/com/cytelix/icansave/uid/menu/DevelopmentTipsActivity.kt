/*
 * Shows the Personal Development Tips page from its layout, titled in the action bar.
 */
package com.cytelix.icansave.uid.menu

import com.cytelix.icansave.databinding.ActivityDevelopmentTipsBinding
import com.cytelix.icansave.uid.StaticPageActivity

class DevelopmentTipsActivity : StaticPageActivity("Personal Development Tips", ActivityDevelopmentTipsBinding::inflate)
