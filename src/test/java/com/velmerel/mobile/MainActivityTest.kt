package com.velmerel.mobile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velmerel.mobile.dialogs.select_country.SelectCountryDialog
import com.velmerel.mobile.tutorial.TermsOfServiceFragment
import com.velmerel.mobile.tutorial.TutorialTab3Fragment
import com.velmerel.mobile.tutorial.TutorialTabsFragment
import com.velmerel.vpn.Constants
import com.velmerel.vpn.utils.ConfigProvider
import com.velmerel.vpn.utils.ResourceUtils
import me.relex.circleindicator.CircleIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestBase() {

    private fun launch(): MainActivity = start().get()

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    private fun MainActivity.drawerLockMode() =
        findViewById<DrawerLayout>(R.id.drawerLayout).getDrawerLockMode(GravityCompat.START)

    private fun MainActivity.openedUrl(): String? = shadowOf(this).nextStartedActivity?.let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        it.dataString
    }

    private fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun tab3(activity: MainActivity): View {
        val pager = activity.findViewById<ViewPager>(R.id.tutorialViewPager)
        pager.currentItem = 2
        idle()
        val tabs = activity.screen() as TutorialTabsFragment
        return tabs.childFragmentManager.fragments.first { it is TutorialTab3Fragment }.requireView()
    }

    @Test
    fun firstStartShowsTutorialWithDrawerLockedAndLaterStartsTheVpnScreen() {
        val activity = launch()
        assertTrue(activity.screen() is TutorialTabsFragment)
        assertEquals(3, activity.findViewById<ViewPager>(R.id.tutorialViewPager).adapter!!.count)
        assertEquals(3, activity.findViewById<CircleIndicator>(R.id.circlePagerIndicator).childCount)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLockMode())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)

        ConfigProvider.notShowTutorialAgain()
        val later = launch()
        assertTrue(later.screen() is VpnControlFragment)
        assertEquals(View.VISIBLE, later.findViewById<View>(R.id.toolbar).visibility)
    }

    @Test
    fun tutorialPageThreeLeadsToTermsAndSignUpOpensTheAccountPage() {
        val activity = launch()
        tab3(activity).click(R.id.btnSignUp)
        assertEquals("https://www.company.example/my-account/lost-password/", activity.openedUrl())

        tab3(activity).click(R.id.btnStartUsingVpn)
        idle()
        assertTrue(activity.screen() is TermsOfServiceFragment)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun termsLinksOpenTheirPagesAndAcceptLeadsToTheVpnScreenForGood() {
        val activity = launch()
        tab3(activity).click(R.id.btnStartUsingVpn)
        idle()
        val terms = activity.screen()!!.requireView()
        val links = mapOf(
            R.id.btnTermsAndConditions to "https://www.company.example/terms-conditions-2/",
            R.id.btnPrivacyPolicy to "https://www.company.example/privacy-policy-2/",
            R.id.btnCopyrightPolicy to "https://www.company.example/copyright-policy/"
        )
        for ((id, url) in links) {
            terms.click(id)
            assertEquals(url, activity.openedUrl())
        }

        terms.click(R.id.btnAccept)
        idle()
        assertTrue(activity.screen() is VpnControlFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar).visibility)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLockMode())
        assertFalse(ConfigProvider.showTutorial())
    }

    @Test
    fun drawerIsLockedInTheTutorialAndOpensPagesOnTheVpnScreen() {
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, launch().drawerLockMode())

        ConfigProvider.notShowTutorialAgain()
        val activity = launch()
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLockMode())
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.draw(frame)
        }
        assertTrue(activity.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START))

        val menu = activity.findViewById<NavigationView>(R.id.navigationView).menu
        menu.performIdentifierAction(R.id.aboutUs, 0)
        assertEquals(Constants.URL_ABOUT_US, activity.openedUrl())
        menu.performIdentifierAction(R.id.support, 0)
        assertEquals(Constants.URL_SUPPORT, activity.openedUrl())
    }

    @Test
    fun locationSheetListsTheLocationsAndThePickIsShownAndKept() {
        ConfigProvider.notShowTutorialAgain()
        val activity = launch()
        activity.screen()!!.requireView().click(R.id.btnLocation)
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(SelectCountryDialog::class.java.name) as DialogFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvCountryList)
        assertEquals(19, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(SelectCountryDialog::class.java.name))

        for (shown in listOf(activity, launch())) {
            assertEquals("Location: Germany", shown.text(R.id.tvLocation))
            val flag = shown.findViewById<ImageView>(R.id.ivLocationIcon).drawable
            assertEquals(R.drawable.ic_flag_germany, shadowOf(flag).createdFromResId)
        }
    }

    @Test
    fun loginDialogChecksItsFieldsAndStoresTheCredentialsBeforeStartingAgain() {
        ConfigProvider.notShowTutorialAgain()
        ConfigProvider.selectedLocation = ResourceUtils.createConfigList()[0]
        val activity = launch()
        fun openLogin(): View {
            activity.screen()!!.requireView().click(R.id.btnStartVpn)
            idle()
            return (activity.supportFragmentManager.fragments.last() as DialogFragment).requireView()
        }

        var login = openLogin()
        login.click(R.id.btnCancel)
        idle()
        assertFalse(activity.supportFragmentManager.fragments.last() is DialogFragment)
        openLogin().click(R.id.btnSignUp)
        assertEquals("https://www.service.example/my-account/lost-password/", activity.openedUrl())

        login = openLogin()
        val userName = login.findViewById<TextInputEditText>(R.id.etUserName)
        val password = login.findViewById<TextInputEditText>(R.id.etPassword)
        val userNameLayout = login.findViewById<TextInputLayout>(R.id.tilInputUserName)
        val passwordLayout = login.findViewById<TextInputLayout>(R.id.tilInputPassword)
        userName.setText("not-an-email")
        password.setText("secret")
        login.click(R.id.btnOk)
        assertEquals(activity.getString(R.string.error_user_name_not_valid), userNameLayout.error)
        userName.setText("tester@example.com")
        assertFalse(userNameLayout.isErrorEnabled)
        password.setText("ab")
        login.click(R.id.btnOk)
        assertEquals(activity.getString(R.string.error_password_not_valid), passwordLayout.error)
        password.setText("abc")
        assertFalse(passwordLayout.isErrorEnabled)
        assertNull(ConfigProvider.getUserName())

        login.click(R.id.btnOk)
        idle()
        assertEquals("tester@example.com", ConfigProvider.getUserName())
        assertEquals("abc", ConfigProvider.getPassword())
        assertNotNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
