/*
 * Reads the data.json asset once, during construction, and answers per-country lookups: flag
 * drawables found by resource name, and localized names by language code. The read and the parse
 * run on the calling thread.
 */
package com.af.worlddata

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import java.io.IOException

class WorldData(_context: Context) {
    private val context: Context = _context
    private val jsonString: String = getJsonDataFromAsset(_context)
    /**
     * Property initializers run in declaration order, so jsonString is already read when it is
     * parsed here.
     */
    private val json: JsonObject = parse(jsonString)

    fun getFlag(code:String):Drawable?{
        // The code is lowercased to match a drawable resource name; getIdentifier returns 0 when
        // no such resource exists.
        val id = context.resources.getIdentifier(code.toLowerCase(),"drawable",context.packageName)
        return if(id!=0){
            ContextCompat.getDrawable(context, id)
        }else{
            null
        }
    }
    fun getName(code:String, lng:String):String{
        // Country keys are looked up in upper case, so "de" and "DE" find the same entry.
        val country = json.obj(code.toUpperCase()) ?: return ""
        // falls back to the English name when the requested language is missing
        return country.string(lng) ?: country.string("en") ?: ""
    }

    fun parse(content: String): JsonObject {
        return Parser.default().parse(StringBuilder(content)) as JsonObject
    }

    fun getJsonDataFromAsset(context: Context): String {
        val json = try {
            context.assets.open("data.json").bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            // On a read failure the stack trace is printed and an empty string is returned instead
            // of throwing.
            return ""
        }
        return json
    }
}
