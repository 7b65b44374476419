/*
 * Declares the navigation and screen-chrome actions a screen can ask its host activity to perform.
 */
package com.velmerel.mobile

interface Router {
    fun addRootFragment(fragment: BaseFragment, animation: Boolean = true)
    fun replaceFragment(fragment: BaseFragment)
    fun showToolbar()
    fun clearStack()
    fun lockDrawerMenu(lock: Boolean)

}
