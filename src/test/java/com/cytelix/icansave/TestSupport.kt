package com.cytelix.icansave

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.cytelix.icansave.storage.AppPreferences
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.CooperativeServer

/** Shared by the tests: the server stand-in on a free loopback port with the app pointed at it. */
object TestSupport {
    private val started: CooperativeServer = CooperativeServer.start(0)

    /**
     * A test class with another Robolectric config (e.g. @GraphicsMode) runs in another sandbox,
     * whose TestSupport starts a stand-in of its own: each use points the app back at this one.
     */
    val server: CooperativeServer get() = started.also { System.setProperty("icansave.server", it.baseUrl()) }

    /** Runs the main looper until [done] holds, while the app's requests come back. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Calls the server as a client beside the app would; [form] pairs or a JSON body. */
    fun call(method: String, path: String, json: JSONObject? = null): String {
        val body = json?.let { RequestBody.create(MediaType.get("application/json"), it.toString()) }
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body).build()
        return OkHttpClient().newCall(request).execute().body()!!.string()
    }

    /** Signs a seeded member in on the server and stores the user as LoginActivity does. */
    fun signIn(email: String = "member@example.com", password: String = "secret123") {
        val reply = JSONObject(call("POST", "api/api_sign_in", JSONObject().put("email", email).put("password", password)))
        AppPreferences(RuntimeEnvironment.getApplication()).saveUserInfo(reply.getString("user"))
    }

    /** Starts the activity that [from] asked for, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The text that a screen shows: each visible TextView's, in layout order. */
    fun screenText(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
