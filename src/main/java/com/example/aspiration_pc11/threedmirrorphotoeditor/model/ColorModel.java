/*
 * Wraps one colour value for a row of the text colour list.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.model;

public class ColorModel {
    private int color;

    public ColorModel(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
