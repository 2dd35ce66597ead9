/*
 * Shows store products and services in one RecyclerView that a two-tab TabLayout switches between.
 * Each kind is fetched from the server as a JSON array. The dataType string records which tab is
 * current: it is sent as the request's type parameter, and it decides whether a finished response
 * may replace the shown adapter. Each kind is cached in its own list, so a tab switch reuses a
 * non-empty list and refetches only when the list is empty. Pull-to-refresh on the refresh layout
 * bound as progressBar always refetches the current kind. Products use ProductItemAdapter in a
 * two-column grid; services use ServiceItemAdapter in a vertical list.
 */
package com.cytelix.icansave.ui.store

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytelix.icansave.access.NetworkClient
import com.cytelix.icansave.databinding.FragmentStoreBinding
import com.cytelix.icansave.models.Store
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class StoreFragment : Fragment() {
    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentStoreBinding
    lateinit var productsAdapter: ProductItemAdapter
    lateinit var serviceItemAdapter: ServiceItemAdapter
    /**
     * Starts as "product" to match tab 0, so the first fetch in onViewCreated loads products.
     */
    private var dataType = "product"
    /**
     * An empty list means "not loaded". A server reply with no items also stays empty, so
     * selecting that tab again triggers a new fetch.
     */
    var productsList = listOf<Store>()
    var serviceList = listOf<Store>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoreBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG-tab-position", "onViewCreated: ${binding.tabLayout.selectedTabPosition}")
        // Only onTabSelected acts. Positions other than 0 and 1 are ignored, and reselecting the
        // current tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        dataType = "product"
                        if (productsList.isEmpty()) {
                            // Clear the list while the data is loaded
                            binding.storeRv.adapter =ProductItemAdapter(requireActivity(), listOf())
                            fetchProducts(dataType)
                        } else {
                            productsAdapter = ProductItemAdapter(requireActivity(), productsList)
                            binding.storeRv.adapter = productsAdapter
                            // The layout manager is replaced on every switch because products use
                            // a two-column grid and services use a single column.
                            binding.storeRv.layoutManager = GridLayoutManager(requireActivity(),2)
                            binding.storeRv.setHasFixedSize(true)
                        }
                    }
                    1 -> {
                        dataType = "service"
                        if (serviceList.isEmpty()) {
                            // Clear the list while the data is loaded
                            binding.storeRv.adapter =ProductItemAdapter(requireActivity(), listOf())
                            fetchProducts(dataType)
                        } else {
                            serviceItemAdapter = ServiceItemAdapter(requireActivity(), serviceList)
                            binding.storeRv.adapter = serviceItemAdapter
                            binding.storeRv.layoutManager = LinearLayoutManager(requireActivity(),
                                LinearLayoutManager.VERTICAL,false)
                            binding.storeRv.setHasFixedSize(true)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // The initial load for the starting type. The tab listener is already registered, so later
        // switches go through onTabSelected.
        fetchProducts(dataType)
        // A swipe refetches whatever kind is current at that moment, not the kind loaded first.
        binding.progressBar.setOnRefreshListener {

            fetchProducts(dataType)
        }
    }

    /**
     * Turns the refresh spinner on, then POSTs type as a form field. Both callbacks turn the
     * spinner off before checking whether the fragment is still attached.
     */
    private fun fetchProducts(type: String) {
        binding.progressBar.isRefreshing = true
        AndroidNetworking.post(NetworkClient().baseUrlNew + "api_product_and_service")
            .addBodyParameter("type", type)
            .build()
            .getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray?) {
                    Log.d("TAG-$type", "onResponse: $response")
                    binding.progressBar.isRefreshing = false
                    // After the fragment is detached, requireActivity would throw
                    // IllegalStateException, so late responses are dropped here.
                    if (!isAdded) return
                    response?.let {
                        // Routing uses the type captured when the request was made, not the
                        // current dataType; the list is kept, but shown only on its own tab.
                        when (type) {
                            "product" -> {
                                // The anonymous TypeToken subclass keeps the full List<Store>
                                // type, which erasure would otherwise lose, so Gson builds Store
                                // objects rather than maps.
                                val listType = object : TypeToken<List<Store>>() {}.type
                                productsList =  Gson().fromJson(it.toString(),listType)
                                // Suppose services were requested and the user switched back to
                                // products before the reply arrived. serviceList is still filled,
                                // but since dataType is "product" the grid is left alone, and the
                                // next service tab selection uses the cached list.
                                if (dataType != type) return@let
                                productsAdapter = ProductItemAdapter(requireActivity(), productsList)
                                binding.storeRv.adapter = productsAdapter
                                binding.storeRv.layoutManager =
                                    GridLayoutManager(requireActivity(), 2)
                                binding.storeRv.setHasFixedSize(true)
                            }
                            "service" -> {
                                val listType = object : TypeToken<List<Store>>() {}.type
                                serviceList = Gson().fromJson(it.toString(),listType)
                                if (dataType != type) return@let
                                serviceItemAdapter = ServiceItemAdapter(requireActivity(), serviceList)
                                binding.storeRv.adapter = serviceItemAdapter
                                binding.storeRv.layoutManager =LinearLayoutManager(requireActivity(),
                                    LinearLayoutManager.VERTICAL,false)
                                binding.storeRv.setHasFixedSize(true)

                            }
                        }

                    }
                }

                // Error codes are compared as HTTP status values. Only 500 gets the application
                // message; any other code, or a null error, shows the connection message.
                override fun onError(anError: ANError?) {
                    Log.d("TAG-$type", "onError: ${anError?.errorBody}")
                    binding.progressBar.isRefreshing = false
                    if (!isAdded) return
                    when (anError?.errorCode) {
                        500 -> {
                            Toast.makeText(
                                requireActivity(),
                                "External Application Error",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {
                            Toast.makeText(
                                requireActivity(),
                                "Internet Connection Error",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

            })
    }
}
