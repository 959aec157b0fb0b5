package adapters.summary

import app.filter.BaseBindingAdapter

/** The rows a card adapter shows, under the names the Kotlin detail card adapters use. */
val <T> BaseBindingAdapter<T, *>.currentList: ArrayList<T> get() = getItems()

val <T> BaseBindingAdapter<T, *>.items: ArrayList<T> get() = getItems()

val <T> BaseBindingAdapter<T, *>.itemList: ArrayList<T> get() = getItems()

fun <T> BaseBindingAdapter<T, *>.get(position: Int): T = getItem(position)
