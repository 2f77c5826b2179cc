/*
 * Feeds an expandable list in which each group title in titleList serves as a country key, and its
 * children are that country's ExServerListItem entries looked up in dataList by the same title.
 * Both group and child rows show a flag and a country name from WorldData, in the device language.
 * Child rows also show a ping colored by range. Tapping a row's button area records the choice in
 * either selectedGroupID or selectedChildID and resets the other. It then invalidates the list so
 * every row redraws its selection icon, and passes a SelectedServer to the selectedServer
 * callback. A group tap picks a random server of that country, and resetSelected clears both
 * selections.
 */
package com.af.vpnline

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.af.worlddata.WorldData

import java.util.HashMap
import java.util.Locale

import kotlin.random.Random

/**
 * Group positions follow titleList order, and dataList needs an entry for every title, or the !!
 * lookups throw NullPointerException.
 */
class ServerListAdapter(
    private val context: Context,
    private val titleList: List<String>,
    private val dataList: HashMap<String, List<ExServerListItem>>,
    val  selectedServer: (SelectedServer) -> Unit
) : BaseExpandableListAdapter() {

    /**
     * Position of the selected group row, or -1 when none is selected.
     */
    var selectedGroupID: Int = -1
    /**
     * Encodes a selected child as group position times 100 plus child position, for example group
     * 2, child 5 gives 205, or -1 when none is selected; codes stay distinct only while each group
     * has fewer than 100 children.
     */
    var selectedChildID: Int = -1

    private var worldata  = WorldData(context)
    fun resetSelected(){
        selectedGroupID =-1
        selectedChildID = -1
        // Forces every visible row to rebind, so all selection icons show the cleared state.
        notifyDataSetInvalidated()
    }

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return this.dataList[this.titleList.get(listPosition)]!!.get(expandedListPosition)
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Unique only within one group; hasStableIds returns false to match.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val expandedListItem = getChild(listPosition, expandedListPosition) as ExServerListItem
        // Reuses a recycled row when the list supplies one and inflates a new one only otherwise.
        var convertView = convertView
        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_item, null)
        }
        val expandedListTextView = convertView.findViewById<TextView>(R.id.listView)
        val country = expandedListItem.countryCode

        var flagView = convertView.findViewById<ImageView>(R.id.countryFlag)
        var flagDrawable = worldata.getFlag(country)
        if(flagDrawable!=null) {
            flagView.setImageDrawable(flagDrawable)
        }
        val storeLocale = Locale.getDefault()
        var language: String =  storeLocale.language
        // An empty default language falls back to English for the name lookup.
        language  = if(language=="") "en" else language
        val ctryName = worldata.getName(country, language)
        // The label is the country name plus a 1-based position, so the first child reads as
        // name-1; the same text goes into SelectedServer.
        val info = ctryName+"-"+(expandedListPosition+1)
        expandedListTextView.text = info

        var ping =  convertView.findViewById<TextView>(R.id.pingInfo)
        ping.setText(expandedListItem.ping+"ms")
        // A ping of "-" counts as 0 and lands in the lowest band; any other non-numeric text makes
        // toInt throw NumberFormatException.
        val pingInt = if(expandedListItem.ping!="-") expandedListItem.ping.toInt() else 0
        // Three bands: below 100, 100 to 199, and 200 or more; for example, 150 takes the middle
        // color.
        if(pingInt<100) {
            ping.setTextColor(Color.parseColor("#6dd400"));
        }else if(pingInt<200) {
            ping.setTextColor(Color.parseColor("#f7b500"));
        }else{
            ping.setTextColor(Color.parseColor("#fd2e55"))
        }
        val buttonRow =  convertView.findViewById<RelativeLayout>(R.id.buttonLayout)
        val buttonIcon =  convertView.findViewById<ImageView>(R.id.buttonIcon)
        if(selectedChildID == listPosition*100+expandedListPosition){
            buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.group_circle_enable))
        }else{
            buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.group_circle))
        }
        // Rebinding sets the listener again, so a recycled view always reports its current
        // positions.
        buttonRow.setOnClickListener {
            selectedChildID = listPosition*100+expandedListPosition
            selectedGroupID = -1
            // Invalidation runs before the callback, so the new selection shows even if the
            // callback does more work.
            notifyDataSetInvalidated()
            selectedServer(SelectedServer(country, info,expandedListItem.configData))
        }
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return this.dataList[this.titleList.get(listPosition)]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return this.titleList.get(listPosition)
    }

    override fun getGroupCount(): Int {
        return this.titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val country = getGroup(listPosition) as String
        var convertView = convertView
        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_group, null)
        }
        val statusTextView = convertView.findViewById<TextView>(R.id.rowInfo)
        // Every group row gets the same localized status text.
        statusTextView.text = Localization.getText("smart")
        val groupIndicator = convertView.findViewById<ImageView>(R.id.groupIndicatorImage)
        if(isExpanded) {
            groupIndicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.indicator_open))
        }else{
            groupIndicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.indicator_close))
        }

        var flagView = convertView.findViewById<ImageView>(R.id.countryFlag)
        var flagDrawable = worldata.getFlag(country)
        if(flagDrawable!=null) {
            flagView.setImageDrawable(flagDrawable)
        }
        val storeLocale = Locale.getDefault()
        var language: String =  storeLocale.language
        language  = if(language=="") "en" else language
        val ctryName = worldata.getName(country, language)
        val listTitleTextView = convertView.findViewById<TextView>(R.id.listView)
        listTitleTextView.text = ctryName
        val buttonRow =  convertView.findViewById<RelativeLayout>(R.id.buttonLayout)
        val buttonIcon =  convertView.findViewById<ImageView>(R.id.buttonIcon)
        if(selectedGroupID == listPosition){
            buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.group_circle_enable))
        }else{
            buttonIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.group_circle))
        }
        buttonRow.setOnClickListener {
            selectedChildID = -1
            selectedGroupID = listPosition
            notifyDataSetInvalidated()
            // Pick a random server of this country; its index also numbers the shown name
            val index = Random.nextInt(0, dataList[titleList[listPosition]]!!.size)
            // The random draw needs a non-empty list, because Random.nextInt(0, 0) throws
            // IllegalArgumentException; index 2 produces name-3, the same label as the third child
            // row.
            val data: ExServerListItem = dataList[titleList[listPosition]]!![index]
            val info = ctryName+"-"+(index+1)
            selectedServer(SelectedServer(country, info,data.configData))
        }
        return convertView
    }

    override fun hasStableIds(): Boolean {
        // Ids are plain positions, which stop matching the same item when data changes.
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        // Clicks that select a server come from the buttonRow listeners, not from list item
        // selection.
        return true
    }
}
