/*
 * Lists the four main page kinds MainPageFragment can be opened for.
 */
package com.fendenex.app.ui.mainpage

enum class MainItems {
    Gsr,
    Visits,
    Venue,
    News
}
