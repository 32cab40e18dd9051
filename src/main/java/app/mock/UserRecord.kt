package app.mock

/** A sample operation record: who, when and what. */
data class UserRecord(val name: String, val time: String, val content: String)
