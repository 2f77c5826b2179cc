package com.af.vpnline

import java.io.Serializable

/**
 * The server chosen on the select screen. Serializable, as it travels in the result intent.
 */
data class SelectedServer(
    val code: String,
    val name: String,
    val configData: String
) : Serializable
