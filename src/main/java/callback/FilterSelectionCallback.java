package callback;

/**
 * Host of the dashboard widgets: a widget's date label asks it to open the date filter for the
 * widget coded by position.
 */
public interface FilterSelectionCallback {
    void openFilterSelection(int position);
}
