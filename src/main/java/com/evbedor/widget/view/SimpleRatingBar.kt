/*
 * Rating bar whose setGrade writes the given score straight into the inherited rating property.
 */
package com.evbedor.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Five-star score of merchants and goods.
 */
class SimpleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs) {

    fun setGrade(grade: Float) {
        rating = grade
    }
}
