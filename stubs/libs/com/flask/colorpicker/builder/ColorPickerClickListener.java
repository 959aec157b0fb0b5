// Stand-in for QuadFlask colorpicker (com.github.QuadFlask:colorpicker), which the configured Maven registry does not serve.
// Written from the project's callers only: a dialog with a grid of colour swatches that returns the chosen colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
