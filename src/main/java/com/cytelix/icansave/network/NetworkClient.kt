/*
 * Keeps a fixed API base address and returns it unchanged.
 */
package com.cytelix.icansave.network

class NetworkClient {

    private val baseUrl = "https://api.savings.example/api/";


    fun getBaseUrl(): String {
        return baseUrl
    }
}
