/*
 * Holds one server's listing details as strings; every field except configData can be reassigned
 * after construction.
 */
package com.af.vpnline

data class ServerItemModel (
    var hostName: String,
    var ip: String,
    var score: String,
    var ping: String,
    var speed: String,
    var country: String,
    var countryCode: String,
    var session: String,
    var uptime: String,
    var totalUser: String,
    var totalTraffic: String,
    val configData: String
)
