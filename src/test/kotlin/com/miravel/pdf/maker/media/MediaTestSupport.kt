package com.miravel.pdf.maker.media

import android.os.Environment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.settle
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment

/** Puts the public folders (Download, …) under the external storage root, as on a device. */
fun publicFoldersUnderStorageRoot() {
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
}

private val homes = ArrayList<ActivityController<HomeActivity>>()

/** Home, with one of its bottom tabs chosen. */
fun homeTab(item: Int): Pair<HomeActivity, Fragment> {
    SplashActivity.isFirstOpen = false
    SplashActivity.dataFetched = true
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homes.add(it) }.get()
    home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
    settle()
    return home to home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home)!!
}

/** Closes the Home screens a test opened: their observers of Home's shared state go with them. */
fun closeHomes() {
    homes.forEach { runCatching { it.pause().stop().destroy() } }
    homes.clear()
}

