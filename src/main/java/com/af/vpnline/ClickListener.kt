/*
 * Callback that passes a clicked view together with an integer position.
 */
package com.af.vpnline

import android.view.View

interface ClickListener {
    fun onClick(view: View, position: Int)
}
