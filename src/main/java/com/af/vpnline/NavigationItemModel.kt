package com.af.vpnline

/**
 * One drawer row: its icon's drawable id and its title.
 */
data class NavigationItemModel(
    val icon: Int,
    val title: String
)
