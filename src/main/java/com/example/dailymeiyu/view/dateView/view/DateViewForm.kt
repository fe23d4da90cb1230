/*
 * Display forms that DateView switches among as its height changes.
 */
package com.example.dailymeiyu.view.dateView.view

enum class DateViewForm {
    SHRINK, MIDDLE, SPREAD, MOTION
}
