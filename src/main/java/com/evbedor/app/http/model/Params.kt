/*
 * Paging parameters whose defaults request the first page, pageNum 1, with ten items.
 */
package com.evbedor.app.http.model

class Params  constructor(
    val pageSize:Int=10,
    val pageNum:Int=1
)
