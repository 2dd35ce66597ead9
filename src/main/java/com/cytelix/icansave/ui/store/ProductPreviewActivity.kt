/*
 * Shows one product's details, rebuilt from the JSON Store that ProductItemAdapter passes in the
 * product extra. onCreate fills the picture, name, price, description and summary. It shows the
 * old price struck through only when one exists and wires the order button to the phone dialer.
 * The action bar's up arrow goes back through onOptionsItemSelected.
 */
package com.cytelix.icansave.ui.store

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.ActivityProductPreviewBinding
import com.cytelix.icansave.models.Store
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Currency

class ProductPreviewActivity : AppCompatActivity() {
    lateinit var binding: ActivityProductPreviewBinding
    /**
     * Lazy, so the extra is parsed when onCreate first reads product. The key must match the one
     * ProductItemAdapter uses.
     */
    private val product: Store by lazy { Gson().fromJson(intent.getStringExtra("product"), Store::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Product Details"
        // Same formatting as the product list: default locale, peso currency, always two decimals.
        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
        numberFormat.currency = Currency.getInstance("PHP")
        Glide.with(this)
            .load(NetworkClient().baseUrlOnly + product.picture)
            .into(binding.productImg)
        binding.productName.text = product.name
        binding.productPrice.text = numberFormat.format(product.price)
        binding.description.text = product.description
        binding.summary.text = product.summary
        // A null price_old gives null text and GONE visibility. Any other value, for example
        // 1500.0, shows as a struck-through 1,500.00 beside the current price.
        binding.productPriceOld.text = product.price_old?.let { numberFormat.format(it) }
        binding.productPriceOld.visibility = if(product.price_old == null) View.GONE else View.VISIBLE
        binding.productPriceOld.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.orderBtn.setOnClickListener {
            // ACTION_DIAL only fills in the number in a dialer and needs no call permission. The
            // resolveActivity check means the tap does nothing on a device with no app to handle
            // it.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data= Uri.parse("tel:+632 555 0100")
            if(intent.resolveActivity(packageManager) != null){
                startActivity(intent)
            }
        }

    }

    /**
     * Returns true for every item, so all selections count as handled here; only home has an
     * action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> onBackPressed()
        }
        return true
    }
}
