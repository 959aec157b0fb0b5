// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the configured Maven registry does not serve.
// Written from the project's callers only (the members they use); the charts draw their data plainly with Canvas.
package com.github.mikephil.charting.formatter;

/** Labels an axis value with the label at that (rounded) index, or "" outside the labels. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] labels = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] labels) {
        if (labels != null) {
            this.labels = labels;
        }
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= labels.length) {
            return "";
        }
        return labels[index];
    }
}
