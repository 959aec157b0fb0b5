package app.callbacks

/** Told which item of a selection dialog was picked (its id and text). */
fun interface ItemSelectListener {
    fun onItemSelected(checkId: String, checkName: String)
}
