/*
 * Immutable holder of six integer settings; equality compares every field.
 */
package com.af.vpnline

data class ConfigData(
    val rateus: Int,
    val rateusAskAfterMin: Int,
    val offerAds1Min: Int,
    val offerAds2Min: Int,
    val rateusFreeMin: Int,
    val minUsingTime: Int
)
