/*
 * Tracks a usage deadline stored as epoch milliseconds under the deadTime key in the app's private
 * preferences, where 0 means no deadline has been set. checkTiming and resetTime renew the
 * deadline to now plus the configured minUsingTime minutes, addTime extends it, and the getters
 * and isEnoughTime compare it with the current clock. Each method reads the preferences when it is
 * called, so instances created from different activities share the same deadline.
 */
package com.af.vpnline

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.util.Calendar

class UserTime(activity: Activity) {
    lateinit var preference: SharedPreferences

    init {
        preference = activity.getSharedPreferences("com.af.vpnline", Context.MODE_PRIVATE)
    }

    fun checkTiming() : Boolean {
        var deadTime = preference.getLong("deadTime",0)
        val currentTime = Calendar.getInstance()
        val currentTimeToMillis = currentTime.timeInMillis
        val remain = deadTime-currentTimeToMillis
        val minUsingTime = Localization.getConfig().minUsingTime
        Log.d("debug","kalan sure : "+remain)

        // The deadline renews only when less than minUsingTime minutes remain. With minUsingTime
        // 30 the threshold is 1,800,000 ms, so a deadline 10 minutes away resets to now plus 30
        // minutes and returns true. An unset deadline gives a large negative remain and also
        // resets.
        if(remain < (60 * 1000 * minUsingTime)){
            resetTime()
            return true
        }
        return false
    }
    fun resetTime(){
        Log.d("debug","reset timiing")

        val minUsingTime = Localization.getConfig().minUsingTime
        val currentTime = Calendar.getInstance()
        val currentTimeToMillis = currentTime.timeInMillis
        // The deadline is replaced rather than extended, so any time left before the reset is
        // dropped.
        val deadTime = currentTimeToMillis+(minUsingTime*60*1000)

        val editor = preference.edit()
        editor.putLong("deadTime",deadTime)
        editor.apply()
    }
    private fun convertTwoDigit(number: Int): String {
        // Pads single digits, so 7 becomes "07".
        if (number < 10) {
            return "0$number"
        }
        return "$number"
    }
    fun getRemainTime() : String{
        val deadTime = preference.getLong("deadTime",0)
        if(deadTime==0L){
            return "00:00:00"
        }

        val currentTime = Calendar.getInstance()
        val currentTimeToMillis = currentTime.timeInMillis

        // A passed deadline shows as 00:00:00.
        val remain = (deadTime-currentTimeToMillis).coerceAtLeast(0)

        val seconds = convertTwoDigit(((remain/1000) % 60).toInt())
        val minutes = convertTwoDigit((((remain/1000)/ 60) % 60).toInt())
        // Hours wrap at 24. A remain of 3,725,000 ms gives 01:02:05, while 25 hours shows as
        // 01:00:00.
        val hours = convertTwoDigit((((remain/1000) / 3600) % 24).toInt())

        return "$hours:$minutes:$seconds"
    }
    /**
     * Returns plain minutes, so 1h05m gives "65". Days are dropped. An unset or passed deadline
     * returns "00:00:00" instead of a number.
     */
    fun getRemainMinute() : String{
        val deadTime = preference.getLong("deadTime",0)
        if(deadTime==0L){
            return "00:00:00"
        }

        val currentTime = Calendar.getInstance()
        val currentTimeToMillis = currentTime.timeInMillis

        val remain = deadTime-currentTimeToMillis
        if(remain<=0L){
            return "00:00:00"
        }

        // Seconds are truncated, so 59,999 ms left gives "0".
        val minute = (((remain/1000)/ 60) % 60).toInt()
        val hours = (((remain/1000) / 3600) % 24).toInt()
        return ((hours*60)+minute).toString()
    }

    fun isEnoughTime() : Boolean {
        val deadTime = preference.getLong("deadTime",0)
        if(deadTime==0L){
            Log.d("debug","bitti ama 1")
            return false
        }
        val currentTime = Calendar.getInstance()
        val currentTimeToMillis = currentTime.timeInMillis

        val remain = deadTime-currentTimeToMillis
        // Integer division makes anything under 2,000 ms count as not enough, and this includes a
        // passed deadline. For example, 1,999 ms gives 1 and returns false.
        if(remain/1000<2){
            Log.d("debug","bitti ama 2")
            Log.d("debug",(remain/1000).toString())
            return false
        }
        return true
    }
    /**
     * An unset or passed deadline starts from now, so the added time is never lost. Otherwise time
     * is added to the stored deadline. The product is Int math, so addTime(15) adds 900,000 ms and
     * minute must stay at or below 35,791.
     */
    fun addTime(minute: Int){
        var deadTime = preference.getLong("deadTime",0)
        if(deadTime<Calendar.getInstance().timeInMillis){
            val currentTime = Calendar.getInstance()
            deadTime = currentTime.timeInMillis
        }
        deadTime += minute * 60 * 1000
        val editor = preference.edit()
        editor.putLong("deadTime",deadTime)
        editor.apply()
    }
}
