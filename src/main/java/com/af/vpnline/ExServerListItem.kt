/*
 * Immutable server entry, built by ApiClient.listData from each ServerItemModel.
 */
package com.af.vpnline

data class ExServerListItem(
    val hostname: String,
    val ip: String,
    val ping: String,
    val country: String,
    val countryCode: String,
    val configData: String,
)
