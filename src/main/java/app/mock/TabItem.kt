package app.mock

/** A tab of the sample list: its title and place. */
data class TabItem(val title: String, val index: Int)
