package listener

/** Receives the picks of a multi-choice dialog: the chosen entries and their joined names. */
fun interface SelectionIntegration {
    fun onSelectionIntegration(list: ArrayList<String>, checkName: String)
}
