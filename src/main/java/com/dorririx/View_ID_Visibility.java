/*
 * Immutable pair of a view id and a visibility value, set once in the constructor and then only
 * read.
 */
package com.dorririx;

public class View_ID_Visibility {
    private int viewId;
    private int viewVisibility;


    public View_ID_Visibility(int viewId, int viewVisibility) {
        this.viewId = viewId;
        this.viewVisibility = viewVisibility;
    }

    public int getViewId() {
        return viewId;
    }

    public int getViewVisibility() {
        return viewVisibility;
    }
}
