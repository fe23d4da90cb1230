/*
 * Drag gesture state: undecided, vertical or horizontal.
 */
package com.example.dailymeiyu.view.dateView.view

enum class SlideDirection{
    STATICAL,
    VERTICAL,
    HORIZONTAL
}
