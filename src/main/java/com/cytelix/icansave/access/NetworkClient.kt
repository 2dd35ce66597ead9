package com.cytelix.icansave.access

class NetworkClient {
    val baseUrl = "https://api.savings-app.example/api/"
    val baseUrlNew = "http://203.0.113.10:8083/api/"
    val baseUrlOnly = "http://203.0.113.10:8083/"
}
