package com.velmerel.mobile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationView
import com.velmerel.mobile.tutorial.TutorialTabsFragment
import com.velmerel.vpn.Constants
import com.velmerel.vpn.utils.ConfigProvider
import com.velmerel.vpn.utils.Utils

class MainActivity : AppCompatActivity(), Router {

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawerLayout)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
        findViewById<NavigationView>(R.id.navigationView).setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.aboutUs -> Utils.openWebUrl(this, Constants.URL_ABOUT_US)
                R.id.support -> Utils.openWebUrl(this, Constants.URL_SUPPORT)
            }
            drawerLayout.closeDrawers()
            true
        }

        if (savedInstanceState == null) {
            addRootFragment(
                if (ConfigProvider.showTutorial()) TutorialTabsFragment.newInstance() else VpnControlFragment.newInstance(),
                false
            )
        }
    }

    override fun addRootFragment(fragment: BaseFragment, animation: Boolean) {
        clearStack()
        val transaction = supportFragmentManager.beginTransaction()
        if (animation) {
            transaction.setCustomAnimations(R.anim.enter_fade, R.anim.exit_fade)
        }
        transaction.replace(R.id.container, fragment).commit()
    }

    override fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun showToolbar() {
        toolbar.visibility = View.VISIBLE
    }

    override fun clearStack() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun lockDrawerMenu(lock: Boolean) {
        drawerLayout.setDrawerLockMode(
            if (lock) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }
}
