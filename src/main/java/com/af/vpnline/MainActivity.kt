/*
 * Hosts the app's main screen: a navigation drawer with four localized menu entries, a
 * DemoFragment in the content area, and the server choice returned by SelectServerActivity. It
 * observes the process lifecycle to keep appStatus, and in onDestroy it unregisters and destroys
 * the shared rewarded and interstitial ads held on AdManager. startMain builds the whole view
 * hierarchy and runs again when a result for request 3000 arrives. A result for request 2000 sets
 * selectedServerType and the shown server, then taps the connect image in code.
 */
package com.af.vpnline

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.af.worlddata.WorldData

class MainActivity : AppCompatActivity(), LifecycleObserver {
    private lateinit var items: ArrayList<NavigationItemModel>
    private lateinit var adapter: NavigationRVAdapter
    lateinit var drawerLayout: DrawerLayout
    var adManager: AdManager? = null;
    /**
     * Starts at 1, which matches the default of the "smartSelect" extra read in onActivityResult.
     */
    var selectedServerType: Int = 1  // 0: manuel, 1: smart
    /**
     * Assigned only on a manual pick that carries "SelectedServer"; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var server: SelectedServer
    /**
     * Reflects the whole process rather than this activity, because the observer is registered on
     * ProcessLifecycleOwner.
     */
    var appStatus = "foreground"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not return early, so the rest of onCreate, including startMain, still runs
        // on this instance after the splash screen is launched.
        if (AdManager.context == null) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
        Log.d("debug", "onCreate")

        // Makes onAppBackgrounded and onAppForegrounded fire on process ON_STOP and ON_START;
        // onDestroy removes the observer again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        startMain()
    }
    override fun onDestroy() {
        Log.d("debug", "destroy")
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

        // The ads live on the AdManager companion, so destroying and nulling them here affects
        // every screen that reads AdManager, not only this one.
        if (AdManager.rewarded != null) {
            AdManager.rewarded!!.destroy()
            AdManager.rewarded = null;
        }

        if (AdManager.interstitial != null) {
            AdManager.interstitial!!.destroy()
            AdManager.interstitial = null;
        }

        super.onDestroy()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Log.d("debug", "background")
        appStatus = "background"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Log.d("debug", "foreground")
        if (appStatus == "background") {
        }
        appStatus = "foreground"
    }


    /**
     * Localization.getText returns "" before the server document is loaded, so menu titles built
     * here can be blank. The items must exist before updateAdapter is called below.
     */
    private fun startMain() {
        items = arrayListOf(
            NavigationItemModel(R.drawable.share, Localization.getText("menuTitle1")),
            NavigationItemModel(R.drawable.rate, Localization.getText("menuTitle2")),
            NavigationItemModel(R.drawable.email, Localization.getText("menuTitle3")),
            NavigationItemModel(R.drawable.security, Localization.getText("menuTitle4"))
        )

        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        findViewById<RecyclerView>(R.id.navigation_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.navigation_rv).setHasFixedSize(true)

        // handle item clicks
        findViewById<RecyclerView>(R.id.navigation_rv)
            .addOnItemTouchListener(RecyclerTouchListener(this, object : ClickListener {
                override fun onClick(view: View, position: Int) {
                    when (position) {
                        0 -> {
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(
                                    Intent.EXTRA_TEXT,
                                    Localization.getText("shareText", hashMapOf("url" to "https://play.google.com/store/apps/details?id=com.af.vpnline"))
                                )
                                type = "text/plain"
                            }
                            val shareIntent = Intent.createChooser(sendIntent, Localization.getText("shareTitle"))
                            startActivity(shareIntent)
                        }
                        1 -> {
                            this@MainActivity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.af.vpnline")
                                )
                            )
                        }
                        2 -> {
                            val emailIntent = Intent(Intent.ACTION_SEND)
                            // The message/rfc822 type limits the chooser to email apps; if no
                            // activity can take the intent, a toast is shown instead.
                            emailIntent.type = "message/rfc822"
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@support.example"))
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, Localization.getText("menuTitle3"))
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "")

                            try {
                                startActivity(Intent.createChooser(emailIntent, Localization.getText("sendEmail")))
                            } catch (ex: ActivityNotFoundException) {
                                Toast.makeText(
                                    this@MainActivity,
                                    Localization.getText("noEmailClient"),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        3 -> {
                            this@MainActivity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://privacy.example/privacy-policy")
                                )
                            )
                        }
                    }
                    // Highlights the tapped entry by rebuilding the adapter through updateAdapter.
                    if (position != 6 && position != 4) updateAdapter(position)
                    // The drawer closes 200 ms after the tap, once the intent has been launched
                    // and the highlight redrawn.
                    Handler(Looper.getMainLooper()).postDelayed({
                        drawerLayout.closeDrawer(GravityCompat.START)
                    }, 200)
                }
            }))

        // Entry 0 is highlighted when the screen is first built.
        updateAdapter(0)

        // add fragment
        val fragment = DemoFragment()
        // replace is not added to the back stack, so onBackPressed finds no entry from this
        // transaction.
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_main_content_id, fragment).commit()

        // drawer toggle
        val toggle: ActionBarDrawerToggle =
            object : ActionBarDrawerToggle(
                this, drawerLayout, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
            ) {
                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)

                    try {
                        val inputMethodManager: InputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

                        // currentFocus may be null here and is passed through as a null token; in
                        // onDrawerOpened the !! throws instead, and both catches drop the error
                        // without logging it.
                        inputMethodManager.hideSoftInputFromWindow(currentFocus?.getWindowToken(), 0)
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }

                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)

                    try {
                        val inputMethodManager: InputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }

        drawerLayout.addDrawerListener(toggle)
        // Called after the listener is added so the toggle's indicator matches the drawer's
        // current state.
        toggle.syncState()
        findViewById<LinearLayout>(R.id.navigation_layout)
            .setBackgroundColor(Color.parseColor("#163ed4"))
    }


    /**
     * Builds a new adapter around items with the given position highlighted and attaches it,
     * replacing the previous one; items must already be set by startMain.
     */
    fun updateAdapter(highlightItemPos: Int) {
        adapter = NavigationRVAdapter(items, highlightItemPos)
        findViewById<RecyclerView>(R.id.navigation_rv).adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Back closes an open drawer first, then pops a fragment back-stack entry, and only when
     * neither applies falls through to the default handling.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val fragmentManager = supportFragmentManager
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                super.onBackPressed()
            }
        }
    }

    fun openSelectServer() {
        val newIntent = Intent(this, SelectServerActivity::class.java)
        // 2000 is the request code that onActivityResult matches for SelectServerActivity.
        this.startActivityForResult(newIntent, 2000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as leaving the selection screen with back, changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            Log.d("debug", resultCode.toString())
            if (requestCode == 2000) {
                //SelectServerActivity
                if (data!!.getIntExtra("smartSelect", 1) == 1) {
                    selectedServerType = 1  // smart
                    findViewById<TextView>(R.id.selectedServerName).text =
                        Localization.getText("smartFastestServer")
                    findViewById<ImageView>(R.id.selectedServerCountryLogo).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.smart)
                    )
                } else {
                    selectedServerType = 0 //manuel
                    // A manual result without "SelectedServer" changes only the type and keeps the
                    // previous name and logo.
                    if (data.hasExtra("SelectedServer")) {
                        server = data.getSerializableExtra("SelectedServer") as SelectedServer

                        findViewById<TextView>(R.id.selectedServerName).text = server.name
                        val world = WorldData(this)
                        // When no flag is found for server.code, the previous logo stays shown.
                        world.getFlag(server.code)
                            ?.let { findViewById<ImageView>(R.id.selectedServerCountryLogo).setImageDrawable(it) }
                    }
                }

                // Runs imageConnect's click listener as if tapped, right after each accepted
                // selection.
                findViewById<ImageView>(R.id.imageConnect).performClick()
            } else if (requestCode == 3000) {
                // Rebuilds the menu, adapter, fragment and drawer toggle by running startMain
                // again.
                startMain()
            }
        }
    }
}
