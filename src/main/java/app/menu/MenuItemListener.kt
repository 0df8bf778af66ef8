/*
 * A single abstract method, so Kotlin callers can pass a lambda in its place.
 */
package app.menu

import android.view.MenuItem

/**
 * Told which menu item of CustomBottomNavigationView was tapped, on every tap, the current item
 * included.
 */
fun interface MenuItemListener {
    fun onMenuItemSelected(menuItem: MenuItem)
}
