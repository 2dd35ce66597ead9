package com.cytelix.icansave.access

class NetworkClient {
    val baseUrl = "https://api.savings-app.example/api/"
    // The system property icansave.server (a root URL ending in "/") points the app at another server.
    val baseUrlNew = (System.getProperty("icansave.server") ?: "http://203.0.113.10:8083/") + "api/"
    val baseUrlOnly = System.getProperty("icansave.server") ?: "http://203.0.113.10:8083/"
}
