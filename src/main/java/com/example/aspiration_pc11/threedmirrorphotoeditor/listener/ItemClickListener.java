/*
 * Reports a click on a view at a position, and whether it was a long press.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.listener;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
