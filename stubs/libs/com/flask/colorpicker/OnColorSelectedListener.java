// Stand-in for QuadFlask colorpicker (com.github.QuadFlask:colorpicker), which the configured Maven registry does not serve.
// Written from the project's callers only: a dialog with a grid of colour swatches that returns the chosen colour.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
