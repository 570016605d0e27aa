/*
 * Generic callback that hands over four caller-typed values: value, position, flag and data.
 */
package com.example.aspiration_pc11.threedmirrorphotoeditor.listener;

public interface OnClickCallback<T,P,A,V> {
    void onClickCallBack(T value, P position,A flag,V data);
}
