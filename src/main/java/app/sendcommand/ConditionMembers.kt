package app.sendcommand

import app.callbacks.ItemSelectListener
import app.filter.BaseBindingFragment
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog

/** The names the condition form uses for members declared under other names. */
fun SelectionDialog.setOnSelect(listener: ItemSelectListener) = setItemListener(listener)

fun MultiSelectDialog.setOnSelect(listener: ItemSelectListener) = setItemListener(listener)

/** Builds the dialog's window before its items are set. */
fun SelectionDialog.setupDialog() = create()

fun SelectionDialog.getAdapter() = adapter

fun MultiSelectDialog.getAdapter() = adapter

fun MultiSelectDialog.getSelectedText(): String = getSelectedNames()

fun BaseBindingFragment<*>.showLoading() = setProgressVisible(true)
