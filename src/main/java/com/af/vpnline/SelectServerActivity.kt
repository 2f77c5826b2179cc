package com.af.vpnline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.af.vpnline.databinding.ActivitySelectServerBinding

/**
 * Lists the servers by country. A chosen server returns "smartSelect" 0 with "SelectedServer",
 * the smart row returns "smartSelect" 1, and back returns nothing.
 */
class SelectServerActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySelectServerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectServerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.selectRegion.text = Localization.getText("selectRegion")
        binding.smartServerFinnder.text = Localization.getText("smartServerFinnder")
        binding.fast.text = Localization.getText("fast")

        binding.backButton.setOnClickListener {
            finish()
        }
        binding.buttonSmart.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("smartSelect", 1))
            finish()
        }
        // The load runs on a worker thread, so the list is refreshed on the UI thread.
        binding.buttonReload.setOnClickListener {
            ApiClient.loadFromServer {
                runOnUiThread {
                    showList()
                }
            }
        }
        showList()
    }

    private fun showList() {
        val data = ApiClient.listData()
        binding.listServer.setAdapter(ServerListAdapter(this, data.keys.sorted(), HashMap(data)) {
            setResult(Activity.RESULT_OK, Intent().putExtra("smartSelect", 0).putExtra("SelectedServer", it))
            finish()
        })
    }
}
